// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.impl.i_2
import com.applovin.impl.z2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import sdkcalls.CallLog.log

class a_2 {
    class a_3
}

class MaxAdViewImpl {
    companion object {
        fun l(t: MaxAdViewImpl?, a: a_2.a_3?, i: i_2?) = log(this, "l", t, a, i)
    }
}

class MaxFullscreenAdImpl {
    class b_2 {
        companion object {
            fun a(t: b_2?, z: z2_2?, ad: MaxAd?) = log(this, "a", t, z, ad)
            fun b(t: b_2?, s: String?, e: MaxError?) = log(this, "b", t, s, e)
        }
    }

    companion object {
        fun p(t: MaxFullscreenAdImpl?, a: Activity?, c: Context?, i: i_2?) = log(this, "p", t, a, c, i)
        fun d(t: MaxFullscreenAdImpl?, s: String?, d: String?, a: Activity?) = log(this, "d", t, s, d, a)
    }
}
