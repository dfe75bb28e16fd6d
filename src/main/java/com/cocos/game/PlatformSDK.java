/*
 * Bridges the Cocos JS layer and a third-party Android game SDK, reached through the Sdk,
 * Platform, User, Payment and Extend singletons, with AppActivity.instance as the host activity.
 * jsInit reads settings from strings.xml, starts the SDK when isLocal is "0", sends device and
 * package data to JS, and starts orientation tracking. The SDK notifiers registered in initSDK
 * drive the state: a successful init calls loginSDK, and a successful login stores the user and
 * emits sdk_login. Static flags and two timers stop repeated init or login calls while one is
 * still pending. The other methods forward payment, role reports, exit and lifecycle calls to the
 * SDK.
 */
package com.cocos.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.yxmxtuc.BaseCallBack;
import com.yxmxtuc.Extend;
import com.yxmxtuc.Payment;
import com.yxmxtuc.Platform;
import com.yxmxtuc.Sdk;
import com.yxmxtuc.User;
import com.yxmxtuc.entity.GameRoleInfo;
import com.yxmxtuc.entity.OrderInfo;
import com.yxmxtuc.entity.UserInfo;
import com.yxmxtuc.notifier.ExitNotifier;
import com.yxmxtuc.notifier.InitNotifier;
import com.yxmxtuc.notifier.LoginNotifier;
import com.yxmxtuc.notifier.LogoutNotifier;
import com.yxmxtuc.notifier.PayNotifier;
import com.yxmxtuc.notifier.SwitchAccountNotifier;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the login state and timers are shared process-wide, and every caller
 * must first set AppActivity.instance, since nearly every method reads it.
 */
public class PlatformSDK {
    private static String TAG = "PlatformSDK";
    /**
     * timer1 limits the init-in-progress window to 5 seconds; timer2 limits the login-in-progress
     * window to 8 seconds. Each is nulled once it fires or is cancelled, so a null timer means no
     * pending timeout.
     */
    private static Timer timer1;
    private static Timer timer2;
    private static boolean isSdkIniting; // 是否正在初始化
    private static boolean isSdkInited;  // 是否初始化完成
    private static boolean isLogging; // 是否正在登录
    private static boolean isLogined; // 是否已经握手登录
    private static int _orientation = 0; // 当前屏幕旋转方向
    private static int realAge = 0; // 用户实名认证年齢
    private static boolean isRealName = false; // 是否实名认证
    private static boolean isFirstLogin = false; // 是否首次登录
    private static String userId = ""; // 用户ID
    private static String userToken = ""; // 用户Token
    private static String appName;
    /**
     * Public and overwritten in jsInit with the ChannelID extras value, so "0" holds only until
     * jsInit runs.
     */
    public static String channel = "0";
    private static String mDeviceId;
    private static int needCheckCount = 0;
    private static String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /*
     * 初始化，并将设备与包信息传给 JS 层
     */
    public static void jsInit(Activity activity) {
        // getRes resolves the name through getIdentifier. A missing string resource gives id 0,
        // and getString then throws Resources.NotFoundException, so every key read here must exist
        // in strings.xml.
        String res = getRes("isLocal");
        channel = Extend.getInstance().getExtrasConfig("ChannelID");
        // isLocal 为 "0" 时初始化 SDK
        if (res.equals("0")) {
            // Any isLocal value other than "0" skips the SDK entirely. JS still gets
            // native_inited, with that value passed as isDebug.
            initSDK();
        }
        /*
         * 获取包信息
         */
        String versionName = "";
        int versionCode = 0;
        // If the package lookup fails, versionName stays "" and versionCode stays 0, and the event
        // is still sent.
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 将所有信息传给 js 侧
        JSONObject data = new JSONObject();
        try {
            data.put("group", getRes("group"));
            data.put("pid", getRes("pid"));
            data.put("channel", channel);
            data.put("deviceProduct", Build.MANUFACTURER);
            data.put("deviceType", Build.MODEL);
            data.put("isDebug", res);
            data.put("versionName", versionName);
            data.put("versionCode", versionCode);
            data.put("packageName", activity.getPackageName());
            data.put("flag", getRes("flag"));
            data.put("ip", JsJavaBridge.getLocalIpAddress());
            data.put("mac", MyUtil.getMac(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Emitted whether or not the SDK was started; the SDK's own result arrives later as a
        // separate sdk_inited event.
        JsJavaBridge.emitEvent("native_inited", data.toString());
        // 初始化监听屏幕旋转
        initScreenOrient();
    }

    /*
     * SDK初始化
     */
    public static void initSDK() {
        // 防止初始化成功之前多次调用
        if (isSdkInited || isSdkIniting) {
            // Returns silently while an init is in flight or after one has succeeded, so only a
            // failed or timed-out init can be retried.
            return;
        }
        isSdkIniting = true;
        // 如果定时器1为空，重新实例化一个
        if (timer1 == null) {
            timer1 = new Timer();
        } else {
            timer1.cancel();
            timer1 = null;
        }
        // 5秒后解除初始化中状态
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs only if neither init notifier cancelled the timer within 5 seconds. It
                // clears isSdkIniting so a later initSDK or loginSDK can try again, while
                // isSdkInited stays false.
                Log.i(TAG, "计时器11已执行");
                isSdkIniting = false;
                timer1.cancel();
                timer1 = null;
            }
        }, 5000);

        /******************************************** SDK回调 ********************************************/
        /*
         *  初始化回调
         */
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SDK 初始化成功");
                // 初始化完成之后取消计时
                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }

