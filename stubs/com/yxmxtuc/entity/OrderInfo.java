// 替身（stand-in）：yxmxtuc 渠道 SDK 的 OrderInfo，游戏交给 SDK 支付的订单。
package com.yxmxtuc.entity;

public class OrderInfo {
    private String cpOrderID;
    private String goodsName;
    private int count;
    private int amount;
    private String goodsID;
    private String goodsDesc;
    private int price;
    private String extrasParams;

    public void setCpOrderID(String value) {
        cpOrderID = value;
    }

    public void setGoodsName(String value) {
        goodsName = value;
    }

    public void setCount(int value) {
        count = value;
    }

    public void setAmount(int value) {
        amount = value;
    }

    public void setGoodsID(String value) {
        goodsID = value;
    }

    public void setGoodsDesc(String value) {
        goodsDesc = value;
    }

    public void setPrice(int value) {
        price = value;
    }

    public void setExtrasParams(String value) {
        extrasParams = value;
    }

    public int getCount() {
        return count;
    }
}
