// Stand-in for the Unity Ads SDK: records calls only.
package com.unity3d.ads.adplayer;

import android.view.View;

import viewinsets.InsetsCompat;

import sdkcalls.CallLog;

public class AndroidWebViewContainer {
    public static InsetsCompat b(AndroidWebViewContainer target, View view, InsetsCompat insets) {
        CallLog.log(AndroidWebViewContainer.class, "b", target, view, insets);
        return insets;
    }
}
