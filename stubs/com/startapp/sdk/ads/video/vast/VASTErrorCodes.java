// Stand-in for the StartApp SDK.
package com.startapp.sdk.ads.video.vast;

public class VASTErrorCodes {
}
