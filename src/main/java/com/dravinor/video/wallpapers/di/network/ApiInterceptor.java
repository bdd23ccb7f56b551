/*
 * intercept takes each request through four steps: it strips the private res_expired header and
 * adds the stored authorization, looks up the stored copy by full URL, answers from that copy or
 * from the network, and stores a readable successful body before handing back a rebuilt response.
 */
package com.dravinor.video.wallpapers.di.network;

import com.dravinor.video.wallpapers.data.db.CacheModel;

import java.io.IOException;
import java.util.Collections;

import app.cache.dao.CacheDao;
import app.settings.store.LocalStorage;
import d.a.a.a.network.api.ErrorInterceptor;
import d.a.a.a.network.api.Uncached;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Invocation;

/**
 * Sends every call through ErrorInterceptor (one retry on the fallback URLs) and keeps text
 * answers in the CacheDao under their URL. A call with a res_expired header (ms) is answered from
 * its stored copy while that is younger; other calls fall back to their stored copy when the
 * server fails (after the retry), unless the method is @Uncached.
 */
public final class ApiInterceptor implements Interceptor {
    public final LocalStorage localStorage;
    public final CacheDao cacheDao;

    public ApiInterceptor(LocalStorage localStorage, CacheDao cacheDao) {
        this.localStorage = localStorage;
        this.cacheDao = cacheDao;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // The header only steers caching here; removing it from the builder below keeps it from
        // reaching the server.
        String expiresIn = request.header("res_expired");
        Invocation invocation = request.tag(Invocation.class);
        // Retrofit tags its calls with an Invocation; a request without one counts as cacheable.
        boolean uncached = invocation != null && invocation.method().isAnnotationPresent(Uncached.class);
        Request.Builder builder = request.newBuilder().removeHeader("res_expired");
        String authorization = localStorage.getAuthorization();
        if (authorization != null && !authorization.isEmpty()) {
            builder.header("Authorization", authorization);
        }
        request = builder.build();
        long now = System.currentTimeMillis();
        // An uncached call with a res_expired header still reads and writes its stored copy.
        CacheModel stored = expiresIn != null || !uncached ? cacheDao.getById(url) : null;
        // expired holds epoch milliseconds as text: a copy stored at 1000 under res_expired 60000
        // has expired 61000, so a call at 30000 is answered without the network.
        if (expiresIn != null && stored != null && Long.parseLong(stored.getExpired()) > now) {
            return fromCache(request, stored);
        }
        Response response;
        try {
            response = ErrorInterceptor.intercept(ErrorInterceptor.INSTANCE, chain, request);
        } catch (Exception error) {
            // ErrorInterceptor rethrows its ErrorResponse without declaring it.
            if (!uncached && stored != null) {
                return fromCache(request, stored);
            }
            throw error;
        }
        // Closing the failed response frees its connection before the stored copy replaces it.
        if (!response.isSuccessful() && !uncached && stored != null) {
            response.close();
            return fromCache(request, stored);
        }
        ErrorInterceptor.syncServerTime(ErrorInterceptor.INSTANCE, response, url);
        ResponseBody body = response.body();
        MediaType type = body != null ? body.contentType() : null;
        // Only text types or a json subtype are read and stored; images and video pass through
        // unread.
        boolean text = type != null && ("text".equals(type.type()) || "json".equals(type.subtype()));
        if (!response.isSuccessful() || !text || uncached && expiresIn == null) {
            return response;
        }
        // string() consumes the body, so the response is rebuilt below with a fresh body holding
        // the same data.
        String data = body.string();
        // Without a header, expired equals the store time, so the copy serves only as a fallback.
        long expired = expiresIn != null ? now + Long.parseLong(expiresIn) : now;
        cacheDao.insertAll(Collections.singletonList(new CacheModel(url, data, String.valueOf(now), String.valueOf(expired))));
        return response.newBuilder().body(ResponseBody.create(type, data)).build();
    }

    private static Response fromCache(Request request, CacheModel stored) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("cached")
                .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), stored.getData())).build();
    }
}
