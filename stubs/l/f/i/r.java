package l.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import learn.read.hone.entity.ApiConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP request chain (not served; the names are those its callers use): a GET to
 * the base URL plus a path, with the added parameters, whose JSON reply Gson reads into a class.
 * The base URL is the system property api.baseUrl, else ApiConfig.baseUrl.
 */
public class r {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpUrl.Builder url;

    r(String path) {
        url = HttpUrl.get(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path).newBuilder();
    }

    /** Adds a query parameter. */
    public r d(String key, Object value) {
        url.addQueryParameter(key, String.valueOf(value));
        return this;
    }

    /** The reply as an instance of type, fetched on an I/O thread; an HTTP failure is an error. */
    public <T> Observable<T> b(Class<T> type) {
        Request request = new Request.Builder().url(url.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
