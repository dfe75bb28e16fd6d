// 替身（stand-in）：yxmxtuc 渠道 SDK 的 ExitNotifier。
package com.yxmxtuc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String errorMsg, String projectCode);
}