                isSdkIniting = false;
                // 初始化成功标记为已初始化
                isSdkInited = true;
                // 1. 通知 JS 层初始化成功
                JSONObject data = new JSONObject();
                try {
                    data.put("code", 0);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                JsJavaBridge.emitEvent("sdk_inited", data.toString());
                // 2. 初始化成功之后直接调用登录方法
                loginSDK();
            }

            @Override
            public void onFailed(String extra, String msg) {
                Log.e(TAG, "SDK 初始化失败");
                // 初始化失败之后关闭计时
                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }

                // isSdkInited stays false here, so the next loginSDK call runs initSDK again
                // instead of logging in.
                isSdkIniting = false;
                // 1. 通知 JS 层初始化失败
                JSONObject data = new JSONObject();
                try {
                    data.put("code", -1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                JsJavaBridge.emitEvent("sdk_inited", data.toString());
            }
        });
        /*
         * 登录回调
         */
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo result) {
                Log.i(TAG, "SDK 登录成功");
                // 正在登录标识为 false
                isLogging = false;
                // 登录[成功] 时取消计时
                if (timer2 != null) {
                    timer2.cancel();
                    timer2 = null;
                }

                // The UID and token are kept for logined and are the values later emitted to JS;
                // pay and commitUserInfo do nothing while userId is empty.
                userId = result.getUID();
                userToken = result.getToken();
                // 通知 JS 层登录成功
                logined();
                // Real-name data arrives asynchronously after the sdk_login event, so that event
                // carries the isRealName and realAge from before this call (false and 0 on the
                // first login of a run).
                verifyRealName(AppActivity.instance);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "SDK 登录取消");
                // 正在登录标识为 false
                isLogging = false;
                // 登录[取消] 时取消计时
                if (timer2 != null) {
                    timer2.cancel();
                    timer2 = null;
                }
            }

            @Override
            public void onFailed(String extra, String msg) {
                Log.e(TAG, "SDK 登录失败");
                // 正在登录标识为 false
                isLogging = false;
                // 登录[失败] 时取消计时
                if (timer2 != null) {
                    timer2.cancel();
                    timer2 = null;
                }

                // 通知 JS 层登录失败
                JSONObject data = new JSONObject();
                try {
                    data.put("code", -1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Failure is reported with code -1 and no account fields.
                JsJavaBridge.emitEvent("sdk_login", data.toString());
            }
        });
        /*
         * 注销回调
         */
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SDK 注销账号成功");
                // Clears the stored user; whether JS is told depends on JsJavaBridge.isLogoutCB.
                logout();
            }

            @Override
            public void onFailed(String extra, String msg) {
                Log.e(TAG, "SDK 注销账号失败");
            }
        });
        /*
         * 切换账号回调
         */
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo result) {
                Log.i(TAG, "SDK 切换账号成功");
                // The new account replaces the old one in place and is re-sent to JS through
                // logined without a logout event. isRealName and realAge keep the previous
                // account's values.
                userId = result.getUID();
                userToken = result.getToken();
                // 登陆
                logined();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "SDK 切换账号取消");
            }

            @Override
            public void onFailed(String extra, String msg) {
                Log.e(TAG, "SDK 切换账号失败");
            }
        });
        /*
         * 支付回调
         */
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            // Payment results are only logged and never forwarded to JS, so the game must confirm
            // purchases some other way.
            @Override
            public void onSuccess(String msg, String apiCode, String title) {
                Log.i(TAG, "SDK 支付成功");
            }

            @Override
            public void onCancel(String errorMsg) {
                Log.i(TAG, "SDK 支付取消");
            }

            @Override
            public void onFailed(String extra, String errorMsg, String title) {
                Log.e(TAG, "SDK 支付失败");
            }
        });
        /*
         * 退出回调
         */
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SDK 退出成功");
                // After the SDK confirms exit, the activity is finished and the process is ended
                // with status 0.
                AppActivity.instance.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String errorMsg, String projectCode) {
                Log.e(TAG, "SDK 退出失败");
            }
        });
        /******************************************** SDK回调 ********************************************/
        // 调用初始化
        Sdk.getInstance().init(AppActivity.instance, getRes("productCode"), getRes("productKey"));
    }

    // 登录 sdk
    public static void loginSDK() {
        // Returns with no event when there is no host activity.
        if (AppActivity.instance == null) {
            return;
        }
        // 判断是否初始化完成，如果未初始化先进行初始化
        if (!isSdkInited) {
            Log.i(TAG, "SDK未初始化完成，等待登录");
            // Login is not queued here; it starts from InitNotifier.onSuccess if init succeeds.
            initSDK();
            return;
        }
        // 判断是否已经在登录
        if (isLogging) {
            Log.i(TAG, "sdk 登录中。。。");
            return;
        }
        // 如果已经登录，不重新登录
        if (isLogined) {
            // When already logged in, the stored session is re-sent to JS instead of opening the
            // SDK login again.
            logined();
            return;
        }
        // 设置为正在登陆中
        isLogging = true;
        // 如果定时器2为空，重新实例化一个
        if (timer2 == null) {
            timer2 = new Timer();
        } else {
            timer2.cancel();
            timer2 = null;
        }
        // 8秒后解除登录中状态
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // If no login callback arrives within 8 seconds, isLogging is cleared so the next
                // loginSDK call can start a new attempt.
                Log.i(TAG, "计时器222已执行");
                isLogging = false;
                timer2.cancel();
                timer2 = null;
            }
        }, 8000);

        User.getInstance().login(AppActivity.instance);
    }

    // 退出 sdk
    public static void logoutSDK() {
        // Asks the SDK to log out only when logged in; the state is cleared later by
        // LogoutNotifier calling logout.
        if (isLogined) {
            User.getInstance().logout(AppActivity.instance);
        }
    }

    // 登录成功
    public static void logined() {
        // 如果是未登录用户，不通知 JS 层登录
        if ("".equals(userId)) {
            return;
        }

        isLogined = true;

        JSONObject data = new JSONObject();
        try {
            data.put("code", 0);
            data.put("account", userId);
            data.put("token", userToken);
            data.put("isRealName",isRealName);
            data.put("realAge",realAge);
            data.put("isFirstLogin",isFirstLogin);
            // The flag is inverted: 0 means the SDK shows its own exit dialog and 1 means the game
            // must provide one, matching the branch in showExit.
            if (Platform.getInstance().isShowExitDialog()){
                data.put("isShowExit",0);
            }else {
                data.put("isShowExit",1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsJavaBridge.emitEvent("sdk_login", data.toString());
    }

    //切换账号
    public static void changeAccount() {
        // Clears the session but keeps isRealName and realAge, unlike logout, and tells JS through
        // sdk_account_changed.
        isLogined = false;
        userId = "";
        userToken = "";
        isFirstLogin = false;
        JsJavaBridge.emitEvent("sdk_account_changed");
    }

    // 退出成功
    public static void logout() {
        // Clears every piece of user state, including the real-name fields, so a later logined
        // reports the defaults until verifyRealName replies again.
        isLogined = false;
        userId = "";
        userToken = "";
        isRealName = false;
        realAge = 0;
        isFirstLogin = false;
        Log.i(TAG, "注销 11111" );
        // 首次注销只打开标记，之后的注销才通知 JS 层
        if (JsJavaBridge.isLogoutCB) {
            Log.i(TAG, "注销回调 js sdk_logout" );
            JsJavaBridge.emitEvent("sdk_logout");
        } else {
            JsJavaBridge.isLogoutCB = true;
        }
    }

    // 复制到剪切板
    public static void copyClipboard(String text) {
        ClipboardManager clipboard;
        // Must run with a valid AppActivity.instance; a null clipboard service leaves the
        // clipboard unchanged.
        clipboard = (ClipboardManager) AppActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        if (clipboard != null) clipboard.setPrimaryClip(clip);
    }

    // 手机屏幕旋转方向发生变化时通知 JS 层
    public static void statusBarOrientation(int newConfig) {
        // Repeated reports of the same orientation are dropped, so JS gets one orientation_change
        // per actual change. The initial stored value is 0, so a first report of 0 is also
        // dropped.
        if (PlatformSDK._orientation == newConfig) {
            return;
        } else {
            PlatformSDK._orientation = newConfig;
        }
        // The orientation is sent as its decimal string, for example 1 becomes "1".
        JsJavaBridge.emitEvent("orientation_change", Integer.toString(newConfig));
    }

    // 是否弹出游戏内退出界面
    static void showExit(boolean isBackPressed) {
        // When the SDK has its own exit dialog, the call goes straight to Sdk.exit. Otherwise a
        // native dialog asks first, and only its confirm button calls Sdk.exit; cancelling just
        // closes the dialog. The isBackPressed argument does not affect either branch.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(AppActivity.instance);
        } else {
            new AlertDialog.Builder(AppActivity.instance).setTitle("退出游戏")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(AppActivity.instance);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    // 直接退出，不要防二次确认
    static void doExit() {
        // Calls Sdk.exit with no dialog, for use when the game's own UI has already confirmed.
        Log.i(TAG, "调用游戏内部退出界面退出游戏");
        Sdk.getInstance().exit(AppActivity.instance);
    }

    // 支付
    public static void pay(JSONObject doData) {
        // 未登录（握手）先不执行支付
        if ("".equals(userId)) {
            return;
        }

        // Each getString, getInt or getLong throws JSONException if its key is missing or the
        // wrong type. The exception is only printed, so Payment.pay is not called and JS is not
        // told.
        try {

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            // 区服ID
            gameRoleInfo.setServerID(doData.getString("zoneId"));
            // 区服名称
            gameRoleInfo.setServerName(doData.getString("zoneName"));
            // 角色名称
            gameRoleInfo.setGameRoleName(doData.getString("roleName"));
            // 角色ID
            gameRoleInfo.setGameRoleID(doData.getString("roleId"));
            // 角色创建时间
            gameRoleInfo.setRoleCreateTime(doData.getLong("roleCreateTime") / 1000 + ""); // 时间戳，秒级
            // 角色等级
            gameRoleInfo.setGameUserLevel(doData.getString("roleLevel"));
            // VIP等级
            gameRoleInfo.setVipLevel("1");
            // 余额(元宝、贝壳等)
            gameRoleInfo.setGameBalance(doData.getString("balance"));
            // 工会名称
            gameRoleInfo.setPartyName(doData.getString("guildName"));

            OrderInfo order = new OrderInfo();
            // 游戏订单号
            order.setCpOrderID(doData.getString("orderId"));
            // 商品名称
            order.setGoodsName(doData.getString("productName"));
            // 购买物品的数量
            order.setCount(doData.getInt("count"));
            // 支付总金额
            order.setAmount(doData.getInt("price"));
            // 商品ID
            order.setGoodsID(doData.getString("productId"));
            // 商品描述
            order.setGoodsDesc(doData.getString("desc"));
            // 商品单价
            order.setPrice(doData.getInt("price"));
            // 扩展字段
            order.setExtrasParams(doData.getString("extra"));
            //调用SDK支付需要传入的参数是：  OrderInfo、GameRoleInfo
            Payment.getInstance().pay(AppActivity.instance, order, gameRoleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否显示实名认证
     */
    private static void verifyRealName(Activity activity) {
        // Runs on the UI thread; the Extend callback it registers may then fire on any thread the
        // SDK chooses.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "是否支持=========="+Extend.getInstance().isFunctionSupported(105));
                // When feature 105 is not supported, no verification runs and no
                // identity_verification event is sent.
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(activity,105, new BaseCallBack() {
                        @Override
                        public void onFailed(Object... objects) {

                        }
                        @Override
                        public void onSuccess(Object... objects) {
                            // Only the first callback argument is used, and it is cast to
                            // JSONObject.
                            if (objects != null && objects.length > 0) {
                                JSONObject jsonObject = (JSONObject) objects[0];
                                Log.d("json", "==========" +jsonObject.toString());
                                try {
                                    // The uid, resumeGame and other reads only check that the keys
                                    // exist. A missing key throws, the event is skipped, and any
                                    // fields already read stay stored.
                                    jsonObject.getString("uid");

                                    // Stored so the next logined call reports the verified age and
                                    // real-name flag.
                                    realAge = jsonObject.getInt("age");

                                    isRealName = jsonObject.getBoolean("realName");

                                    jsonObject.getBoolean("resumeGame");

                                    jsonObject.getString("other");

                                    // The SDK's JSON object is passed to JS as-is.
                                    JsJavaBridge.emitEvent("identity_verification",jsonObject.toString());

                                } catch (JSONException jsonException) {
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    // 上报角色信息
    public static void commitUserInfo(JSONObject doData) {
        // 未登录（握手）先不执行上报
        if ("".equals(userId)) {
            return;
        }

        // Every listed key must be present; one missing key skips the whole report and logs an
        // error.
        try {
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            // 区服ID
            gameRoleInfo.setServerID(doData.getString("zoneId"));
            // 区服名称
            gameRoleInfo.setServerName(doData.getString("zoneName"));
            // 角色名称
            gameRoleInfo.setGameRoleName(doData.getString("roleName"));
            // 角色ID
            gameRoleInfo.setGameRoleID(doData.getString("roleId"));
            // 游戏余额
            gameRoleInfo.setGameBalance(doData.getString("balance"));
            // VIP等级
            gameRoleInfo.setVipLevel(doData.getString("vipLv"));
            // 角色等级
            gameRoleInfo.setGameUserLevel(doData.getString("roleLevel"));
            // 工会名称
            gameRoleInfo.setPartyName(doData.getString("guildName"));
            // 工会ID
            gameRoleInfo.setPartyId(doData.getString("guildId"));
            // 角色创建时间
            gameRoleInfo.setRoleCreateTime(doData.getString("roleCreateTime"));
            // 性别
            gameRoleInfo.setGameRoleGender(doData.getString("sex"));
            // 战斗力
            gameRoleInfo.setGameRolePower(doData.getString("zhanli"));
            // 工会角色ID
            gameRoleInfo.setPartyRoleId(doData.getString("guildTitle"));
            // 工会角色名
            gameRoleInfo.setPartyRoleName("无");
            // 角色职业
            gameRoleInfo.setProfessionId(doData.getString("vocation"));
            // 职业名称
            gameRoleInfo.setProfession(doData.getString("vocationName"));
            // 好友ID列表
            gameRoleInfo.setFriendlist("无");

            // Any actionType other than 1, including 0, passes false to the SDK.
            if (doData.getInt("actionType") == 1) {
                // actionType 为 1 时传入 true
                User.getInstance().setGameRoleInfo(AppActivity.instance, gameRoleInfo, true);
            } else {
                User.getInstance().setGameRoleInfo(AppActivity.instance, gameRoleInfo, false);
            }
        } catch (JSONException e) {
            Log.e(TAG, "【-----上报错误-----】");
            e.printStackTrace();
        }
    }

    // 初始化手机屏幕旋转监听
    public static void initScreenOrient() {
        // The helper calls onChange with the new orientation, which goes through the duplicate
        // filter in statusBarOrientation.
        ScreenOrientationHelper helper = new ScreenOrientationHelper();
        helper.init(AppActivity.instance, new ScreenOrientationHelper.ScreenOrientationChangeListener() {
            @Override
            public void onChange(int orientation) {
                Log.i(TAG, "" + orientation);
                statusBarOrientation(orientation);
            }
        });
    }

    // 重启游戏
    public static void restart() {
        // getLaunchIntentForPackage returns the package's launch intent, and
        // FLAG_ACTIVITY_CLEAR_TOP makes it land on a fresh launcher activity.
        Intent intent = AppActivity.instance.getPackageManager().getLaunchIntentForPackage(AppActivity.instance.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppActivity.instance.finish();
        AppActivity.instance.startActivity(intent);
        // The shutdown hook fires the launch intent a second time while System.exit runs, for the
        // case where the first startActivity is lost when the process ends.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                Intent intent = AppActivity.instance.getPackageManager().getLaunchIntentForPackage(AppActivity.instance.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppActivity.instance.startActivity(intent);
            }
        });
        System.exit(0);
    }

    // 获取字符串（文件：strings.xml）
    public static String getRes(String id) {
        // Looks up the string resource by name in the app's own package, for example "pid" reads
        // R.string.pid.
        Resources resources = AppActivity.instance.getResources();
        return resources.getString(resources.getIdentifier(id, "string", AppActivity.instance.getPackageName()));
    }

    // onCreate
    public static void onCreate(Activity activity) {
        Sdk.getInstance().onCreate(activity);
        // Tells the SDK the game runs in portrait on every activity creation.
        Platform.getInstance().setIsLandScape(false);
    }

    // onStart
    public static void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    // onStop
    public static void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    // onRestart
    public static void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    // onResume
    public static void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    // onPause
    public static void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    // onDestroy
    public static void onDestroy(Activity activity) {
        // Cancelling both timers stops their tasks from firing after the activity is gone. The
        // login and init flags keep their current values.
        Sdk.getInstance().onDestroy(activity);

        // sdk销毁时，取消所有的计时器
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    // onSaveInstanceState
    public static void onSaveInstanceState(Bundle outState) {
    }

    // onActivityResult
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    // onNewIntent
    public static void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the SDK call takes no activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    // onBackPressed
    public static void onBackPressed() {
        // SDK 登录中返回时，停止登录
        if (isLogging) {
            if (timer2 != null) {
                timer2.cancel();
                timer2 = null;
            }
            isLogging = false;
        }
    }

    // 隐私政策同意
    public static void doAgreenPivacy(Activity activity) {

    }

    // onConfigurationChanged
    public static void onConfigurationChanged(Configuration newConfig) {
    }

    // onRequestPermissionsResult
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void switchToolBar(Activity activity, boolean showToolBar){
    }
}
