// Stand-in for a bundled runnable: kind 17 answers with the initialized app.
package com.startapp.sdk.internal

import com.google.android.gms.tasks.TaskCompletionSource

class F_2(a: Any?, val b: Any?, val c: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            17 -> {
                val source = c as TaskCompletionSource<Any?>
                try {
                    val app = b as J4.h_2
                    val o = app.options
                    val name = app.name
                    val options = s9.e_2(o.apiKey, o.appId, o.senderId, o.projectId, s9.d_2.c[name], o.databaseUrl, o.bucket, o.trackingId)
                    source.setResult(s9.f_2(name, options))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
