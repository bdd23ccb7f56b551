/*
 * Gson TypeToken capturing List<? extends WallpaperModel>, so the generic element type survives
 * erasure during deserialization.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WallpaperListTypeToken extends TypeToken<List<? extends WallpaperModel>> {

    public WallpaperListTypeToken() {
        super();
    }
}
