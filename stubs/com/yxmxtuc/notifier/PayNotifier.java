// 替身（stand-in）：yxmxtuc 渠道 SDK 的 PayNotifier。
package com.yxmxtuc.notifier;

public interface PayNotifier {
    void onSuccess(String msg, String apiCode, String title);

    void onCancel(String errorMsg);

    void onFailed(String extra, String errorMsg, String title);
}
