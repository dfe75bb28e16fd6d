/*
 * Connects the script side to PlatformSDK. JS calls arrive through the JsbBridge callback, run on
 * the UI thread and are dispatched by method name. Native results go back to JS as named events
 * through emitEvent. init needs AppActivity.instance to be set already, since every call is run
 * through it. getLocalIpAddress supplies the device's IPv4 address as a string.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.JsbBridge;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与 JS 层之间的桥：JS 的调用转给 PlatformSDK，原生的事件发给 JS。
 */
public class JsJavaBridge {
    private static String TAG = "JsJavaBridge";
    // 首次注销不通知 JS，之后的注销才发 sdk_logout（由 PlatformSDK.logout 读写）
    public static boolean isLogoutCB = false;

    // 注册 JS 调用的回调，每个调用在 UI 线程执行
    public static void init() {
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String method, String arg) {
                // runOnUiThread runs the call at once when onScript is already on the UI thread
                // and queues it otherwise, so PlatformSDK and its dialogs are only touched from
                // the UI thread.
                AppActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callNative(method, arg);
                        } catch (JSONException e) {
                            // 参数不是 JSON 时放弃这次调用
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Only pay and commitUserInfo parse arg, so an arg that is not JSON throws JSONException
     * before PlatformSDK is reached; copyClipboard passes arg unchanged and the other calls ignore
     * it.
     */
    private static void callNative(String method, String arg) throws JSONException {
        Log.i(TAG, "JS 调用 " + method);
        // A null method throws NullPointerException here, which is outside the JSONException catch
        // in init.
        switch (method) {
            case "jsInit":
                PlatformSDK.jsInit(AppActivity.instance);
                break;
            case "initSDK":
                PlatformSDK.initSDK();
                break;
            case "loginSDK":
                PlatformSDK.loginSDK();
                break;
            case "logoutSDK":
                PlatformSDK.logoutSDK();
                break;
            case "changeAccount":
                PlatformSDK.changeAccount();
                break;
            case "pay":
                PlatformSDK.pay(new JSONObject(arg));
                break;
            case "commitUserInfo":
                PlatformSDK.commitUserInfo(new JSONObject(arg));
                break;
            case "copyClipboard":
                PlatformSDK.copyClipboard(arg);
                break;
            case "restart":
                PlatformSDK.restart();
                break;
            case "showExit":
                PlatformSDK.showExit(false);
                break;
            case "doExit":
                PlatformSDK.doExit();
                break;
            default:
                // Unknown names are only logged, and nothing is sent back to JS.
                Log.e(TAG, "未知的 JS 调用 " + method);
        }
    }

    // 通知 JS 层
    public static void emitEvent(String event, String data) {
        JsbBridge.sendToScript(event, data);
    }

    public static void emitEvent(String event) {
        // Events without data carry an empty string, not null.
        emitEvent(event, "");
    }

    // 设备的第一个非回环 IPv4 地址，没有时为 ""
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached both on SocketException and when no address qualifies.
        return "";
    }
}
