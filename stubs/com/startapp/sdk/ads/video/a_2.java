// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.ads.video;

import sdkcalls.CallLog;

public class a_2 {
    public static void a(com.startapp.sdk.internal.zf target, String value) { CallLog.log(a_2.class, "a", target, value); }

    public void b(int value) { CallLog.log(this, "b", value); }
}
