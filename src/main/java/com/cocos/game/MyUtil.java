/*
 * Returns the MAC address that the application-context WifiManager reports for the current Wi-Fi
 * connection.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

public class MyUtil {
    // Wi-Fi 的 MAC 地址
    public static String getMac(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }
}
