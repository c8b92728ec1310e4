/*
 * Tracks whether the device has a usable network as a binary state, 1 for connected and 0 for not,
 * and tells registered listeners when that state flips. register picks the source of updates: on
 * API 24 and later a default-network callback sets the state directly, while on older releases a
 * connectivity broadcast triggers a fresh probe through detectConnectionType. Both paths go
 * through setConnectionType, which holds the shared state and fires listeners only on change.
 * Callers obtain the shared object through getInstance and must call register before any updates
 * arrive.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {
    private static NetworkUtil instance;
    /**
     * Starts at 0 (disconnected) until the first update. It is volatile so getConnectionType sees
     * writes made from callback threads.
     */
    private volatile int connectionType = 0;
    /**
     * A copy-on-write list lets notification loops iterate while listeners are added from other
     * threads.
     */
    private List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public void register(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The callback follows only the system default network, not every interface.
            cm.registerDefaultNetworkCallback(networkCallback);
        } else {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
        }
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void addListener(NetworkListener listener) {
        // Adding the same listener twice has no effect; attachListener below behaves the same way.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void attachListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void setConnectionType(int connectionType) {
        // Repeated values are dropped, so listeners hear each transition once. For example, a
        // change from 0 to 1 notifies listeners, but a second 1 does not.
        if (connectionType != this.connectionType) {
            this.connectionType = connectionType;
            for (NetworkListener listener : listeners) {
                listener.onNetworkChanged(this.connectionType);
            }
        }
    }

    // Returns 1 when connected over Wi-Fi, cellular or Ethernet, otherwise 0.
    public int detectConnectionType(Context context) {
        int connectionType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                // If there is no active network or it has no capabilities, this branch falls
                // through and the method returns 0.
                if (network != null) {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (nc != null) {
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                            return 1;
                        else
                            return 0;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connectionType = 1;
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connectionType = 1;
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        connectionType = 1;
                    }
                }
            }


        } catch (Exception e) {
        }

        // An exception thrown while probing is swallowed, and the method returns the value set so
        // far, which is 0 unless an older-API branch already set 1.
        return connectionType;
    }

    public interface NetworkListener {
        public void onNetworkChanged(int networkType);
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                int networkType = detectConnectionType(context);
                // The probe result is collapsed to 0 or 1 before the shared state is updated.
                if (networkType == 0) {
                    setConnectionType(0);
                } else {
                    setConnectionType(1);
                }
            }

        }
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Marks the device connected as soon as a default network appears, without checking
            // its transport type as detectConnectionType does.
            setConnectionType(1);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {

        }

        @Override
        public void onLost(Network network) {
            // Losing the default network marks the device disconnected. If another network then
            // becomes the default, onAvailable sets the state back to 1.
            setConnectionType(0);
        }

        @Override
        public void onUnavailable() {
            setConnectionType(0);
        }

        // Changes to capabilities, link properties and blocked status are ignored; only
        // availability affects the stored state.
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {

        }
    };

}
