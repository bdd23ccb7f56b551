package d.a.a.a.network.api;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.model.CategoryModel;
import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.data.model.MoreAppModel;
import com.dravinor.video.wallpapers.data.model.OriginStorage;
import com.dravinor.video.wallpapers.data.model.ServerInfoModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import u.a.l_2;
import u.a.p_2;

import w.l0;

import z.l0.s_2;
import z.l0.t_2;

/**
 * Every call takes its complete target as the url string rather than a path joined to a base
 * address.
 */
public interface FeedbackRepository {
    @z.l0.d_2
    p_2<ResponseModel<CategoryModel>> fetchCategory(@t_2 String url);

    @z.l0.d_2
    p_2<String> fetchPage(@t_2 String url);

    @z.l0.d_2
    p_2<ServerInfoModel> fetchServerInfo(@t_2 String url);

    @z.l0.d_2
    z.d_2<String> fetchStringCall(@t_2 String url);

    @z.l0.d_2
    p_2<ResponseModel<WallpaperModel>> fetchWallpaper(@t_2 String url);

    @z.l0.d_2
    l_2<OriginStorage> fetchOriginStorage(@t_2 String url);

    /**
     * Carries the Uncached marker, which is kept at runtime so request handling can read it from
     * the method.
     */
    @Uncached
    @z.l0.d_2
    p_2<ResponseModel<HashTags>> fetchHashTags(@t_2 String url);

    @Uncached
    @z.l0.d_2
    p_2<ResponseModel<WallpaperModel>> fetchExpiredWallpaper(@t_2 String url, @z.l0.p_2("res_expired") long resExpired);

    @z.l0.d_2
    p_2<ResponseModel<MoreAppModel>> fetchMoreApps(@t_2 String url);

    @z.l0.d_2
    @s_2
    p_2<l0> fetchResponseBody(@t_2 String url);
}
