/*
 * Checks connectivity in two ways. checkNetwork classifies the active network as "wifi", "mobile"
 * or "no network" and keeps the last readings in static fields shared by all callers.
 * isConnectedToThisServer sends a single ping to a host and reports whether it answered.
 */
package com.fenravex.utrackme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

public class MyNetworkConnectivity {

    /**
     * These static values carry over between calls. When there is no active network, only
     * isConnected is reset, but the method then returns "no network" anyway.
     */
    private static Boolean isWiFi = false;
    private static Boolean isMobile = false;
    private static Boolean isConnected = false;

    public static String checkNetwork(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            isMobile = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            isConnected = activeNetwork.isConnectedOrConnecting();
        } else {
            isConnected = false;
        }
        // A connected network of any other type, such as ethernet, also returns "no network".
        if (isConnected) {
            if (isWiFi) {
                return "wifi";
            } else if (isMobile) {
                return "mobile";
            }
        }
        return "no network";
    }

    public boolean isConnectedToThisServer(String host) {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Exactly one echo request is sent through the system ping binary, and exit status 0
            // means a reply came back. waitFor blocks the calling thread until ping exits.
            Process proc = runtime.exec(new String[]{"/system/bin/ping", "-c", "1", host});
            int valReturn = proc.waitFor();
            // Also closes the process's streams.
            proc.destroy();
            if (valReturn == 0) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }
}
