// A stand-in for AdMob's NativeAd (not served): only the members called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
