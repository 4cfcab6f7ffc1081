// Stand-in for the Unity Ads SDK: records calls only.
package com.unity3d.services.core.webview;

import android.view.View;

import viewinsets.InsetsCompat;

import sdkcalls.CallLog;

public class WebView {
    public static InsetsCompat a(WebView target, View view, InsetsCompat insets) {
        CallLog.log(WebView.class, "a", target, view, insets);
        return insets;
    }
}
