/*
 * Declares Retrofit GET endpoints that each take a full address through @Url, so the Retrofit base
 * URL does not decide where a call goes. Each method returns the parsed body as an RxJava Single
 * or Observable, or as a Retrofit Call.
 */
package d.a.a.a.network.api;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.model.CategoryModel;
import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.data.model.MoreAppModel;
import com.dravinor.video.wallpapers.data.model.OriginStorage;
import com.dravinor.video.wallpapers.data.model.ServerInfoModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FeedbackRepository {
    @GET
    Single<ResponseModel<CategoryModel>> fetchCategory(@Url String url);

    @GET
    Single<String> fetchPage(@Url String url);

    @GET
    Single<ServerInfoModel> fetchServerInfo(@Url String url);

    @GET
    Call<String> fetchStringCall(@Url String url);

    @GET
    Single<ResponseModel<WallpaperModel>> fetchWallpaper(@Url String url);

    @GET
    Observable<OriginStorage> fetchOriginStorage(@Url String url);

    /**
     * Tagged Uncached so code handling the call can find the marker at runtime.
     */
    @Uncached
    @GET
    Single<ResponseModel<HashTags>> fetchHashTags(@Url String url);

    /**
     * The resExpired value is sent as the res_expired request header on each call.
     */
    @Uncached
    @GET
    Single<ResponseModel<WallpaperModel>> fetchExpiredWallpaper(@Url String url, @Header("res_expired") long resExpired);

    @GET
    Single<ResponseModel<MoreAppModel>> fetchMoreApps(@Url String url);

    /**
     * With Streaming, the body is not read into memory before delivery, so the subscriber must
     * read and close the ResponseBody.
     */
    @GET
    @Streaming
    Single<ResponseBody> fetchResponseBody(@Url String url);
}
