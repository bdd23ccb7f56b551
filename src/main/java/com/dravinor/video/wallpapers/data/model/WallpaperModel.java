package com.dravinor.video.wallpapers.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dravinor.video.wallpapers.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.config.FeedbackConfig;

/**
 * A wallpaper from the server or from the device, stored in the `Wallpaper` table. A url holding
 * ".mp4" (server) or "/video/" (device) is a video; a "content://" url is a file on the device.
 * The stills of a server video are its url with ".jpg" in place of ".mp4".
 */
@Entity(tableName = "Wallpaper")
public class WallpaperModel implements Serializable {
    /**
     * invert() appends this and getRealId strips it. Example: "42" becomes "42_inverted" and back.
     */
    public static final String INVERTED_SUFFIX = "_inverted";

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("hashTag")
    private String hashTag;
    @SerializedName("categories")
    private String categories;
    @SerializedName("imgSize")
    private String imgSize;
    @SerializedName("count")
    private String count;
    @SerializedName("lang")
    private String lang;
    /**
     * These fields have no SerializedName. Gson maps them by field name, and Room stores them as
     * columns.
     */
    private boolean hasShownRewardAd;
    private boolean hasDownloaded;
    private boolean isFavorite;
    private boolean isPlaylist;
    private long lastUpdated;

    @Ignore
    private transient String pathCacheFull;
    @Ignore
    private transient String pathCacheFullVideo;
    @Ignore
    private transient String pathCacheVideo;
    @Ignore
    private transient int soundIcon = R.drawable.ic_no_sound;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getHashTag() { return hashTag; }
    public void setHashTag(String hashTag) { this.hashTag = hashTag; }
    public String getCategories() { return categories; }
    public void setCategories(String categories) { this.categories = categories; }
    public String getImgSize() { return imgSize; }
    public void setImgSize(String imgSize) { this.imgSize = imgSize; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public boolean getHasShownRewardAd() { return hasShownRewardAd; }
    public void setHasShownRewardAd(boolean hasShownRewardAd) { this.hasShownRewardAd = hasShownRewardAd; }
    public boolean getHasDownloaded() { return hasDownloaded; }
    public void setHasDownloaded(boolean hasDownloaded) { this.hasDownloaded = hasDownloaded; }
    public boolean isFavorite() { return isFavorite; }
    public void setFavorite(boolean favorite) { this.isFavorite = favorite; }
    public boolean isPlaylist() { return isPlaylist; }
    public void setPlaylist(boolean playlist) { this.isPlaylist = playlist; }
    public long getLastUpdated() { return lastUpdated; }
    public void setLastUpdated(long lastUpdated) { this.lastUpdated = lastUpdated; }
    public String getPathCacheFull() { return pathCacheFull; }
    public void setPathCacheFull(String path) { this.pathCacheFull = path; }
    public String getPathCacheFullVideo() { return pathCacheFullVideo; }
    public void setPathCacheFullVideo(String path) { this.pathCacheFullVideo = path; }
    public String getPathCacheVideo() { return pathCacheVideo; }
    public void setPathCacheVideo(String path) { this.pathCacheVideo = path; }
    public int getSoundIcon() { return soundIcon; }
    public void setSoundIcon(int soundIcon) { this.soundIcon = soundIcon; }

    /** The sound is on only while the icon shows it on. */
    public boolean isMuted() {
        return soundIcon != R.drawable.ic_sound;
    }

    public boolean isFromLocalStorage() {
        return url != null && url.startsWith("content://");
    }

    public boolean isVideo() {
        return url != null && (url.contains(".mp4") || (isFromLocalStorage() && url.contains("/video/")));
    }

    /** A server video whose categories name "sound" plays with sound. */
    public boolean isContainSound() {
        return isVideo() && categories != null && categories.contains("sound");
    }

    /** The server id, also for an inverted copy. */
    public String getRealId() {
        // Only one suffix is stripped. "7_inverted" gives "7", and "7" stays "7".
        return id != null && id.endsWith(INVERTED_SUFFIX) ? id.substring(0, id.length() - INVERTED_SUFFIX.length()) : id;
    }

    /** A copy under its own id, so a list can show the wallpaper twice. */
    public WallpaperModel invert() {
        WallpaperModel copy = new WallpaperModel();
        // The copy is built from the real id, so inverting a copy gives the same id again, with no
        // double suffix.
        copy.id = getRealId() + INVERTED_SUFFIX;
        copy.name = name;
        copy.url = url;
        copy.hashTag = hashTag;
        copy.categories = categories;
        copy.imgSize = imgSize;
        copy.count = count;
        copy.lang = lang;
        copy.hasShownRewardAd = hasShownRewardAd;
        copy.hasDownloaded = hasDownloaded;
        copy.isFavorite = isFavorite;
        copy.isPlaylist = isPlaylist;
        // The transient cache paths and sound icon are not copied; the copy starts with null paths
        // and the muted icon.
        copy.lastUpdated = lastUpdated;
        return copy;
    }

    public String toUrl() {
        // This gives the smallest still of a server wallpaper.
        return toUrl(true, true, false);
    }

    public String toUrl(boolean isMin, boolean isThumb) {
        return toUrl(isMin, isThumb, false);
    }

    /**
     * As HashTags.toUrl: isMin wins over isThumb, with both false the whole picture; video gives
     * the video itself. A device file keeps its own url.
     */
    public String toUrl(boolean isMin, boolean isThumb, boolean video) {
        if (isFromLocalStorage()) {
            return url;
        }
        if (video) {
            // The video takes the full base, isMin false, with no thumbnail folder.
            return FeedbackConfig.wallpaperBaseUrl(false) + url;
        }
        // A video's stills share its name, with ".jpg"; an image url has no ".mp4" and stays as it
        // is.
        String still = url == null ? null : url.replace(".mp4", ".jpg");
        // Example for url "v/1.mp4": isMin gives base(true) + "minthumbnails/v/1.jpg", isThumb
        // alone gives base(false) + "thumbnails/v/1.jpg", and neither gives base(false) +
        // "v/1.jpg".
        return FeedbackConfig.wallpaperBaseUrl(isMin) + (isMin ? "minthumbnails/" : isThumb ? "thumbnails/" : "") + still;
    }

    /** The picture to load when the small thumbnail at url fails: the thumbnail. */
    public String getUrlFailMin(String url) {
        // The url argument is returned only for device files; a server wallpaper always gets its
        // thumbnail.
        return isFromLocalStorage() ? url : toUrl(false, true);
    }

    /** The picture to load when the whole picture at url fails: the thumbnail. */
    public String getUrlFailThumb(String url) {
        return isFromLocalStorage() ? url : toUrl(false, true);
    }
}
