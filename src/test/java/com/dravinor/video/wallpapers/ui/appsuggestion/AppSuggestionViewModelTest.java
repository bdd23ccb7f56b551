/*
 * Checks under Robolectric that AppSuggestionViewModel fills its adapter with the apps a local
 * ContentServer lists, and that a bound row's install button opens a market link. The test points
 * FeedbackConfig at the server and builds the Retrofit API over a plain OkHttpClient. It then
 * polls the main looper until items arrive and inflates item_more_app into a view holder by hand.
 * The server is stopped in finally, so a failed assertion does not leave it listening.
 */
package com.dravinor.video.wallpapers.ui.appsuggestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.MoreAppModel;
import com.dravinor.video.wallpapers.di.network.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.adapter.BindingListAdapter;
import app.config.FeedbackConfig;
import app.databinding2.ItemMoreAppBinding;
import app.databinding2.MoreAppItemBindingBase;
import app.settings.store.LocalStorage;
import app.suggestion.MoreAppClickHandler;
import okhttp3.OkHttpClient;
import server.ContentServer;

/** The More tab's app list comes from the server, and a row's install button opens the store. */
@RunWith(RobolectricTestRunner.class)
public class AppSuggestionViewModelTest {
    @Test
    public void listsTheServersAppsAndInstallOpensTheStore() throws Exception {
        ContentServer server = new ContentServer().start();
        try {
            FeedbackConfig.setServer(server.baseUrl());
            // Every proxied LocalStorage method returns null. The view model gets an object but
            // never a stored value, and any method with a primitive return type would throw
            // NullPointerException when the proxy unboxes that null.
            LocalStorage storage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> null);
            AppSuggestionViewModel viewModel = new AppSuggestionViewModel(
                    NetworkModule.provideApi(NetworkModule.provideRetrofit(new OkHttpClient())), storage);
            // As SuggestionFragment sets it.
            viewModel.adapter.itemClickListener = MoreAppClickHandler.INSTANCE;
            viewModel.loadMoreApps();
            // The load finishes on other threads. The loop sleeps 50 ms and drains the main looper
            // up to 100 times, about 5 s, and stops as soon as items is non-empty; if nothing
            // arrives, the assert below reports 0.
            for (int i = 0; i < 100 && viewModel.adapter.items.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, viewModel.adapter.getItemCount());

            Application app = RuntimeEnvironment.getApplication();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The row is inflated with a throwaway FrameLayout parent and attachToRoot false, so
            // it gets layout params without being added to any view.
            MoreAppItemBindingBase binding = new ItemMoreAppBinding(null,
                    LayoutInflater.from(activity).inflate(R.layout.item_more_app, new FrameLayout(activity), false));
            BindingListAdapter.BaseViewHolder<MoreAppModel, MoreAppItemBindingBase> holder =
                    new BindingListAdapter.BaseViewHolder<>(binding);
            // Position 1 is the second app, so the click handler set above receives that row's
            // model.
            viewModel.adapter.onBindViewHolder(holder, 1);
            holder.binding.installButton.performClick();
            assertEquals("market://details?id=" + viewModel.adapter.getItem(1).getUrl(),
                    shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}
