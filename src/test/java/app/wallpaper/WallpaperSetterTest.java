/*
 * Checks that WallpaperSetter.setWallpaper writes a bitmap only to the screen its target names.
 * The result is read back from Robolectric's ShadowWallpaperManager, which keeps a separate bitmap
 * for FLAG_SYSTEM and FLAG_LOCK.
 */
package app.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetterTest {

    /**
     * Sets a 4x4 bitmap, fails the test if the call reports false, and returns the shadow of the
     * application's WallpaperManager so callers can read both flags.
     */
    private ShadowWallpaperManager set(WallpaperSetter.WallpaperTarget target) {
        assertTrue(WallpaperSetter.setWallpaper(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), target));
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void lockTargetSetsOnlyTheLockScreen() {
        ShadowWallpaperManager manager = set(WallpaperSetter.WallpaperTarget.LOCK);
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK));
        // The home bitmap stays null, so a lock target is not also applied to the home screen.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void homeTargetSetsOnlyTheHomeScreen() {
        ShadowWallpaperManager manager = set(WallpaperSetter.WallpaperTarget.HOME);
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
