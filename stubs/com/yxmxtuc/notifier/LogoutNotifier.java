// 替身（stand-in）：yxmxtuc 渠道 SDK 的 LogoutNotifier。
package com.yxmxtuc.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String extra, String msg);
}
