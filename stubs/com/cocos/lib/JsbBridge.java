// 替身（stand-in）：Cocos 引擎的 JsbBridge。这里没有 JS 引擎，脚本一侧由运行或测试的调用者扮演：
// sendToNative 调用原生注册的回调，setScriptCallback 设置的回调收到 sendToScript 发出的事件。
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback nativeCallback; // 原生一侧（JsJavaBridge 注册）
    private static ICallback scriptCallback; // 脚本一侧（调用者设置）

    public static void setCallback(ICallback callback) {
        nativeCallback = callback;
    }

    public static void setScriptCallback(ICallback callback) {
        scriptCallback = callback;
    }

    // 原生 -> JS
    public static void sendToScript(String arg0, String arg1) {
        Log.i("JsbBridge", "sendToScript " + arg0 + " " + arg1);
        // This stub hands the event only to the script callback and drops it when none is set;
        // Cocos delivers it to the JS engine.
        if (scriptCallback != null) scriptCallback.onScript(arg0, arg1);
    }

    // JS -> 原生
    public static void sendToNative(String arg0, String arg1) {
        if (nativeCallback != null) nativeCallback.onScript(arg0, arg1);
    }
}
