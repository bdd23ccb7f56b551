/*
 * Turns each Long into a request for one page of a category list. It reads categoryId, page and
 * gender from the view model and formats them, with FeedbackConfig values and the device id, into
 * listUrlFormat. The api then fetches the result with cacheDurationMs.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import java.util.Arrays;

import app.config.FeedbackConfig;
import app.config.DeviceIdProvider;
import d.a.a.a.network.api.FeedbackRepository;

import l.y.c.j;

public final class PagedRequestFunction<T, R> implements u.a.x.d_2 {
    public final ListWallpaperViewModel viewModel;

    public PagedRequestFunction(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }

    @Override
    public Object a(Object o) {
        j.e((Long) o, "it");
        FeedbackRepository feedbackRepository = viewModel.api;
        FeedbackConfig feedbackConfig = FeedbackConfig.INSTANCE;
        String currentCategoryId = viewModel.categoryId;
        int page = viewModel.page;
        String gender = viewModel.storage.getGender();
        j.e(currentCategoryId, "cat");
        j.e(gender, "gender");
        String prefix = feedbackConfig.baseUrl;
        // Pages hold 20 items, so the offset is page * 20: page 0 starts at 0 and page 3 at 60.
        // The seven arguments fill the format in order: category, clientParam, offset, page size,
        // client info, gender and device id.
        String query = String.format(feedbackConfig.listUrlFormat, Arrays.copyOf(new Object[]{currentCategoryId, feedbackConfig.clientParam, Integer.valueOf(page * 20), Integer.valueOf(20), feedbackConfig.clientInfo(), gender, DeviceIdProvider.getDeviceId(App.getInstance())}, 7));
        j.d(query, "java.lang.String.format(format, *args)");
        // The full URL is baseUrl followed by the formatted query.
        return feedbackRepository.fetchExpiredWallpaper(prefix + query, viewModel.cacheDurationMs);
    }
}
