/*
 * Hosts the game on CocosActivity and hands each lifecycle, result, permission, intent and
 * configuration callback to PlatformSDK once the superclass has handled it. The static instance is
 * the handle other classes use to reach the activity, and each newly created activity overwrites
 * it. After PlatformSDK.onCreate has run, JsJavaBridge.init registers the JS callback, which
 * routes every script call through instance.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * 游戏的启动 Activity：把生命周期转给 PlatformSDK，并注册与 JS 层的桥。
 */
public class AppActivity extends CocosActivity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PlatformSDK 的大部分方法读取 instance，必须最先设置
        instance = this;
        super.onCreate(savedInstanceState);
        PlatformSDK.onCreate(this);
        // Must come after instance is assigned, because the registered callback calls
        // AppActivity.instance.runOnUiThread for every JS call.
        JsJavaBridge.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformSDK.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlatformSDK.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformSDK.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformSDK.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlatformSDK.onDestroy(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PlatformSDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PlatformSDK.onNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlatformSDK.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlatformSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 返回键：停止进行中的登录，再弹出游戏的退出确认（不调用 super，否则不询问就关闭游戏）
    @Override
    public void onBackPressed() {
        PlatformSDK.onBackPressed();
        // Passes true here, whereas a showExit call arriving from JS passes false.
        PlatformSDK.showExit(true);
    }
}
