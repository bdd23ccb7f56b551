/*
 * Applies an OriginStorage result to global config and the main view model. A non-empty full
 * storage value is copied to FeedbackConfig. A suitable language string sets the country code in
 * AppConfig, in FeedbackConfig and in the view model's storage. A non-empty storage origin is
 * stored and ends the storage interval subscription. Each part is checked on its own, so a result
 * may update any subset of them.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.data.model.OriginStorage;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.config.AppConfig;
import app.config.FeedbackConfig;
import kotlin.text.StringsKt;
import l.y.c.j;
import io.reactivex.disposables.Disposable;

public final class StorageObserver<T> implements u.a.x.c<OriginStorage> {
    public final MainViewModel viewModel;

    public StorageObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void f(OriginStorage originStorage) {
        OriginStorage storage = originStorage;
        // Empty or null values leave the previous fullStorage in place.
        if (!(storage == null || storage.getFullStorage() == null || storage.getFullStorage().length() <= 0)) {
            FeedbackConfig.INSTANCE.fullStorage = storage.getFullStorage();
        }
        // Used only when longer than 3 characters and not starting with AppConfig.langPrefix,
        // compared ignoring case. The country code is everything after the first three characters,
        // so "en-US" would yield "US".
        if (!(storage == null || storage.getLang() == null || storage.getLang().length() <= 3 || StringsKt.startsWith(storage.getLang(), AppConfig.langPrefix, true))) {
            String lang = storage.getLang();
            String substring = lang.substring(3);
            j.d(substring, "(this as java.lang.String).substring(startIndex)");
            AppConfig.Companion.setCountryCode(substring);
            String language = storage.getLang();
            j.e(language, "<set-?>");
            FeedbackConfig.INSTANCE.language = language;
            // The same country code goes to AppConfig and the view model's storage, while
            // FeedbackConfig keeps the whole language string.
            this.viewModel.storage.setCountry(substring);
        }
        // A storage origin is the signal to stop the storage polling. A null subscription is
        // skipped.
        if (!(storage == null || storage.getStorageOrigin() == null || storage.getStorageOrigin().length() <= 0)) {
            FeedbackConfig.INSTANCE.storageOrigin = storage.getStorageOrigin();
            Disposable disposable = this.viewModel.storageIntervalDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        j.e(new Object[]{" getOriginStorage", storage.getFullStorage()}, "objects");
    }
}
