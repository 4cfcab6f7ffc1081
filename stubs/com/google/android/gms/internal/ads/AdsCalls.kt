// Stand-in for the Google Mobile Ads SDK: records calls only.
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import sdkcalls.CallLog.log

interface zzfnd {
    fun zza(code: Int, startMillis: Long)

    fun zzb(code: Int, startMillis: Long, detail: String?)
}

interface zzapf {
    fun zza(result: zzapk?)
}

interface zzfrv {
    fun zza(event: zzfru)
}

class zzapk

class zzbzf {
    fun zzd(result: zzapk?) = log(this, "zzd", result)
}

class zzfru(private val code: Int, private val sessionId: String?) {
    fun zza() = code

    fun zzb() = sessionId
}

object zzbby {
    val zzlx = Any()
}

object zzbza {
    // The ads executor: one daemon thread.
    val zzf: Executor = Executors.newSingleThreadExecutor { Thread(it, "ads").apply { isDaemon = true } }
}
