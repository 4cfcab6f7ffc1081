// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk

import sdkcalls.CallLog.log

class k

class EventServiceImpl {
    companion object {
        fun b(t: EventServiceImpl?, s: String?, p: Map<String, String>?, d: Map<String, Any>?) = log(this, "b", t, s, p, d)
    }
}
