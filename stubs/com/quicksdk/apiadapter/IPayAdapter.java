package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Stand-in for the host game framework: a channel's payment. */
public interface IPayAdapter {
    void charge(Activity activity, OrderInfo payInfo, GameRoleInfo gameInfo);

    String getPayParams();

    void pay(Activity activity, String orderID, String accessKey, OrderInfo payInfo, GameRoleInfo gameInfo);
}
