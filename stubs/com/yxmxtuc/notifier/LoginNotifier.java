// 替身（stand-in）：yxmxtuc 渠道 SDK 的 LoginNotifier。
package com.yxmxtuc.notifier;

import com.yxmxtuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo result);

    void onCancel();

    void onFailed(String extra, String msg);
}
