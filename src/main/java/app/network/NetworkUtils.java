/*
 * Reports whether the active network exists and runs over Wi-Fi, cellular or Ethernet (transport
 * types 1, 0 and 3), giving false when there is no active network or no capabilities.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.core.AppGlobals;

public final class NetworkUtils {
    public static final boolean isNetworkAvailable() {
        boolean available = false;
        ConnectivityManager cm = AppGlobals.getConnectivityManager();
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        // Capabilities can be null if the network disappears between the two calls.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return false;
        }
        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)) {
            available = true;
        }
        return available;
    }

}
