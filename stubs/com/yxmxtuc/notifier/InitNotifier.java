// 替身（stand-in）：yxmxtuc 渠道 SDK 的 InitNotifier。
package com.yxmxtuc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String extra, String msg);
}
