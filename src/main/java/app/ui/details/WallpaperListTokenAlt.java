/*
 * A second Gson type token for List<WallpaperModel>, the same type as WallpaperListToken.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WallpaperListTokenAlt extends TypeToken<List<WallpaperModel>> {
}
