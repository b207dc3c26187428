/*
 * Builds and caches the one OkHttpClient that ApiClient2's calls and the Retrofit services both
 * use, so every request passes the same token interceptor. Retrofit is rebuilt only when the
 * server address changes, and postSessionTaken turns a session-taken reply into two bus events.
 */
package com.renteto.parents.api;

import com.google.gson.Gson;
import com.renteto.parents.api.event.ForceLogoutEvent;
import com.renteto.parents.api.event.LogoutEvent;
import com.renteto.parents.api.network.SslUtils;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client both stacks share: OkHttp with the pinned certificate of SslUtils, the session
 * token in a "token" header, JSON bodies through Gson. Retrofit services are made against the
 * server address of the moment (ApiConfig.serverUrl()).
 */
public class ApiClient {

    public static final Gson gson = new Gson();

    private static OkHttpClient httpClient;

    private static Retrofit retrofit;

    /**
     * Synchronized and lazy, so concurrent first callers share one instance; if building throws,
     * the cause is rethrown inside an IllegalStateException and the field stays null, so the next
     * call tries again.
     */
    public static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            try {
                httpClient = SslUtils.createHttpClient(1).newBuilder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request.Builder request = chain.request().newBuilder();
                                // Read on every request, not when the client is built, so a token
                                // set or cleared later applies to the next call; with no token the
                                // header is left off.
                                String token = UserSession.getToken();
                                if (token != null) {
                                    request.header("token", token);
                                }
                                return chain.proceed(request.build());
                            }
                        })
                        .build();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return httpClient;
    }

    public static synchronized <S> S createService(Class<S> serviceClass) {
        String url = ApiConfig.serverUrl();
        // Compared with the address read now, so a changed server URL rebuilds Retrofit; services
        // made earlier keep the old base URL.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }

    /**
     * The server said the session was taken by a login on another device.
     */
    public static void postSessionTaken() {
        EventBus.post(new ForceLogoutEvent());
        EventBus.post(new LogoutEvent());
    }
}
