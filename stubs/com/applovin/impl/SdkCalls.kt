// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinPostbackListener
import handles.SessionHandle
import java.util.concurrent.Executor
import org.json.JSONObject
import sdkcalls.CallLog.log

class c2_2
class b5_2
class z2_2
class i_2
class b_2
class u0_2
class k0_2
class a5_2 {
    class a_2
}

class c4_2 {
    companion object {
        fun g(t: c4_2?, v: View?, l: List<d2_2?>?) = log(this, "g", t, v, l)
        fun a(t: c4_2?, s: String?, r: Runnable?) = log(this, "a", t, s, r)
    }
}

class d2_2 {
    companion object {
        fun b(t: d2_2?, r: c2_2?, l: List<d2_2?>?) = log(this, "b", t, r, l)
        fun a(t: d2_2?, s: String?, r: c2_2?, j: JSONObject?) = log(this, "a", t, s, r, j)
    }
}

class e1 {
    companion object {
        fun b(t: e1?, ad: com.applovin.impl.sdk.ad.b_2?, h: SessionHandle?) = log(this, "b", t, ad, h)
        fun a(t: e1?, l: List<String>?, h: SessionHandle?) = log(this, "a", t, l, h)
        fun c(t: e1?, v: com.applovin.impl.adview.a_2?, a: Activity?, s: String?) = log(this, "c", t, v, a, s)
    }
}

class h7_2 {
    companion object {
        fun b(k: com.applovin.impl.sdk.k?, s: String?, ad: com.applovin.impl.sdk.ad.b_2?) = log(this, "b", k, s, ad)
    }
}

class i8_2 {
    companion object {
        fun d(t: i8_2?, r: com.applovin.impl.sdk.network.e_2?, l: AppLovinPostbackListener?) = log(this, "d", t, r, l)
    }
}

class l8_2 {
    companion object {
        fun d(w: WebView?, s: String?, q: q4?) = log(this, "d", w, s, q)
    }
}

class n5_2 {
    companion object {
        fun e(t: n5_2?, b: b5_2?, a: a5_2.a_2?) = log(this, "e", t, b, a)
    }
}

class q2 {
    companion object {
        fun Q(l: MaxAdReviewListener?, s: String?, ad: MaxAd?) = log(this, "Q", l, s, ad)
        fun j(l: AppLovinAdViewEventListener?, ad: AppLovinAd?, v: AppLovinAdView?, c: AppLovinAdViewDisplayErrorCode?) = log(this, "j", l, ad, v, c)
    }
}

class q4 {
    class b_2

    companion object {
        fun a(t: q4?, e: Executor?, b: q4.b_2?) = log(this, "a", t, e, b)
    }
}

class v1_2 {
    companion object {
        fun l(t: v1_2?, b: b_2?, q: q4?) = log(this, "l", t, b, q)
    }
}

class y0_2 {
    companion object {
        fun b(t: y0_2?, u: u0_2?, a: Activity?) = log(this, "b", t, u, a)
    }
}

class j_2 {
    class b_2

    companion object {
        fun a(t: j_2?, b: j_2.b_2?, s: String?, d: String?) = log(this, "a", t, b, s, d)
    }
}

class m2_2 {
    companion object {
        fun e(t: m2_2?, a: Activity?, o: AppLovinFullscreenAdViewObserver?, c: ViewGroup?) = log(this, "e", t, a, o, c)
    }
}

class q1_2 {
    companion object {
        fun e(t: q1_2?, s: String?, d: String?, e: Throwable?) = log(this, "e", t, s, d, e)
    }
}
