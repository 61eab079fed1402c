package com.meizu.gamesdk.model.model;

import android.os.Bundle;

/** Stand-in for the channel game SDK: the buy info that payOnline takes, every value set kept in its bundle. */
public class MzBuyInfo {
    private final Bundle values = new Bundle();

    public MzBuyInfo setBuyCount(int count) {
        values.putInt("buyCount", count);
        return this;
    }

    public MzBuyInfo setCpUserInfo(String info) {
        return put("cpUserInfo", info);
    }

    public MzBuyInfo setOrderAmount(String amount) {
        return put("orderAmount", amount);
    }

    public MzBuyInfo setOrderId(String orderId) {
        return put("orderId", orderId);
    }

    public MzBuyInfo setPerPrice(String price) {
        return put("perPrice", price);
    }

    public MzBuyInfo setProductBody(String body) {
        return put("productBody", body);
    }

    public MzBuyInfo setProductId(String productId) {
        return put("productId", productId);
    }

    public MzBuyInfo setProductSubject(String subject) {
        return put("productSubject", subject);
    }

    public MzBuyInfo setProductUnit(String unit) {
        return put("productUnit", unit);
    }

    public MzBuyInfo setSign(String sign) {
        return put("sign", sign);
    }

    public MzBuyInfo setSignType(String signType) {
        return put("signType", signType);
    }

    public MzBuyInfo setCreateTime(long time) {
        values.putLong("createTime", time);
        return this;
    }

    public MzBuyInfo setAppid(String appId) {
        return put("appid", appId);
    }

    public MzBuyInfo setUserUid(String uid) {
        return put("userUid", uid);
    }

    public MzBuyInfo setPayType(int payType) {
        values.putInt("payType", payType);
        return this;
    }

    public Bundle toBundle() {
        return new Bundle(values);
    }

    private MzBuyInfo put(String key, String value) {
        values.putString(key, value);
        return this;
    }
}
