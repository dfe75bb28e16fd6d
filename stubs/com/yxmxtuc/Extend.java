// 替身（stand-in）：yxmxtuc 渠道 SDK 的扩展功能。读取清单中的 meta-data 配置，
// 只支持 105（实名认证查询），回答登录时填写的年龄。
package com.yxmxtuc;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    private static final Extend instance = new Extend();
    private static final int FUNCTION_REAL_NAME = 105;

    public static Extend getInstance() {
        return instance;
    }

    // 读取 application 的 meta-data；aapt 把纯数字的值存为 Integer，所以用 String.valueOf
    public String getExtrasConfig(String key) {
        Activity activity = Sdk.getInstance().getActivity();
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Extend", "读取 meta-data 失败", e);
            return null;
        }
    }

    public boolean isFunctionSupported(int functionType) {
        return functionType == FUNCTION_REAL_NAME;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        User user = User.getInstance();
        JSONObject result = new JSONObject();
        try {
            result.put("uid", user.getAccount());
            result.put("age", user.getAge());
            result.put("realName", user.getAge() > 0);
            result.put("resumeGame", true);
            result.put("other", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Platform.answerLater(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }
}
