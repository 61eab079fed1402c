/*
 * Turns a framework payment request into a game center online payment and reports the outcome to
 * the pay notifier registered with QuickSDK. pay stores the order id and order info, splits the
 * access key into a signature and a creation time, fills a MzBuyInfo and starts payOnline. Its
 * listener maps result codes onto paySuccessed, payCanceled and payFailed. Those callbacks,
 * getGoodsDes and getOrderId read the fields stored by the latest pay call, so pay must run first,
 * and a second pay call overwrites them.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 * <p>Description:支付适配.</p>
 */
public class PayAdapter implements IPayAdapter {
    private String logTag = "";

    /**
     * Server order id from the latest pay call. It may be empty, in which case getOrderId and the
     * buy info fall back to the CP order id.
     */
    private String orderId; //订单ID
    private OrderInfo orderInfo; //支付订单信息

    /**
     * 获取对象实例
     * @return 对象
     */
    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    public PayAdapter() {
        logTag = ActivityAdapter.logTag;
    }

    @Override
    public void charge(Activity activity, OrderInfo payInfo, GameRoleInfo gameInfo) {
    }

    /**
     * Joins a fixed callback base with the channel type, a slash and the product code from
     * AppConfig.
     */
    public String getCallbackURL() {
        StringBuilder url = new StringBuilder();
        url.append("http://callback.sdk.quicksdk.net/callback/").append(AppConfig.getInstance()
                .getChannelType()).append("/").append(AppConfig.getInstance().getProductCode());// 拼接callback_url
        return url.toString();
    }

    public String getGoodsDes() {
        StringBuilder goodsDes = new StringBuilder();
        // The count is added as a prefix only when it differs from 1: count 3 with goods name
        // "Gem" gives "3Gem", and count 1 gives "Gem".
        goodsDes.append(orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                .append(orderInfo.getGoodsName());
        return goodsDes.toString();
    }

    public String getOrderId() {
        if (!TextUtils.isEmpty(orderId)) {
            return orderId;
        } else {
            return orderInfo.getCpOrderID();
        }
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void pay(final Activity activity, String orderID, String accessKey, OrderInfo payInfo, GameRoleInfo gameInfo) {
        Log.d(logTag, "pay");
        // Stored first so the failure callbacks below read this order, and no earlier one.
        orderId = orderID;
        orderInfo = payInfo;
        if (payInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("\u6ca1\u6709\u8ba2\u5355\u4fe1\u606f");
            return;
        }

        try {
            // accessKey格式为 签名&创建时间
            String sign = accessKey.substring(0, accessKey.indexOf("&"));
            long time = Long.parseLong(accessKey.substring(accessKey.indexOf("&") + 1));
            Log.d(logTag, "pay　sign　=　" + sign);
            Log.d(logTag, "pay time = " + time);

            MzBuyInfo buyInfo = new MzBuyInfo();
            // The amount is cast to int, which drops any fraction, so 6.5 is sent as "6". The
            // subject is "购买" plus the same count prefix that getGoodsDes uses. The user id comes
            // from UserAdapter's current user info for this activity.
            buyInfo.setBuyCount(payInfo.getCount())                                     //购买数量
                    .setCpUserInfo("")                                                   //cp方订单信息
                    .setOrderAmount(String.valueOf((int) payInfo.getAmount()))  //订单总价
                    .setOrderId(TextUtils.isEmpty(orderID) ? payInfo.getCpOrderID(): orderID)                                             //cp方订单号
                    .setPerPrice(String.valueOf(payInfo.getPrice()))                  //单品价格
                    .setProductBody(payInfo.getGoodsName())                                 //商品描述
                    .setProductId(payInfo.getGoodsID())                                     //商品ID
                    .setProductSubject("购买" + (payInfo.getCount() == 1 ? "" : payInfo.getCount()) + payInfo.getGoodsName()).setProductUnit("")                                        //商品名称
                    .setSign(sign)                                                     //签名
                    .setSignType("md5")                                                 //签名方式
                    .setCreateTime(time)                                     //创建时间
                    .setAppid(AppConfig.getInstance().getConfigValue("channel_app_id"))          //AppId
                    .setUserUid(UserAdapter.getInstance().getUserInfo(activity).getUID())     //用户id
                    .setPayType(0);

            Log.d(logTag, "pay　amount　=　" + (int) payInfo.getAmount());
            Log.d(logTag, "pay　orderID　=　" + (TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID(): orderID));
            Log.d(logTag, "pay　price　=　" + payInfo.getPrice());
            Log.d(logTag, "pay　orderInfo.getGoodsID()　=　" + payInfo.getGoodsID());
            Log.d(logTag, "pay　orderInfo.getGoodsName()　=　" + payInfo.getGoodsName());
            Log.d(logTag, "pay　appid　=　" + AppConfig.getInstance().getConfigValue("channel_app_id"));
            Log.d(logTag, "pay　uid　=　" + UserAdapter.getInstance().getUserInfo(activity).getUID());

            MzGameCenterPlatform.payOnline(activity, buyInfo.toBundle(), new MzPayListener() {
                @Override
                public void onPayResult(int code, Bundle bundle, String msg) {
                    // Code 0 means success and 2 means cancel. Any other code is a failure
                    // carrying the message and code; for example, code 1 with "x" gives "支付失败:x,
                    // code:1".
                    switch (code) {
                        case 0:
                            paySuccessed();
                            break;
                        case 2:
                            payCanceled();
                            break;
                        default:
                            payFailed("支付失败:" + msg + ", code:" + code);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * Reports the CP order id of the stored order info. Each notifier call in this class is
     * skipped when no pay notifier is registered.
     */
    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(String error) {
        Log.e(logTag, "pay failed: " + error);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // With no order the CP order id is null. A null error is sent as an empty string.
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? null : orderInfo.getCpOrderID(), error == null ? "" : error, "");
        }
    }

    /**
     * Only reached from the catch block in pay, after its null check, so orderInfo is set here.
     * The exception message, which may be null, is passed on as the error.
     */
    public void payFailed(Throwable tr) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(tr);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), tr.getMessage(), "");
        }
    }

    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Passes the stored order id as it is, even when empty, together with the CP order id
            // and the order's extras params.
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();
    }
}
