/*
 * Gson type token that keeps the List<WallpaperModel> element type past erasure for deserialising.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WallpaperListToken extends TypeToken<List<WallpaperModel>> {
}
