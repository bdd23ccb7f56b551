package app.cache.dao;

import java.util.List;

/**
 * The DAO of `Best_Hash_Tags`: the best-rated hashtags of images or of videos.
 */
public abstract class BestHashTagsDao {

    /** The num best hashtags of the kind, best average first. */
    public abstract List<String> getTopHashTags(boolean isImage, int num);

    /** The best hashtags joined by commas, or "none" while there are none. */
    public String getBestHashTags(boolean isImage, int num) {
        List<String> tags = getTopHashTags(isImage, num);
        // Never returns an empty string: ["cat", "dog"] gives "cat,dog", and no tags give "none".
        return tags.isEmpty() ? "none" : android.text.TextUtils.join(",", tags);
    }
}
