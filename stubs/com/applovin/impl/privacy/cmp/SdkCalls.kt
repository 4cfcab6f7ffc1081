// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.privacy.cmp

import com.applovin.impl.k0_2
import com.google.android.ump.FormError
import sdkcalls.CallLog.log

class a_2 {
    class a_3

    companion object {
        fun d(k: k0_2?, a: a_2.a_3?, f: a_2?, e: FormError?) = log(this, "d", k, a, f, e)
    }
}
