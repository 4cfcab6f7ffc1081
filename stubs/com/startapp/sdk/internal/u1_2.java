// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal;

import sdkcalls.CallLog;

public class u1_2 {
    public Object a(Throwable error) { CallLog.log(this, "a", error); return null; }
}
