/*
 * Builds one shared Retrofit service for ApiInterface on the first call and returns that same
 * instance on every later call. Its OkHttp client rebuilds each outgoing request at send time, so
 * later changes to the server property or the stored token apply without rebuilding the service.
 */
package com.briretra.network;

import android.os.Handler;
import android.os.Looper;

import com.briretra.utils.AppSharedPreferences;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit client of the photo editor. Each request goes through NetworkConstants.resolveUrl and
 * carries the access token header when there is a token; callbacks run on the main thread.
 */
public class AppRetrofit {

    /**
     * Retrofit needs an absolute base ending in a slash. Relative paths in ApiInterface such as
     * api/getimage are resolved against it first, and the interceptor may then swap the origin.
     */
    private static final String BASE_URL = "https://manage.venues.example/";

    private static ApiInterface apiServices;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two clients.
     */
    public static synchronized ApiInterface getApiServices() {
        if (apiServices == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder()
                                    .url(NetworkConstants.resolveUrl(request.url().toString()));
                            // Read on every request rather than once at build time, so a token
                            // saved or removed later is honoured. AppSharedPreferences.init must
                            // have run before the first request.
                            String accessToken = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN);
                            if (accessToken != null) {
                                builder.header("accessToken", accessToken);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Retrofit callbacks are posted to the main looper, so callers may
                            // touch views directly in them.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
            apiServices = retrofit.create(ApiInterface.class);
        }
        return apiServices;
    }
}
