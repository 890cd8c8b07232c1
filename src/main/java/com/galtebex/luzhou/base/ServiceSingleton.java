/*
 * Builds the Retrofit ApiService lazily and rebuilds it whenever the base URL changes. The OkHttp
 * interceptor reads the static token on each request, so a token set after the build still goes
 * out. Retrofit callbacks are posted to the main looper.
 */
package com.galtebex.luzhou.base;

import android.os.Handler;
import android.os.Looper;

import com.galtebex.luzhou.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService and the session token, which goes with every request in the "token"
 * header. The base URL is BuildConfig.IP unless the system property luzhou.ip names another.
 */
public class ServiceSingleton {

    /**
     * Read by the interceptor at send time, not copied when the client is built. A null token
     * means no header is set, while the empty default still sends an empty header.
     */
    public static String token = "";

    private static ApiService service;
    private static String baseUrl;

    /**
     * Synchronized so that two threads cannot build two services at once, or leave service and
     * baseUrl out of step.
     */
    public static synchronized ApiService getService() {
        // Read on every call. Setting the property makes the next call build a new client and
        // service for that URL.
        String url = System.getProperty("luzhou.ip", BuildConfig.IP);
        if (service == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        if (token != null)
                            request.header("token", token);
                        return chain.proceed(request.build());
                    })
                    .build();
            // Callbacks of enqueued calls run through main::post on the UI thread, so they can
            // touch views.
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }
}
