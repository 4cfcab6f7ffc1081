// Stand-in for the AppLovin SDK.
package com.applovin.mediation

interface MaxAd
interface MaxError
interface MaxAdReviewListener
