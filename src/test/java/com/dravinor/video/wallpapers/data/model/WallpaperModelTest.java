/*
 * Checks WallpaperModel's URL building and flags. A server video file maps to JPEG stills in three
 * sizes and to its own video URL, and a content URI is returned unchanged. invert gives a copy
 * with a new id but the same real id, and the mute state follows the sound icon.
 */
package com.dravinor.video.wallpapers.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravinor.video.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperModelTest {
    /**
     * Builds a model with only an id and a url; every other field keeps its default.
     */
    private static WallpaperModel wallpaper(String id, String url) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setUrl(url);
        return model;
    }

    @Test
    public void aServerVideoHasStillsBesideItsVideo() {
        WallpaperModel video = wallpaper("7", "sea.mp4");
        assertTrue(video.isVideo());
        assertFalse(video.isFromLocalStorage());
        // With no arguments toUrl gives the smallest still, "minthumbnails/sea.jpg" for "sea.mp4";
        // (false, true) gives "thumbnails/sea.jpg", (false, false) the full "sea.jpg", and a third
        // true argument the video itself.
        assertTrue(video.toUrl().endsWith("minthumbnails/sea.jpg"));
        assertFalse(video.toUrl(false, true).contains("minthumbnails"));
        assertTrue(video.toUrl(false, true).endsWith("thumbnails/sea.jpg"));
        assertTrue(video.toUrl(false, false).endsWith("sea.jpg"));
        assertTrue(video.toUrl(false, false, true).endsWith("sea.mp4"));
        // Given the smallest still's URL, getUrlFailMin returns the next larger thumbnail URL that
        // toUrl(false, true) builds.
        assertEquals(video.toUrl(false, true), video.getUrlFailMin(video.toUrl()));
    }

    @Test
    public void aDeviceFileKeepsItsOwnUrl() {
        String uri = "content://media/external/video/media/3";
        WallpaperModel local = wallpaper("3", uri);
        assertTrue(local.isFromLocalStorage());
        assertTrue(local.isVideo());
        assertEquals(uri, local.toUrl(false, false, true));
        // Here the URI under video counts as a video and the one under images does not.
        assertFalse(wallpaper("4", "content://media/external/images/media/4").isVideo());
    }

    @Test
    public void anInvertedCopyKeepsItsRealIdAndSoundFollowsTheIcon() {
        WallpaperModel model = wallpaper("7", "sea.mp4");
        WallpaperModel copy = model.invert();
        assertNotEquals(model.getId(), copy.getId());
        assertEquals("7", copy.getRealId());
        // Inverting the copy again still reports "7", so the real id survives repeated inversion.
        assertEquals("7", copy.invert().getRealId());

        // A new model counts as muted until the ic_sound icon is set.
        assertTrue(model.isMuted());
        model.setSoundIcon(R.drawable.ic_sound);
        assertFalse(model.isMuted());
    }
}
