/*
 * Declares the app's settings store: typed getters and setters for named options, plus generic
 * calls that keep a string or a JSON-encoded object under a string key. SharedPreferenceStore
 * implements it over a private SharedPreferences file with encrypted values.
 */
package app.settings.store;

import com.dravinor.video.wallpapers.data.model.ConfigModel;

import kotlin.reflect.KClass;

public interface LocalStorage {
    ConfigModel getConfig();

    int getCurrentPlaylistIndex();

    int getDefaultVideoPageId();

    int getDefaultWallPageId();

    /**
     * In SharedPreferenceStore, this and getGender read the same key. This one returns null when
     * unset, while getGender falls back to a default.
     */
    String getSex();

    String getAuthorization();

    String getCountry();

    String getGender();

    int getScenarioChangedWallpaper();

    int getScenarioChangedWallpaperIndex();

    int getWcDelayTime();

    String getUsername();

    /**
     * Returns the string as putString wrote it, or null when the key is absent. Unlike getObject,
     * it does no JSON parsing.
     */
    String getValue(String key);

    boolean isAutoChange();

    boolean isFirstTimeIntro();

    boolean isOnNotify();

    boolean isSoundVideo();

    <T> T getObject(String key, KClass<T> clazz);

    <T> void putObject(String key, T t);

    /**
     * In SharedPreferenceStore, a null value removes the key.
     */
    void putString(String key, String o);

    void removeValue(String key);

    void setSoundVideo(boolean v);

    void setConfig(ConfigModel data);

    void setCountry(String country);

    void setScenarioChangedWallpaper(int id);

    void setVideoBestStorageDownload(String quality);

    void setScenarioChangedWallpaperIndex(int id);

    void setAutoChange(boolean autoChange);

    void setFirstTimeIntro(boolean isFirstTime);

    void setOnNotify(boolean isNotify);

    void setCurrentPlaylistIndex(int index);

    void setDefaultVideoPageId(int pageId);

    void setDefaultWallPageId(int pageId);

    void setGender(String gender);

    void setRepeatAskViewDownloadedWall(boolean value);

    void setUsername(String name);

    /**
     * Whether the app has set a wallpaper (setWallpaperType with a type other than 0).
     */
    boolean hasChangedWallpaper();

    void setWallpaperType(int type);

    void setNotifyCount(int count);

    void setNotifyStep(int step);

    int getScenarioStep();

    void setScenarioStep(int step);

    /**
     * A stored batch of event logs under its path, or null.
     */
    String getLog(String path);

    void removeLog(String path);

    int getImagePage();

    void setImagePage(int page);

    void setVideoPage(int page);
}
