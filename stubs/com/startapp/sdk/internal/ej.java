// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public interface ej {
    void a(String value);
}
