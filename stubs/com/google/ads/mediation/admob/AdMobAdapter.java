// A stand-in for AdMob's AdMobAdapter: only the class used as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
