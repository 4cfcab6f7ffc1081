// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public interface h2_2 {
    void a(android.graphics.Bitmap bitmap, int size);
}
