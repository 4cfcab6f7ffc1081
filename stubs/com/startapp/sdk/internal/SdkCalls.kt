// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal

import android.content.Context
import android.view.View
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import sdkcalls.CallLog.log

class d7_2 {
    companion object {
        fun b(t: d7_2?, l: List<String>?, m: Map<String?, d7_2?>?) = log(this, "b", t, l, m)
    }
}

class ed {
    fun a(s: String?, d: String?, o: Any?) = log(this, "a", s, d, o)
}

class j1_2 {
    companion object {
        fun a(c: Context?, l: BannerListener?, v: View?) = log(this, "a", c, l, v)
    }
}

class a0_2 {
    companion object {
        fun a(c: Context?, l: AdEventListener?, ad: Ad?, e: String?) = log(this, "a", c, l, ad, e)
    }
}
