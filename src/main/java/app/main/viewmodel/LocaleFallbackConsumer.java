/*
 * Handles a failed retry of the wallpaper key fetch by completing the emitter with a key derived
 * from the device language. This way the Single succeeds even when both requests fail.
 */
package app.main.viewmodel;

import app.core.AppGlobals;

import io.reactivex.SingleEmitter;

import java.util.Iterator;
import java.util.Locale;

public final class LocaleFallbackConsumer<T> implements u.a.x.c {

    public final WallpaperKeySource.FetchErrorConsumer errorConsumer;

    public LocaleFallbackConsumer(WallpaperKeySource.FetchErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void f(Object o) {
        String str;
        SingleEmitter qVar = this.errorConsumer.emitter;
        Locale locale = Locale.getDefault();
        l.y.c.j.d(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        l.y.c.j.d(language, "Locale.getDefault().language");
        Locale locale2 = Locale.ENGLISH;
        l.y.c.j.d(locale2, "Locale.ENGLISH");
        // Lowercased with the English locale so that matching does not depend on locale-specific
        // case rules.
        String lowerCase = language.toLowerCase(locale2);
        l.y.c.j.d(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        // First key starting with the language, without its "<language>_" prefix; otherwise the default key
        Iterator<String> it = AppGlobals.languageKeys.iterator();
        while (true) {
            if (!it.hasNext()) {
                str = AppGlobals.defaultKey;
                break;
            }
            String key = it.next();
            // For example, language "fr" with keys "en_a" and "fr_b" gives "b". Because this is a
            // prefix test, the first key in iteration order wins, and replace removes every "fr_"
            // in the key, not only the leading one.
            if (key.startsWith(lowerCase)) {
                str = key.replace(lowerCase + "_", "");
                break;
            }
        }
        qVar.onSuccess(str);
    }
}
