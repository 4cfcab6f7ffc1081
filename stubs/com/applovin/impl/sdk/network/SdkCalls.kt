// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener
import sdkcalls.CallLog.log

class d_2
class e_2

class b_2 {
    companion object {
        fun e(t: b_2?, r: d_2?, l: AppLovinPostbackListener?) = log(this, "e", t, r, l)
    }
}
