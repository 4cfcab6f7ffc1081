// Stand-in for the AppLovin Flutter plugin: records calls only.
package com.applovin.applovin_max;

import sdkcalls.CallLog;

public class AppLovinMAXAdView {
    public static void a(AppLovinMAXAdView view, channel.IncomingCall call, channelbridge.ReplyResult result) { CallLog.log(AppLovinMAXAdView.class, "a", view, call, result); }
}
