/*
 * Turns a (hashtag, page) Pair into a Single request for the wallpaper list and maps the response
 * with FallbackServerInfoMapper. While the view model's loadingMore flag is false, the main
 * request is backed by a country request; WallpaperResponseConsumer sets the flag, and later calls
 * then use the main request alone. The flag is read when apply runs, not at subscription.
 */
package app.ui.details;

import app.config.AppConfig;
import app.config.DeviceIdProvider;
import app.config.FeedbackConfig;
import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleResumeNext;
import kotlin.Pair;

public final class LoadWallpapersFunction<T, R> implements Function {

    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object o) {
        Pair data = (Pair) o;
        FeedbackConfig config = FeedbackConfig.INSTANCE;
        String page = (String) data.getSecond();
        String gender = this.viewModel.storage.getGender();
        String hashTag = (String) data.getFirst();

        String baseUrl = config.baseUrl;
        // The format's placeholders are filled in this order: trimmed hashtag, app parameter,
        // page, extra parameter, gender and device id, so reordering the arguments changes the
        // URL.
        String wallpapersUrl = String.format(config.wallpapersPathFormat,
                kotlin.text.StringsKt.trim((CharSequence) hashTag).toString(), config.appParam, page, config.getExtraParam(), gender, DeviceIdProvider.getDeviceId(App.getInstance()));

        String combinedUrl  =  baseUrl+wallpapersUrl;
        DetailViewModel detailViewModel = this.viewModel;


        Single apiCall;
        if (detailViewModel.loadingMore) {
            apiCall = detailViewModel.apiClient.fetchServerInfo(combinedUrl);
        } else {
            // On failure, fall back to the country list; a non-empty fallback sets loadingMore
            StringBuilder sb = new StringBuilder();
            // With country "de" and page "3" the fallback is countryWallpapersUrl +
            // "?country=de&page=3"; the hashtag is not part of it.
            sb.append(FeedbackConfig.INSTANCE.countryWallpapersUrl);
            sb.append("?country=");
            sb.append(AppConfig.country);
            sb.append("&page=");
            sb.append((String) data.getSecond());
            String fallbackUrl = sb.toString();

            Single primary = detailViewModel.apiClient.fetchServerInfo(combinedUrl);

            Single fallback = detailViewModel.apiClient.fetchServerInfo(fallbackUrl);

            WallpaperResponseConsumer<Object> successConsumer = new WallpaperResponseConsumer<>(this);

            ObjectHelper.requireNonNull(successConsumer, "onAfterSuccess is null");
            // The consumer runs after the fallback's item has been passed downstream, so the flag
            // change affects later calls, not the current load.
            Single resumeOnSuccess =
                    new SingleDoAfterSuccess(fallback, successConsumer);

            ObjectHelper.requireNonNull(resumeOnSuccess, "resumeSingleInCaseOfError is null");
            Function errorHandler =
                    Functions.justFunction(resumeOnSuccess);

            ObjectHelper.requireNonNull(errorHandler, "resumeFunctionInCaseOfError is null");
            // Any error from the primary request resubscribes to the fallback instead; each
            // requireNonNull above throws NullPointerException with its message on null.
            apiCall = new SingleResumeNext(primary, errorHandler);
        }

        return apiCall.map(new FallbackServerInfoMapper<>(this));
    }

    public LoadWallpapersFunction(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
