// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal;

import sdkcalls.CallLog;

public class n8_2 {
    public static void a(n8_2 target, java.util.List list, com.startapp.sdk.ads.video.vast.VASTErrorCodes code) { CallLog.log(n8_2.class, "a", target, list, code); }
}
