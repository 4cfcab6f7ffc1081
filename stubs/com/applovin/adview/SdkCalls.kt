// Stand-in for the AppLovin SDK.
package com.applovin.adview

class AppLovinAdView
class AppLovinFullscreenAdViewObserver
class AppLovinAdViewDisplayErrorCode
interface AppLovinAdViewEventListener
