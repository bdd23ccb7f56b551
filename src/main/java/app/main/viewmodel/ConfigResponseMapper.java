/*
 * Parses a config response and returns a Single of the ConfigModel to use.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.data.model.ConfigModel;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;
import io.reactivex.Single;

public final class ConfigResponseMapper<T, R> implements u.a.x.d_2 {

    public final MainViewModel viewModel;

    public ConfigResponseMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object o) {
        String it = (String) o;
        Single pVar;
        l.y.c.j.e(it, "res");
        ConfigModel jsonConfig = ConfigModel.Companion.newInstance(it);
        // A model whose getCommonInfo is non-null is stored and emitted at once. Otherwise Remote
        // Config is read and parsed, and that model is not stored here.
        if (jsonConfig.getCommonInfo() != null) {
            this.viewModel.storage.setConfig(jsonConfig);
            pVar = Single.just(jsonConfig);
        } else {
            // No usable config in the response: read it from Firebase Remote Config instead
            Single remote = Single.create(new RemoteConfigSource<>(this.viewModel));
            pVar = remote.map(ConfigParseMapper.INSTANCE);
        }
        return pVar;
    }
}
