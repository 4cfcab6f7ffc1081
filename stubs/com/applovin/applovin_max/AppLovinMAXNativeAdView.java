// Stand-in for the AppLovin Flutter plugin: records calls only.
package com.applovin.applovin_max;

import sdkcalls.CallLog;

public class AppLovinMAXNativeAdView {
    public static void a(AppLovinMAXNativeAdView view, channel.IncomingCall call, channelbridge.ReplyResult result) { CallLog.log(AppLovinMAXNativeAdView.class, "a", view, call, result); }
}
