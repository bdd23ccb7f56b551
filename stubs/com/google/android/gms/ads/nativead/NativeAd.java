// A stand-in for AdMob's NativeAd: a plain ad with a headline, a call to action and a solid icon.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final Image icon;

    public NativeAd(Context context) {
        Drawable drawable = new ColorDrawable(0xFF009688);
        this.icon = () -> drawable;
    }

    /**
     * Fixed values in this stub, where AdMob's NativeAd returns the assets of the loaded ad.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return () -> false;
    }

    public void destroy() {
    }

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
