package app.main.viewmodel;

import com.dravinor.video.wallpapers.data.model.ConfigModel;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

public final class ConfigResponseMapper<T, R> implements u.a.x.d_2 {

    public final MainViewModel viewModel;

    public ConfigResponseMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object o) {
        String it = (String) o;
        u.a.p_2 pVar;
        l.y.c.j.e(it, "res");
        ConfigModel jsonConfig = ConfigModel.Companion.newInstance(it);
        // Only a response with common info is stored here. The remote fallback result is emitted
        // without being stored.
        if (jsonConfig.getCommonInfo() != null) {
            this.viewModel.storage.setConfig(jsonConfig);
            pVar = u.a.p_2.i(jsonConfig);
        } else {
            // No usable config in the response: read it from Firebase Remote Config instead
            u.a.p_2 remote = u.a.p_2.b(new RemoteConfigSource<>(this.viewModel));
            pVar = remote.j(ConfigParseMapper.INSTANCE);
        }
        return pVar;
    }
}
