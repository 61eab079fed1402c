package com.quicksdk.apiadapter;

/** Stand-in for the host game framework: how the host gets a channel's adapters. */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
