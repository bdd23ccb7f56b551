/*
 * Takes a country code and records it in AppConfig. It then fetches the page at FeedbackConfig's
 * countryUrl and passes that page's text, together with the code, to CountryUrlMapper, returning
 * the resulting chained request.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.config.AppConfig;
import app.config.FeedbackConfig;

public final class ConfigLoadMapper<T, R> implements u.a.x.d_2 {

    public final MainViewModel viewModel;

    public ConfigLoadMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object o) {
        String it = (String) o;
        l.y.c.j.e(it, "it");
        AppConfig.Companion.setCountryCode(it);
        return this.viewModel.api.fetchPage(FeedbackConfig.INSTANCE.countryUrl).flatMap(new CountryUrlMapper<>(this, it));
    }
}
