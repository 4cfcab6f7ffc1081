// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal;

import sdkcalls.CallLog;

public class fa_2 {
    public static Object a(fa_2 target, Throwable error) { CallLog.log(fa_2.class, "a", target, error); return null; }
}
