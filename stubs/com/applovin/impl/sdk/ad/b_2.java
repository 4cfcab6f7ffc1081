// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk.ad;

import sdkcalls.CallLog;

public class b_2 {
    public static Object I(d_2 ad, com.applovin.impl.f5_2 value) { CallLog.log(b_2.class, "I", ad, value); return null; }
}
