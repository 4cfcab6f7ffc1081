// Stand-in for the AppLovin Flutter plugin: records calls only.
package com.applovin.applovin_max;

import sdkcalls.CallLog;

public class AppLovinMAX {
    public static void a(channel.CallResult result, com.applovin.sdk.AppLovinCmpError error) { CallLog.log(AppLovinMAX.class, "a", result, error); }
}
