/*
 * Keeps each setting as a string in a private SharedPreferences file whose name doubles as the
 * encryption key; values are encrypted with StringCipher, keys are not. Typed setters call
 * putObject, which turns the value into Gson JSON and hands it to putString for encryption and an
 * asynchronous apply. Typed getters call getObject, which decrypts through getValue and parses the
 * JSON into the requested class. Each typed getter replaces null with its own default, so an
 * absent key and an unparsable one look the same. Some text settings skip JSON and use putString
 * and getValue directly.
 */
package app.settings.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravinor.video.wallpapers.data.model.CommonInfo;
import com.dravinor.video.wallpapers.data.model.ConfigModel;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import app.config.AppConfig;
import app.image.crypto.StringCipher;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SharedPreferenceStore implements LocalStorage {
    public final String encryptionKey;
    public final SharedPreferences preferences;
    public final String fileName;

    public SharedPreferenceStore(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
        // MODE_PRIVATE keeps the file readable only by this app. Two stores built with the same
        // name open the same file and share its values.
        preferences = context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
        // The cipher key is derived from the preferences file name
        encryptionKey = this.fileName;
    }

    @Override
    public boolean isFirstTimeIntro() {
        Boolean isFirstTimeIntro = (Boolean) getObject("first_time_intro", Reflection.getOrCreateKotlinClass(boolean.class));
        // An unset or unreadable value defaults to false here, while isSoundVideo and isOnNotify
        // below default to true.
        return isFirstTimeIntro != null ? isFirstTimeIntro : false;
    }

    @Override
    public boolean isSoundVideo() {
        Boolean isSoundVideo = (Boolean) getObject("SOUND_VIDEO", Reflection.getOrCreateKotlinClass(boolean.class));
        return isSoundVideo != null ? isSoundVideo : true;
    }

    @Override
    public int getCurrentPlaylistIndex() {
        Integer index = (Integer) getObject("currentPlaylistIndex", Reflection.getOrCreateKotlinClass(int.class));
        return index != null ? index : 0;
    }

    @Override
    public boolean isOnNotify() {
        Boolean isSoundVideo = (Boolean) getObject("on_notify", Reflection.getOrCreateKotlinClass(boolean.class));
        return isSoundVideo != null ? isSoundVideo : true;
    }

    @Override
    public boolean isAutoChange() {
        Boolean isAutoChange = (Boolean) getObject("key_on_auto_change", Reflection.getOrCreateKotlinClass(boolean.class));
        return isAutoChange != null ? isAutoChange : false;
    }

    @Override
    public int getScenarioChangedWallpaper() {
        Integer scenarioChangedWallpaper = (Integer) getObject("scenario_changed_wallpaper", Reflection.getOrCreateKotlinClass(int.class));
        return scenarioChangedWallpaper != null ? scenarioChangedWallpaper : 0;
    }

    @Override
    public int getScenarioChangedWallpaperIndex() {
        Integer scenarioChangedWallpaperIndex = (Integer) getObject("scenario_changed_wallpaper_index", Reflection.getOrCreateKotlinClass(int.class));
        return scenarioChangedWallpaperIndex != null ? scenarioChangedWallpaperIndex : 0;
    }

    @Override
    public int getDefaultVideoPageId() {
        Integer defaultVideoPageId = (Integer) getObject("default_video_page_id", Reflection.getOrCreateKotlinClass(int.class));
        int videoPageId = (defaultVideoPageId != null ? defaultVideoPageId : 1);
        // A missing value gives 1, and a stored value of 0 or less is also replaced by 1: stored
        // -3 returns 1, stored 4 returns 4. getDefaultWallPageId applies the same rule.
        return videoPageId > 0 ? videoPageId : 1;
    }

    @Override
    public int getDefaultWallPageId() {
        Integer defaultPage = (Integer) getObject("default_wall_page_id", Reflection.getOrCreateKotlinClass(int.class));
        int wallPageId = (defaultPage != null ? defaultPage : 1);
        return wallPageId > 0 ? wallPageId : 1;
    }

    @Override
    public void setSoundVideo(boolean v) {
        putObject("SOUND_VIDEO", v);
    }

    @Override
    public void setVideoBestStorageDownload(String quality) {
        putString("KEY_VIDEO_BEST_STORAGE_DOWNLOAD", quality);
    }

    @Override
    public void setFirstTimeIntro(boolean isFirstTime) {
        putObject("first_time_intro", isFirstTime);
    }


    @Override
    public void setOnNotify(boolean isNotify) {
        putObject("on_notify", isNotify);
    }

    @Override
    public void setAutoChange(boolean autoChange) {
        putObject("key_on_auto_change", autoChange);
    }

    @Override
    public void setCurrentPlaylistIndex(int index) {
        putObject("currentPlaylistIndex", index);
    }

    @Override
    public void setDefaultVideoPageId(int pageId) {
        putObject("default_video_page_id", pageId);
    }

    @Override
    public void setDefaultWallPageId(int pageId) {
        putObject("default_wall_page_id", pageId);
    }

    @Override
    public void setScenarioChangedWallpaper(int id) {
        putObject("scenario_changed_wallpaper", id);
    }

    @Override
    public void setConfig(ConfigModel data) {
        CommonInfo commonInfo = data.getCommonInfo();
        // A config is saved only when its common info exists and marks the server active.
        // Otherwise any earlier saved config is kept, and getConfig keeps returning it.
        if (commonInfo != null && commonInfo.getActiveServer()) {
            putObject("CONFIG_DATA_APP", data);
        }
    }

    @Override
    public int getWcDelayTime() {
        Integer commonInfo = (Integer) getObject("wcDelayTime", Reflection.getOrCreateKotlinClass(int.class));
        // 15 is returned when the key is unset or its value doesn't parse as an int.
        return commonInfo != null ? commonInfo : 15;
    }

    @Override
    public ConfigModel getConfig() {
        // Null when no active config was ever saved, or when the stored JSON doesn't parse into
        // ConfigModel.
        return (ConfigModel) getObject("CONFIG_DATA_APP", Reflection.getOrCreateKotlinClass(ConfigModel.class));
    }

    @Override
    public void setScenarioChangedWallpaperIndex(int id) {
        putObject("scenario_changed_wallpaper_index", id);
    }

    @Override
    public String getCountry() {
        // Country, username, authorization and gender are plain strings written through putString,
        // so they are read with getValue rather than parsed as JSON. An unset country falls back
        // to AppConfig.DEFAULT_COUNTRY.
        String country = getValue("setting_country");
        if (country == null) {
            AppConfig.Companion companion = AppConfig.Companion;
            return AppConfig.DEFAULT_COUNTRY;
        }
        return country;
    }

    @Override
    public void setCountry(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putString("setting_country", value);
    }

    @Override
    public void setUsername(String name) {
        putString("username", name);
    }

    @Override
    public String getUsername() {
        return getValue("username");
    }

    @Override
    public String getAuthorization() {
        return getValue("authorization");
    }

    @Override
    public void setGender(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putString("key_choose_sex", value);
    }

    @Override
    public void setRepeatAskViewDownloadedWall(boolean value) {
        putObject("repeat_ask_view_downloaded_wall", value);
    }

    @Override
    public String getSex() {
        return getValue("key_choose_sex");
    }

    @Override
    public String getGender() {
        String gender = getValue("key_choose_sex");
        // getSex reads the same key but returns null when unset; this one gives male.
        return gender == null ? "male" : gender;
    }

    @Override
    public <T> T getObject(String key, KClass<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // getValue runs before the try, so anything it throws while decrypting is not caught here.
        // Only failures in Gson parsing and in the cast below become null.
        String value = getValue(key);
        if (value != null) {
            try {
                Gson gson = new Gson();
                Class forJvmClass = JvmClassMappingKt.getJavaClass(clazz);
                Object fromJson = gson.fromJson(value, forJvmClass);

                // The Kotlin class for boolean or int maps to a primitive class, and casting a
                // boxed value to a primitive class fails. Primitives.wrap swaps in Boolean or
                // Integer first, so stored text true parses to Boolean.TRUE and casts cleanly.
                return (T) Primitives.wrap(forJvmClass).cast(fromJson);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String getValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key returns null without calling decrypt.
        String value = preferences.getString(key, null);
        if (value != null) {
            return StringCipher.decrypt(value, encryptionKey);
        }
        return null;
    }

    @Override
    public <T> void putObject(String key, T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(t, "t");
        // The value is stored as its Gson JSON before encryption, so an int 3 becomes the text 3
        // and true becomes true. getObject reverses the same steps.
        putString(key, new Gson().toJson(t));
    }

    @Override
    public void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        // A null value is passed on as null, which SharedPreferences treats as removing the key.
        editor.putString(key, value != null ? StringCipher.encrypt(value, encryptionKey) : null);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getValue right after sees the new value.
        editor.apply();
    }

    @Override
    public void removeValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys are stored unencrypted, so removal uses the key exactly as given, without the
        // cipher.
        preferences.edit().remove(key).apply();
    }

    @Override
    public boolean hasChangedWallpaper() {
        // A wallpaper type other than 0 means the app has set a wallpaper; a reset stores 0.
        Integer type = (Integer) getObject("wallpaper_type", Reflection.getOrCreateKotlinClass(int.class));
        // An unset key, or one that doesn't parse, counts as no wallpaper set.
        return type != null && type != 0;
    }

    @Override
    public void setWallpaperType(int type) {
        putObject("wallpaper_type", type);
    }

    @Override
    public void setNotifyCount(int count) {
        putObject("notify_count", count);
    }

    @Override
    public void setNotifyStep(int step) {
        putObject("notify_step", step);
    }

    @Override
    public int getScenarioStep() {
        Integer step = (Integer) getObject("scenario_step", Reflection.getOrCreateKotlinClass(int.class));
        return step != null ? step : 0;
    }

    @Override
    public void setScenarioStep(int step) {
        putObject("scenario_step", step);
    }

    @Override
    public String getLog(String path) {
        // The log path is used as an ordinary preference key, so logs share this file with the
        // settings. They come back decrypted but not parsed as JSON.
        return getValue(path);
    }

    @Override
    public void removeLog(String path) {
        removeValue(path);
    }

    @Override
    public int getImagePage() {
        Integer page = (Integer) getObject("image_page", Reflection.getOrCreateKotlinClass(int.class));
        // Returns 1 when no page is stored.
        return page != null ? page : 1;
    }

    @Override
    public void setImagePage(int page) {
        putObject("image_page", page);
    }

    @Override
    public void setVideoPage(int page) {
        putObject("video_page", page);
    }
}
