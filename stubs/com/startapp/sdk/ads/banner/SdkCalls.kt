// Stand-in for the StartApp SDK.
package com.startapp.sdk.ads.banner

interface BannerListener
