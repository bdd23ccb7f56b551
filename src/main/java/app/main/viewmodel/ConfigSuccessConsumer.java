/*
 * Applies a loaded ConfigModel. With common info present it publishes that info globally and
 * signals configReady; otherwise it reports failure through onConfigFailed.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.data.model.CommonInfo;
import com.dravinor.video.wallpapers.data.model.ConfigModel;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.config.AppConfig;
import app.core.AppGlobals;
import app.config.FeedbackConfig;

public final class ConfigSuccessConsumer<T> implements u.a.x.c {

    public final MainViewModel viewModel;

    public ConfigSuccessConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        ConfigModel it = (ConfigModel) o;
        MainViewModel mainViewModel = this.viewModel;
        l.y.c.j.d(it, "res");
        CommonInfo commonInfo = it.getCommonInfo();
        if (commonInfo != null) {
            // The global config and the loaded flag are set and applied before configReady
            // changes, so observers of configReady already find them in place.
            AppConfig.config = commonInfo;
            AppGlobals.configLoaded = true;
            FeedbackConfig.INSTANCE.applyCommonInfo();
            mainViewModel.configReady.setValue(Boolean.TRUE);
        } else {
            mainViewModel.onConfigFailed();
        }
    }
}
