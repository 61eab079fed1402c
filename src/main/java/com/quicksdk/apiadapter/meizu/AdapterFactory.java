/*
 * Gives the framework this channel's adapters, one for each role: activity lifecycle, extra
 * functions, payment, SDK init and exit, and user. Each method returns that adapter's single
 * lazily created instance, so repeated calls share the same state.
 */
package com.quicksdk.apiadapter.meizu;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

/**
 * <p>Description:渠道对象管理类.</p>
 */
public class AdapterFactory implements IAdapterFactory {

    @Override
    public IActivityAdapter adtActivity() {
        return ActivityAdapter.getInstance();
    }

    @Override
    public IExtendAdapter adtExtend() {
        return ExtendAdapter.getInstance();
    }

    @Override
    public IPayAdapter adtPay() {
        return PayAdapter.getInstance();
    }

    @Override
    public ISdkAdapter adtSdk() {
        return SdkAdapter.getInstance();
    }

    @Override
    public IUserAdapter adtUser() {
        return UserAdapter.getInstance();
    }
}
