// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal;

import sdkcalls.CallLog;

public class o8_2 {
    public void a(java.util.List list, com.startapp.sdk.ads.video.vast.VASTErrorCodes code) { CallLog.log(this, "a", list, code); }
}
