// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk;

import sdkcalls.CallLog;

public class d_2 {
    public static void b(d_2 target, c_2.a_2 event) { CallLog.log(d_2.class, "b", target, event); }
}
