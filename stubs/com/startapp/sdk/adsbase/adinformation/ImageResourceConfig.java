// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.adsbase.adinformation;

import sdkcalls.CallLog;

public class ImageResourceConfig {
    public void a(android.graphics.Bitmap bitmap, int size) { CallLog.log(this, "a", bitmap, size); }
}
