/*
 * Inflates the unified native ad layout under a MaterialComponents theme, wraps the root in its
 * binding and binds a NativeAd built from only a context. It then checks which assets the holder
 * fills, which it removes and which keep their space.
 */
package app.ui.wallpaper.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding2.NativeAdUnifiedBinding;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    @Test
    public void bindFillsTheAssetsAndHidesTheMissingOnes() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        View root = LayoutInflater.from(context).inflate(com.dravinor.video.wallpapers.R.layout.native_ad_unified, null, false);
        // The binding is built from the inflated root, with null as the first argument.
        NativeAdUnifiedBinding binding = new NativeAdUnifiedBinding(null, root);
        NativeAd ad = new NativeAd(context);

        // bind attaches the ad to the NativeAdView and copies its headline and call to action into
        // the bound views.
        new NativeAdViewHolder(binding).bind(ad);

        assertSame(ad, binding.nativeAdView.getNativeAd());
        assertEquals("Ad", ((TextView) binding.nativeAdView.getHeadlineView()).getText().toString());
        assertEquals("Open", binding.callToActionButton.getText().toString());
        // The stand-in ad has no rating and no advertiser: the rating goes, the advertiser keeps
        // its space.
        assertEquals(View.GONE, binding.starsRating.getVisibility());
        assertEquals(View.INVISIBLE, binding.advertiserText.getVisibility());
        // After bind the media view's minimum height is 100.
        assertEquals(100, binding.mediaView.getMinimumHeight());
    }
}
