/*
 * Keeps one lazily created client object, and inside it one OkHttpClient that every Retrofit it
 * builds shares. getInstance creates the object on first use and checks again under the class
 * lock, so first callers that race create it only once. createService builds a Retrofit for the
 * given base URL on that shared client and returns an ApiService proxy whose calls give rx
 * Observables parsed by ResponseConverterFactory.
 */
package app.network;

import app.network.core.ResponseConverterFactory;

import app.net.interceptor.HeaderInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
    private static ApiClient instance;
    private OkHttpClient httpClient;

    private ApiClient() {
        initHttpClient();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 创建 ApiService 实例
     *
     * @param baseUrl baseUrl
     * @return ApiService
     */
    public ApiService createService(String baseUrl) {
        // A new Retrofit and proxy are made on every call. Only the OkHttpClient, with its
        // connection pool and interceptors, is shared between them.
        return createRetrofit(baseUrl).create(ApiService.class);
    }

    /**
     * 创建 Retrofit 实例
     */
    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(ResponseConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 初始化OkHttpClient
     */
    private void initHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> Logger.tag("Retrofit").d(s));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    // retryOnConnectionFailure is set twice, and the later true wins. Interceptors
                    // run in the order they are added, so HeaderInterceptor's changes are already
                    // applied when the BODY-level logger prints the request. Connections time out
                    // after 10 seconds, and reads and writes after 20.
                    httpClient = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(false)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
    }
}
