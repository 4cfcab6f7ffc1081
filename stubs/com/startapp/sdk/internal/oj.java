// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public interface oj {
    void a(int value);
}
