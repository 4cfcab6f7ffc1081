// Stand-in for the StartApp SDK.
package com.startapp.sdk.internal;

public class zf {
}
