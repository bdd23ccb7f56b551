/*
 * Resolves the image and video hashtag strings for a load and, on refresh, swaps in the database's
 * best tags. It takes the refresh flag and returns a Triple of image tags, video tags and that
 * flag, which LoadCombinedWallpapersFunction and CombineListsFunction read by position.
 */
package app.ui.details;

import app.config.AppConfig;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class HashTagsLoadFunction<T, R> implements Function {
    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object p0) {
        boolean isRefresh = (Boolean)p0;
        String videoHashTags = this.viewModel.storage.getValue("best_hash_tags_video");
        // A missing stored value is treated as "none", both for the comparison below and for the
        // non-refresh result.
        if (videoHashTags == null) {
            videoHashTags = "none";
        }
        String imageHashTags = this.viewModel.storage.getValue("best_hash_tags_image");
        if (imageHashTags == null) {
            imageHashTags = "none";
        }
        if (isRefresh) {
            String videoHashTag = this.viewModel.database.hashTagDao().getBestHashTags(false, AppConfig.config.getBestHashTagNum());
            // Intrinsics.areEqual compares null-safely; when the best tags differ from the stored
            // ones, for example stored "cats dogs" and new "cats cars", the page goes back to 1
            // before the new tags are saved, so paging restarts for the new set.
            if (! Intrinsics.areEqual(videoHashTags, videoHashTag)) {
                this.viewModel.storage.setVideoPage(1);
                this.viewModel.storage.putString("best_hash_tags_video", videoHashTag);
            }

            // The boolean picks the image tags here and the video tags above; both queries ask for
            // the same count from the config.
            String imageHashTag = this.viewModel.database.hashTagDao().getBestHashTags(true, AppConfig.config.getBestHashTagNum());
            if (! Intrinsics.areEqual(imageHashTags, imageHashTag)) {
                this.viewModel.storage.setImagePage(1);
                this.viewModel.storage.putString("best_hash_tags_image", imageHashTag);
            }

            // Return new tags and the original isRefresh flag
            return new Triple<>(imageHashTag, videoHashTag, Boolean.valueOf(isRefresh));
        } else {
            // Return old tags from storage and the original isRefresh flag
            return new Triple<>(imageHashTags, videoHashTags, Boolean.valueOf(isRefresh));
        }
    }

    public HashTagsLoadFunction(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
