/*
 * Shows a wallpaper video inside a details page and reacts to its player. The public wallpaper and
 * player fields are assigned from outside this class. setPlayWhenReady prepares the video on
 * demand through prepareVideo and then starts or pauses it, while the VideoPlayer.Listener
 * callbacks switch the progress bar. dispose releases the player and clears the page. addPreview
 * lays an inflated preview layout over the card view, choosing by device brand when a lock screen
 * preview is asked for.
 */
package app.ui.details;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.io.File;

import app.core.AppGlobals;
import app.databinding2.ItemViewPagerDetailsBinding2;
import app.image.DeviceBrand;
import app.image.ImageCrypto;
import app.storage.MediaStorage;
import app.tabbar.DataSourceFactory;
import app.tabbar.VideoPlayer;
import l.y.c.j;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class VideoPreviewHolder extends DetailViewHolder implements VideoPlayer.Listener {

    /**
     * The wallpaper being shown; while it is null, prepareVideo does nothing and setPlayWhenReady
     * keeps the sound off.
     */
    public WallpaperModel wallpaper;
    /**
     * The view added by the last addPreview call, kept so that the next call can remove it first.
     */
    public View previewView;
    /**
     * Null before a player is assigned and again after dispose; while it is null, setPlayWhenReady
     * and prepareVideo do nothing.
     */
    public VideoPlayer player;
    public final ItemViewPagerDetailsBinding2 dataBinding;

    @Override
    public void dispose() {
        super.dispose();
        // The player is released before the views are reset; the following steps give the progress
        // bar the same setGone flag as at playback start and drop the video view and the still
        // image, so nothing of the old wallpaper stays on screen.
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        this.player = null;
        ImageView imageView = this.dataBinding.ivIconSound;
        j.d(imageView, "dataBinding.ivIconSound");
        FragmentExtensions.setGone(imageView, true);
        ProgressBar progressBar = this.dataBinding.progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        FragmentExtensions.setGone(progressBar, false);
        this.dataBinding.containerVideo.removeAllViews();
        this.dataBinding.imageView.setImageDrawable(null);
    }

    @Override
    public void onStart() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        // Playback start and buffering both pass false to setGone for the progress bar.
        FragmentExtensions.setGone(progressBar, false);
    }

    @Override
    public void onBuffering() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        FragmentExtensions.setGone(progressBar, false);
    }

    @Override
    public void onFirstFrame() {
        showProgress();
    }

    @Override
    public void onReady(boolean playWhenReady) {
        // Only a ready state that will play calls showProgress; a ready state while paused leaves
        // the bar as it is.
        if (playWhenReady) {
            showProgress();
        }
    }

    @Override
    public void onEnded() {
    }

    @Override
    public void onError() {
    }

    public final void addPreview(boolean isPreviewLockScreen, boolean visible) {
        // Any earlier preview is removed first, so repeated calls keep at most one preview in
        // cardView.
        View preview = previewView;
        if (preview != null) {
            dataBinding.cardView.removeView(preview);
        }

        int layout = R.layout.layout_preview;
        if (isPreviewLockScreen) {
            if (AppGlobals.INSTANCE == null) {
                throw null;
            }
            DeviceBrand manufacturer = AppGlobals.deviceBrand;
            if (manufacturer == null) {
                j.k("manufacturer");
                throw null;
            }

            // For lock screen previews the layout follows the DeviceBrand ordinal: ordinals 2 and
            // 3 share the oppo layout, 0 uses vivo, 1 uses samsung and 4 uses the generic one; any
            // other ordinal throws NoWhenBranchMatchedException.
            switch (manufacturer.ordinal()) {
                case 2:
                case 3:
                    layout = R.layout.preview_lock_screen_oppo;
                    break;
                case 0:
                    layout = R.layout.preview_lock_screen_vivo;
                    break;
                case 1:
                    layout = R.layout.preview_lock_screen_samsung;
                    break;
                case 4:
                    layout = R.layout.preview_layout_lock_screen;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        View root = dataBinding.getRoot();
        j.d(root, "dataBinding.root");
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // The view is inflated against cardView for its layout parameters but not attached, then
        // added with MATCH_PARENT in both directions so it covers the card.
        View view = inflater.inflate(layout, dataBinding.cardView, false);
        dataBinding.cardView.addView(view, new ViewGroup.LayoutParams(-1, -1));
        j.d(view, "previewView");
        FragmentExtensions.setGone(view, visible);
        previewView = view;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        VideoPlayer vp = this.player;
        if (vp != null) {
            WallpaperModel wallpaperModel = this.wallpaper;
            // Sound is on only when a wallpaper is set and it is not muted; with a null wallpaper
            // the video plays silently.
            vp.setSoundEnabled(wallpaperModel != null && !wallpaperModel.isMuted());
            // A player not yet attached to any view is prepared with the current wallpaper before
            // its play state is set.
            if (vp.getParentView() == null) {
                prepareVideo();
            }
            com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = vp.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(playWhenReady);
            } else {
                j.k("exoPlayer");
                throw null;
            }
        }
    }

    public final void prepareVideo() {
        WallpaperModel wallpaperModel = this.wallpaper;
        if (wallpaperModel != null) {
            String path = wallpaperModel.toUrl(false, false, true);
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer != null) {
                FrameLayout frameLayout = this.dataBinding.containerVideo;
                j.d(frameLayout, "dataBinding.containerVideo");
                boolean isFromDrive = wallpaperModel.isFromLocalStorage();
                // Locking on the player keeps two prepareVideo calls from attaching and preparing
                // the same player at once.
                synchronized (videoPlayer) {
                    j.e(frameLayout, "parent");
                    j.e(path, "url");
                    try {
                        // Nothing to do when the same video is already attached.
                        if (videoPlayer.getParentView() == null || !j.a(videoPlayer.currentPath, path)) {
                            // The player is attached and currentPath is set before the source is
                            // built, so a failure after this point still leaves the player
                            // attached; the catch below is what forces a retry.
                            videoPlayer.attachToParent(frameLayout);
                            videoPlayer.currentPath = path;
                            Uri uri = Uri.parse(path);
                            com.google.android.exoplayer2.upstream.DataSource.Factory mediaSourceFactory;
                            // Local-storage wallpapers are read through DataSourceFactory bound to
                            // the container, paths starting with http (which also covers https)
                            // stream through a disk cache, and anything else is read as a plain
                            // file.
                            if (isFromDrive) {
                                mediaSourceFactory = new DataSourceFactory(frameLayout);
                            } else if (path.startsWith("http")) {
                                com.google.android.exoplayer2.upstream.cache.SimpleCache simpleCache = VideoPlayer.cache;
                                // The shared VideoPlayer.cache is created on first HTTP use and
                                // then reused by later players.
                                if (simpleCache == null) {
                                    synchronized (VideoPlayer.Companion) {
                                        App app = App.getInstance();
                                        com.google.android.exoplayer2.database.ExoDatabaseProvider databaseProvider = new com.google.android.exoplayer2.database.ExoDatabaseProvider(app);
                                        MediaStorage mediaStorage = MediaStorage.INSTANCE;
                                        File file = mediaStorage.getVideoCacheDir();
                                        // The evictor caps the cache at 104857600 bytes (100 MiB),
                                        // dropping the least recently used data first.
                                        com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor cacheEvictor = new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(104857600L);
                                        ImageCrypto imageCrypto = ImageCrypto.instance;
                                        byte[] keyBytes = ImageCrypto.keyBytes;
                                        // The cache lives in the video cache directory from
                                        // MediaStorage, uses an ExoDatabaseProvider on the app
                                        // instance, and gets ImageCrypto.keyBytes with both
                                        // trailing flags set to true.
                                        simpleCache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(file, cacheEvictor, databaseProvider, keyBytes, true, true);
                                        VideoPlayer.cache = simpleCache;
                                    }
                                }
                                com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory upstreamFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(VideoPlayer.userAgent);
                                mediaSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(upstreamFactory);
                            } else {
                                mediaSourceFactory = new com.google.android.exoplayer2.upstream.FileDataSource.Factory();
                            }
                            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory defaultExtractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                            com.google.android.exoplayer2.drm.DrmSessionManager defaultDrmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DRM_UNSUPPORTED;
                            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                            com.google.android.exoplayer2.source.MediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(mediaSourceFactory, defaultExtractorsFactory)
                                    .setDrmSessionManager(defaultDrmSessionManager).setLoadErrorHandlingPolicy(defaultLoadErrorHandlingPolicy)
                                    .setContinueLoadingCheckIntervalBytes(com.google.android.exoplayer2.source.ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
                            com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = videoPlayer.exoPlayer;
                            if (exoPlayer != null) {
                                exoPlayer.prepare(mediaSource);
                                // After prepare, each registered listener receives onStart; when
                                // this holder is among them, that passes false to setGone for its
                                // progress bar.
                                for (VideoPlayer.Listener listener : videoPlayer.listeners) {
                                    listener.onStart();
                                }
                            } else {
                                j.k("exoPlayer");
                                throw null;
                            }
                        }
                    } catch (Exception e) {
                        // On any exception currentPath is overwritten with an empty string, so for
                        // a non-empty path the same-path check above no longer matches and a later
                        // call tries again.
                        videoPlayer.currentPath = "";
                    }
                }
            }
        }
    }

    public final void showProgress() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        // Passes true to setGone for the progress bar, the opposite flag to onStart, onBuffering
        // and dispose; it runs on the first frame and when the player is ready to play.
        FragmentExtensions.setGone(progressBar, true);
    }

    public VideoPreviewHolder(ItemViewPagerDetailsBinding2 dataBinding) {
        super(dataBinding);
        j.e(dataBinding, "dataBinding");
        this.dataBinding = dataBinding;
    }
}
