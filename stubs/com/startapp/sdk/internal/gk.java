// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public interface gk {
    Object a(Object error);
}
