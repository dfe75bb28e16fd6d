// 替身（stand-in）：yxmxtuc 渠道 SDK 的 BaseCallBack。
package com.yxmxtuc;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
