// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.adview

import sdkcalls.CallLog.log

class a_2 {
    companion object {
        fun o(t: a_2?, s: String?, d: String?) = log(this, "o", t, s, d)
    }
}
