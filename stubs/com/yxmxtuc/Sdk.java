// 替身（stand-in）：yxmxtuc 渠道 SDK 的 Sdk 入口。初始化检查产品参数后回答，生命周期调用不做任何事。
package com.yxmxtuc;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    private static final Sdk instance = new Sdk();
    private Activity activity;

    public static Sdk getInstance() {
        return instance;
    }

    Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Platform.answerLater(new Runnable() {
            @Override
            public void run() {
                if (productCode.isEmpty() || productKey.isEmpty()) {
                    Platform.getInstance().getInitNotifier().onFailed("", "productCode 或 productKey 为空");
                } else {
                    Platform.getInstance().getInitNotifier().onSuccess();
                }
            }
        });
    }

    public void exit(Activity activity) {
        Platform.answerLater(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().getExitNotifier().onSuccess();
            }
        });
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
