// 替身（stand-in）：yxmxtuc 渠道 SDK 的支付。这里不能付款：保存最后的订单与角色，并回答未支付。
package com.yxmxtuc;

import android.app.Activity;

import com.yxmxtuc.entity.GameRoleInfo;
import com.yxmxtuc.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    private OrderInfo lastOrder;
    private GameRoleInfo lastRole;

    public static Payment getInstance() {
        return instance;
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }

    public GameRoleInfo getLastRole() {
        return lastRole;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        lastOrder = order;
        lastRole = role;
        Platform.answerLater(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().getPayNotifier().onFailed("", "未支付", "支付");
            }
        });
    }
}
