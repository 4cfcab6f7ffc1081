// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public interface l7_2 {
    void a(java.util.List list, com.startapp.sdk.ads.video.vast.VASTErrorCodes code);
}
