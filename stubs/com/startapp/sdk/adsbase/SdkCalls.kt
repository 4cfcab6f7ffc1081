// Stand-in for the StartApp SDK.
package com.startapp.sdk.adsbase

class Ad
