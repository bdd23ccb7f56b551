/*
 * A shared, stateless mapping that turns a config string into a ConfigModel through
 * ConfigModel.Companion.newInstance.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.data.model.ConfigModel;

public final class ConfigParseMapper<T, R> implements u.a.x.d_2 {

    public static final ConfigParseMapper INSTANCE = new ConfigParseMapper<>();

    @Override
    public Object a(Object o) {
        String it = (String) o;
        l.y.c.j.e(it, "it");
        return ConfigModel.Companion.newInstance(it);
    }
}
