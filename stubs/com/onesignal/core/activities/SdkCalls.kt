// Stand-in for the OneSignal SDK: records calls only.
package com.onesignal.core.activities

import sdkcalls.CallLog.log

class PermissionsActivity {
    companion object {
        fun a(t: PermissionsActivity, p: Array<String>, r: IntArray) = log(this, "a", t, p, r)
    }
}
