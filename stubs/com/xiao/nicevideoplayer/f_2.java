package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer library's player manager (not served; the names its caller
 * uses): it holds the player that started last, and releases it.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the current player. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Makes player the current one, releasing the one before. */
    void c(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }
}
