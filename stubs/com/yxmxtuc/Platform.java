// 替身（stand-in）：yxmxtuc 渠道 SDK 的 Platform。真实 SDK 无法在此获得；这里保存游戏设置的各个回调，
// 其它替身类通过这些 getter 回调游戏。
package com.yxmxtuc;

import android.os.Handler;
import android.os.Looper;

import com.yxmxtuc.notifier.ExitNotifier;
import com.yxmxtuc.notifier.InitNotifier;
import com.yxmxtuc.notifier.LoginNotifier;
import com.yxmxtuc.notifier.LogoutNotifier;
import com.yxmxtuc.notifier.PayNotifier;
import com.yxmxtuc.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    private boolean isLandScape;

    public static Platform getInstance() {
        return instance;
    }

    // SDK 的回答稍后在主线程发出，如同真实 SDK 在自己的界面之后回答
    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    // 替身没有自己的退出界面，由游戏弹出确认框
    public boolean isShowExitDialog() {
        return false;
    }

    public void setIsLandScape(boolean landScape) {
        isLandScape = landScape;
    }
}
