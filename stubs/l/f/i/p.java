package l.f.i;

/** Stand-in for the HTTP request chain (not served; see r): n(path) starts a GET request. */
public class p extends r {
    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }
}
