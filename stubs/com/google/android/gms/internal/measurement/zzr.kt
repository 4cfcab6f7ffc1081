// Stand-in for the measurement SDK's log forwarding interface: one call per log line.
package com.google.android.gms.internal.measurement

interface zzr {
    fun zza(level: Int, message: String, args: List<Any?>, fromService: Boolean, bothSides: Boolean)
}
