/*
 * Builds one Single that loads the video and image wallpaper lists for a tags Triple and zips
 * them. The video list uses the Triple's second element and LoadDetailFunction; the image list
 * uses the first element through HashTagWithCountMapper, LoadWallpapersFunction and
 * CountryWallpaperMapper. Nothing runs until the returned Single is subscribed.
 */
package app.ui.details;

import app.wallpaper.WallpaperSetter;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class LoadCombinedWallpapersFunction<T, R> implements Function {
    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object o) {
        Single videoLoadSource;
        Single imageLoadSource;
        Triple tagsTriple = (Triple) o;
        DetailViewModel detailViewModel = this.viewModel;
        String hashTag = (String) tagsTriple.getSecond();
        // Each list is only reloaded while it is below its size limit
        if (WallpaperSetter.isLiveWallpaperSupported() && detailViewModel.videoWallpaperModels.size() < detailViewModel.batchSize) {
            videoLoadSource = Single.just(new Pair<>(hashTag, CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels))).flatMap(new LoadDetailFunction<>(detailViewModel));
        } else {
            videoLoadSource = Single.just(CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels));
        }



        DetailViewModel detailViewModel2 = this.viewModel;
        String hashTags = (String) tagsTriple.getFirst();

        // The image limit is scaled by adInterval: with batchSize 5 and adInterval 4, a list of 12
        // images is reloaded and one of 20 is not.
        if (detailViewModel2.imageWallpaperModels.size() < detailViewModel2.batchSize * detailViewModel2.adInterval) {
           imageLoadSource =
                   Single.just(hashTags)
                           .map(new HashTagWithCountMapper<>(detailViewModel2))
                           .flatMap(new LoadWallpapersFunction<>(detailViewModel2))
                           .map(new CountryWallpaperMapper(detailViewModel2));

        } else {
            // Unlike the video branch, the current image list is passed on without a copy.
            imageLoadSource = Single.just(detailViewModel2.imageWallpaperModels);
        }
        // zip emits once both sources succeed, and an error from either one ends the combined
        // Single.
        Single combined = Single.zip(videoLoadSource, imageLoadSource, new CombineListsFunction<>(this, tagsTriple));
        return combined;
    }

    public LoadCombinedWallpapersFunction(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
