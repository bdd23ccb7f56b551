/*
 * Publishes whether the device is online as LiveData. While it has active observers it registers a
 * network callback for cellular, Wi-Fi and Ethernet networks. That callback posts true when a
 * matching network becomes available and false when one is lost. The broadcast receiver instead
 * polls the active network through refreshNetworkState. On inactivity the callback is unregistered
 * and the stored context reference is dropped.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import com.dravinor.video.wallpapers.App;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;

public final class NetworkLiveData extends LiveData<Boolean> {
    public WeakReference<Context> contextRef;
    /**
     * The same callback object is passed to both register and unregister, so it must stay one
     * instance for the life of this LiveData.
     */
    public final NetworkCallbackHandler networkCallback = new NetworkCallbackHandler();
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    public NetworkLiveData() {
        this.contextRef = new WeakReference<>(App.getInstance());
    }

    @Override
    public void onActive() {
        // Transport types 0, 1 and 3 are cellular, Wi-Fi and Ethernet. LiveData calls onActive
        // when the observer count goes from zero to one, so each registration is paired with the
        // unregistration in onInactive.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).addTransportType(3).build();
        AppGlobals.getConnectivityManager().registerNetworkCallback(networkRequest, this.networkCallback);
    }

    @Override
    public void onInactive() {
        AppGlobals.getConnectivityManager().unregisterNetworkCallback(this.networkCallback);
        WeakReference<Context> weakReference = this.contextRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        // After the first inactive period the reference stays null, because nothing here recreates
        // it.
        this.contextRef = null;
    }

    public final void refreshNetworkState() {
        NetworkInfo networkInfo = AppGlobals.getConnectivityManager().getActiveNetworkInfo();
        // A network that is still connecting already counts as connected.
        boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        // postValue is used because this can run off the main thread; observers receive the value
        // later on the main thread.
        postValue(connected);
    }

    final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
        NetworkCallbackHandler() {
        }

        @Override
        public void onAvailable(Network network) {
            // Network callbacks arrive on a background thread, so the value has to be posted
            // rather than set.
            NetworkLiveData.this.postValue(Boolean.TRUE);
        }

        @Override
        public void onLost(Network network) {
            NetworkLiveData.this.postValue(Boolean.FALSE);
        }
    }

    final class ConnectivityReceiver extends BroadcastReceiver {
        ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkLiveData.this.refreshNetworkState();
        }
    }
}
