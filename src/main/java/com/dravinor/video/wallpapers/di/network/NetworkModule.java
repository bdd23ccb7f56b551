package com.dravinor.video.wallpapers.di.network;

import app.config.FeedbackConfig;
import d.a.a.a.network.api.FeedbackRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application graph's Retrofit and API (AppComponent's provideRetrofit and provideApi).
 * Scalars come first so that String answers stay plain text; every call names its full URL.
 */
public final class NetworkModule {
    private NetworkModule() {
    }

    /**
     * The base URL is read from FeedbackConfig when this runs, so a later change to it does not
     * reach this Retrofit instance.
     */
    public static Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(FeedbackConfig.baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new proxy, so whether the graph shares one instance depends on its
     * scoping.
     */
    public static FeedbackRepository provideApi(Retrofit retrofit) {
        return retrofit.create(FeedbackRepository.class);
    }
}
