/*
 * Handles failed HTTP calls and aligns the app clock with servers through two static helpers on a
 * shared singleton. intercept proceeds with a request and returns successes unchanged. On an
 * unsuccessful response or a thrown exception, it either re-sends the call once to a fallback base
 * taken from FeedbackConfig or throws ErrorResponse. syncServerTime reads a response's Date header
 * and records the server-minus-device difference in AppConfig.serverTimeOffset, acting only while
 * that field is 0.
 */
package d.a.a.a.network.api;

import app.config.AppConfig;
import app.config.FeedbackConfig;
import app.network.NetworkUtils;

import com.dravinor.video.wallpapers.data.model.ErrorResponse;

import java.util.Date;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import l.y.c.j;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

public final class ErrorInterceptor {
    public static final ErrorInterceptor INSTANCE = new ErrorInterceptor();

    /**
     * A successful response is returned unchanged. Otherwise, if the network is available and
     * the message lacks "canceled", a URL containing "rest/" is retried once against a fallback
     * base. Every other case throws ErrorResponse.
     */
    public static final Response intercept(ErrorInterceptor interceptor, Interceptor.Chain chain, Request request) {
        try {
            Exception exc;
            Response response;
            try {
                // An exception from the first attempt is kept rather than thrown, so the retry
                // decision below covers both network errors and HTTP error codes.
                response = chain.proceed(request);
                j.d(response, "res");
                if (response.isSuccessful()) {
                    return response;
                }
                // The failed response is closed to release its body before a second proceed or the
                // throw; in this path exc stays null.
                response.close();
                exc = null;
            } catch (Exception caught) {
                exc = caught;
            }
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
            String message = exc != null ? exc.getMessage() : null;
            String lowerCase;
            if (message != null) {
                // Lowercasing makes the later canceled check case-insensitive; a null message,
                // including every HTTP-error case, becomes an empty string, which never blocks the
                // retry.
                lowerCase = message.toLowerCase();
                j.d(lowerCase, "(this as java.lang.String).toLowerCase()");
            } else {
                lowerCase = "";
            }
            if (isNetworkAvailable) {
                if (!StringsKt.contains(lowerCase, "canceled", false)) {
                    String url = request.url().toString();
                    j.d(url, "request.url().toString()");
                    // Failed REST calls are retried once against the fallback base URL
                    String newUrl = "";
                    // The second check keeps videowalls URLs out of this branch so they get their
                    // own fallback base; URLs without rest/ leave newUrl empty and fall through to
                    // the throw.
                    if (StringsKt.contains(url, "rest/", false) && !StringsKt.contains(url, "rest/videowalls/", false)) {
                        StringBuilder builder = new StringBuilder();
                        // The greedy pattern replaces everything from http up to the last rest/
                        // with the fallback base. For a URL ending in rest/cats?page=2, the result
                        // is the fallback base followed by cats?page=2&error=true.
                        builder.append(new Regex("(http.*)rest/").replace(url, FeedbackConfig.fallbackRestUrl));
                        builder.append("&error=true");
                        newUrl = builder.toString();
                    } else if (StringsKt.contains(url, "rest/videowalls/", false)) {
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append(new Regex("(http.*)rest/").replace(url, FeedbackConfig.fallbackVideoWallsUrl));
                        builder2.append("&error=true");
                        newUrl = builder2.toString();
                    }
                    if (newUrl.length() > 0) {
                        Request.Builder requestBuilder = request.newBuilder();
                        // HttpUrl.get accepts only http and https, so a fallback base written with
                        // ws: or wss: is first rewritten to the matching HTTP scheme.
                        if (newUrl.regionMatches(true, 0, "ws:", 0, 3)) {
                            StringBuilder builder3 = new StringBuilder("http:");
                            builder3.append(newUrl.substring(3));
                            newUrl = builder3.toString();
                        } else if (newUrl.regionMatches(true, 0, "wss:", 0, 4)) {
                            StringBuilder builder4 = new StringBuilder("https:");
                            builder4.append(newUrl.substring(4));
                            newUrl = builder4.toString();
                        }
                        requestBuilder.url(HttpUrl.get(newUrl));
                        // The retry's response is returned whether or not it succeeds, and an
                        // exception from it passes out through the outer catch; there is no second
                        // retry.
                        response = chain.proceed(requestBuilder.build());
                        j.d(response, "chain.proceed(request.ne\u2026er().url(newUrl).build())");
                        return response;
                    }
                }
            }
            // Reached when the network is down, the message contains canceled, or no fallback
            // applies. The code is -1, and the cause is the caught exception's cause, which is
            // null after a plain HTTP error.
            throw new ErrorResponse(-1, exc != null ? exc.getCause() : null, lowerCase, isNetworkAvailable, null);
        } catch (Throwable thrown) {
            // ErrorResponse and any other throwable leave unchanged through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final void syncServerTime(ErrorInterceptor interceptor, Response response, String url) {
        Date date;
        String dateHeader;
        try {
            AppConfig.Companion companion = AppConfig.Companion;
            // A nonzero offset means a sync already happened, so only the first qualifying
            // response is used; mp4 and jpg URLs are skipped.
            if (AppConfig.serverTimeOffset == 0 && !StringsKt.contains(url, ".mp4", false) && !StringsKt.contains(url, ".jpg", false)) {
                dateHeader = response.header("Date");
                if (dateHeader == null) {
                    date = null;
                } else {
                    // HttpDate.parse returns null for a date it cannot read, which leads to the
                    // reset below.
                    date = HttpDate.parse(dateHeader);
                }
                if (date != null) {
                    long time = date.getTime();
                    // Dates at or below the fixed cutoff are ignored and the offset stays 0, so a
                    // later response gets another try.
                    if (time > 1560333889000L) {
                        // A positive value means the server clock is ahead. A server time 200000
                        // ms past the device time gives 200000, which is stored as is.
                        long currentTimeMillis = time - System.currentTimeMillis();
                        AppConfig.Companion companion2 = AppConfig.Companion;
                        // Offsets within 150 s count as in sync and are stored as 1
                        AppConfig.serverTimeOffset = (currentTimeMillis > ((long) 150000) || currentTimeMillis < ((long) -150000)) ? currentTimeMillis : 1;
                        return;
                    }
                    return;
                }
                AppConfig.Companion companion3 = AppConfig.Companion;
                AppConfig.serverTimeOffset = 0;
            }
        } catch (Exception unused) {
            AppConfig.Companion companion4 = AppConfig.Companion;
            // Any failure leaves the offset at 0, so the next qualifying response retries the
            // sync.
            AppConfig.serverTimeOffset = 0;
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw in front of the
        // call. After erasure the cast is unchecked, so the original throwable is thrown as is and
        // the method never returns.
        throw (T) thrown;
    }
}
