// Stand-in for the OneSignal SDK: records calls only.
package com.onesignal.core.internal.application.impl

import sdkcalls.CallLog.log

class a_2 {
    companion object {
        fun a(t: a_2, r: Runnable, o: a_2) = log(this, "a", t, r, o)
    }
}
