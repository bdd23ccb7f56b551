/*
 * Checks the preference-backed store against the raw SharedPreferences file it writes. Values
 * round-trip through a new store instance but are not stored as plain text, a plain value written
 * straight to the file reads as absent, and a config is saved only when its common info marks the
 * server active.
 */
package app.settings.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravinor.video.wallpapers.data.model.CommonInfo;
import com.dravinor.video.wallpapers.data.model.ConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceStoreTest {
    /**
     * Both tests use the same "config" file in Robolectric's application, which is rebuilt for
     * each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreStoredEncryptedAndReadBack() {
        SharedPreferenceStore store = new SharedPreferenceStore(context, "config");
        store.setUsername("Ann");
        store.setOnNotify(false);
        store.setDefaultVideoPageId(-3);

        SharedPreferences raw = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The raw string on disk differs from the plain value, so the store transforms what it
        // writes.
        assertNotEquals("Ann", raw.getString("username", null));
        // A new instance over the same file name must read the values back.
        LocalStorage again = new SharedPreferenceStore(context, "config");
        assertEquals("Ann", again.getUsername());
        assertFalse(again.isOnNotify());
        // The -3 written above does not come back; the getter yields 1.
        assertEquals(1, again.getDefaultVideoPageId());

        // A value not encrypted by the store reads as absent, so the default applies.
        raw.edit().putString("on_notify", "false").commit();
        // Here the default the getter falls back to is true.
        assertTrue(again.isOnNotify());
        again.removeValue("username");
        // After the key is removed, the getter returns null.
        assertNull(again.getUsername());
    }

    @Test
    public void configIsSavedOnlyWhenTheServerIsActive() {
        SharedPreferenceStore store = new SharedPreferenceStore(context, "config");
        ConfigModel config = new ConfigModel();
        config.setCommonInfo(new CommonInfo());
        store.setConfig(config);
        // A fresh CommonInfo does not mark the server active, so nothing is saved and a null
        // config is read.
        assertNull(store.getConfig());

        config.getCommonInfo().setActiveServer(true);
        config.getCommonInfo().setHashTagCouple("love");
        store.setConfig(config);
        // With the active flag set, the hashtag value survives the save and the load.
        assertEquals("love", store.getConfig().getCommonInfo().getHashTagCouple());
    }
}
