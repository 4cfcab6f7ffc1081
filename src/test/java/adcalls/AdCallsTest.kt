/*
 * Robolectric tests of task and adapter dispatch by kind number. One test drives many
 * DispatchTask, TaskDispatcher, ActionAdapter and TaggedDelegate calls and compares the recorded
 * CallLog to one expected string. The others check elapsed-time reporting, and overlay event
 * delivery with session reset.
 */
package adcalls

import adtracking.*
import app.dispatch.DispatchTask
import app.tagged.TaggedDelegate
import app.transport.ActionAdapter
import com.google.android.gms.internal.ads.*
import com.startapp.sdk.internal.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCallsTest {
    /**
     * Shared kind-0 adapter with no target, reused for every call that needs none.
     */
    private val nullTarget = adapter(null, 0)
    private fun adapter(target: Any?, kind: Int) = ActionAdapter(target, kind)

    @Test fun forwardsToSdk() {
        // CallLog is static and shared, so clearing it first keeps calls from other tests out of
        // the expected string.
        sdkcalls.CallLog.calls.clear()
        val o = com.onesignal.core.internal.application.impl.a_2()
        DispatchTask(com.onesignal.core.activities.PermissionsActivity(), arrayOf("p"), intArrayOf(1), 4).run()
        // Kinds 7 through 25, then 27 and -1, each run with all-null arguments.
        for (t in (7..25) + 27 + -1) DispatchTask(null, null, null, t).run()
        DispatchTask(o, Thread(), o, 26).run()
        DispatchTask(ed(), "a", "b", 28).run()
        // Only kind 11 gets a FormError, which shows up as a_2.d/FormError in the expected log.
        for (k in 5..17) app.tasks.TaskDispatcher(null, if (k == 11) com.google.android.ump.FormError() else null, null, null, k).run()
        adapter(null, 17).a(Error())
        adapter(t1_2(), 21).a(Error())
        adapter(u1_2(), 0).a(Error())
        nullTarget.apply(null)
        adapter(null, 23).onApplyInsets(null, null)
        nullTarget.onApplyInsets(null, null)
        nullTarget.onCompleted(null)
        adapter(null, 10).onMethodCall(null, null)
        nullTarget.onMethodCall(null, null)
        nullTarget.onUserEarnedReward(null)
        adapter(com.startapp.sdk.ads.video.a_2(), 0).a(5)
        adapter(com.startapp.sdk.adsbase.adinformation.ImageResourceConfig(), 0).a(null, 2)
        nullTarget.a(com.applovin.impl.sdk.c_2.a_2())
        nullTarget.a("s")
        adapter(null, 18).a(null, null)
        adapter(o8_2(), 0).a(null, null)
        TaggedDelegate(zzbzf(), 0).zza(zzapk())
        // Each call renders as the type name after its last '.' or '$', a dot and the method, then
        // '/' plus each non-null argument. Strings and ints appear by value, others by simple
        // class name, e.g. a(5) on the a_2 adapter logs a_2.b/5.
        assertEquals("PermissionsActivity.a/PermissionsActivity/String[]/int[] a_2.o c4_2.g c4_2.a d2_2.b e1.b e1.a h7_2.b i8_2.d l8_2.d " +
        "MaxAdViewImpl.l b_2.a b_2.b n5_2.e q2.Q q4.a b_2.e ImageViewUtils.g v1_2.l y0_2.b d7_2.b j1_2.a " +
        "a_2.a/a_2/Thread/a_2 ed.a/a/b d2_2.a e1.c j_2.a m2_2.e MaxFullscreenAdImpl.p MaxFullscreenAdImpl.d a_2.d/FormError " +
        "q1_2.e q2.j EventServiceImpl.b c_2.b ImageViewUtils.e a0_2.a fa_2.a/Error t1_2.a/Error u1_2.a/Error b_2.I " +
        "AndroidWebViewContainer.b WebView.a AppLovinMAX.a AppLovinMAXAdView.a AppLovinMAXNativeAdView.a s7_2.a a_2.b/5 " +
        "ImageResourceConfig.a/2 d_2.b/a_2 a_2.a/s n8_2.a o8_2.a zzbzf.zzd/zzapk", sdkcalls.CallLog.calls.joinToString(" ") { c ->
            c.type.split('.', '$').last() + "." + c.method + c.args.filterNotNull().joinToString("") {
                "/" + if (it is String || it is Int) it else it.javaClass.simpleName
            }
        })
    }

    @Test fun timesRequests() {
        val got = mutableListOf<String>()
        // Starting 5000 ms back makes each elapsed time divide down to 5 seconds, as long as the
        // run takes under a second.
        val start = System.currentTimeMillis() - 5000
        TaggedDelegate(RequestTimer(object : TimingReporter {
            override fun zzd(code: Int, elapsedMillis: Long) { got += "$code ${elapsedMillis / 1000}" }
            override fun zze(code: Int, elapsedMillis: Long, detail: String?) { got += "$code ${elapsedMillis / 1000} $detail" }
        }), 0).run { zza(1, start); zzb(2, start, "x") }
        // zza reports through zzd, and zzb through zze with its detail.
        assertEquals(listOf("1 5", "2 5 x"), got)
    }

    @Test fun overlayEvents() {
        val got = mutableListOf<String>()
        // The listener strips the onLMDOverlay prefix, so an event named onLMDOverlayOpened with
        // no params records as Opened{}.
        val c = overlays.OverlayController { e, m -> got += e.removePrefix("onLMDOverlay") + m }
        val d = TaggedDelegate(c, 0)
        val flags = config.AdsConfig.instance.flags.values
        d.zza(zzfru(8152, "s1"))
        // sessionId still ends as s1, so the 8153 message sent under this flag did not replace it.
        flags[zzbby.zzlx] = true
        d.zza(zzfru(8153, "s2"))
        // Clearing the shared flags keeps the setting out of the later messages and other tests.
        flags.clear()
        // Only 8162 carries params to the listener, recorded as error=8162.
        for (k in listOf(8155, 8154, 8162)) d.zza(zzfru(k, ""))
        // Waiting on an empty task submitted to zzbza.zzf lets the work queued ahead of it on that
        // executor finish before the assertion.
        java.util.concurrent.FutureTask {}.also(zzbza.zzf::execute).get()
        assertEquals("s1 Opened{} Clicked{} Close{} FailedToOpen{error=8162}",
            "${c.sessionId} " + got.joinToString(" "))
        c.session = d
        c.active = true
        // With a session set and active true, this message resets sessionId, session and active,
        // as the next assertion shows.
        d.zza(zzfru(8157, null))
        assertEquals("null null false", "${c.sessionId} ${c.session} ${c.active}")
    }
}
