// Stand-in for the AppLovin SDK.
package com.applovin.sdk

interface AppLovinAd
interface AppLovinPostbackListener
