/*
 * Runs one deferred operation, chosen by an integer tag, on three captured objects, so a single
 * Runnable class can be queued for many unrelated jobs. The constructor only stores the objects;
 * run casts them to the types its branch expects, so a wrong pairing fails only when the task
 * runs. Tags 0 to 3 and 5 do their work inline, while the other branches pass the three objects
 * straight to a method of another class. Only tasks built through the secondary constructor carry
 * a callback, and only the tag-5 branch reports to it.
 */
package app.dispatch

import analytics.QueueTracker
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.f_2

import callbacks.IndexedCallback
import channels.MessageChannel
import collect.FrozenList
import collect.ListBuilder
import com.applovin.impl.a5_2
import com.applovin.impl.b5_2
import com.applovin.impl.c2_2
import com.applovin.impl.c4_2
import com.applovin.impl.d2_2
import com.applovin.impl.e1
import com.applovin.impl.h7_2
import com.applovin.impl.i8_2
import com.applovin.impl.l8_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n5_2
import com.applovin.impl.q2
import com.applovin.impl.q4
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v1_2
import com.applovin.impl.y0_2
import com.applovin.impl.z2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.onesignal.core.activities.PermissionsActivity
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.internal.d7_2
import com.startapp.sdk.internal.ed
import com.startapp.sdk.internal.j1_2
import handles.SessionHandle
import listeners.ScheduleCallback
import runtime.Event
import runtime.EventContext
import scheduling.EventScheduler
import session.SessionEntry
import session.SessionEvents
import support.GuardedTask
import support.PeriodId
import webview.ReplyHandler
import webview.WebViewClientProxy

import java.util.concurrent.Executor

/**
 * Runnable that performs one of several deferred calls, selected by [tag],
 * on the captured [target], [value] and [extra].
 */
class DispatchTask(val target: Any?, val value: Any?, val extra: Any?, val tag: Int) : Runnable {

    // Told of the outcome of a tag-5 task; null for tasks built through the primary constructor.
    private var callback: ScheduleCallback? = null

    /**
     * Fixes the tag at 5 and stores the scheduler, context and event as target, value and extra;
     * callback is assigned after the primary constructor has run, so only this route gives a task
     * a callback.
     */
    constructor(scheduler: EventScheduler, context: EventContext, callback: ScheduleCallback, event: Event) :
        this(scheduler, context, event, 5) {
        this.callback = callback
    }

    override fun run() {
        // Each branch casts target, value and extra itself; any tag not listed below, including
        // negative ones or values above 28, falls through to the final branch.
        when (tag) {
            0 -> {
                val periodQueue = target as PeriodQueue
                // The list is built here, at run time, so it holds what the builder contained when
                // the task ran rather than when it was queued.
                val periods = (value as ListBuilder).build()
                val collector = periodQueue.analyticsCollector
                // The non-null assertion throws if the collector has no player yet.
                val player = collector.player!!
                val tracker = collector.queueTracker
                tracker.queue = FrozenList.copyOf(periods)
                // With an empty list the earlier playing and reading periods stay as they were;
                // with [p0, p1] the playing period becomes p0 and the reading period becomes
                // extra.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods[0] as PeriodId
                    tracker.readingPeriod = extra as PeriodId
                }
                // An existing current period is kept, and a new one is looked up only when none is
                // set.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player, tracker.queue, tracker.playingPeriod, tracker.period
                    )
                }
                // Timelines are refreshed on every run of this branch, even when the list was
                // empty.
                tracker.updateTimelines(player.currentTimeline())
            }
            1 -> {
                // Each send gets its own callback and reply handler; this branch and the next
                // differ only in the request type, the channel name and the handler's second
                // argument (13 here, 14 there).
                val callback = IndexedCallback(4)
                val client = target as WebViewClientProxy
                val api = client.api
                val webView = value as WebView
                val request = extra as ClientCertRequest
                val registrar = api.registrar
                val codec = registrar.codec()
                // The client, web view and request are sent as a three-element list in that order,
                // encoded with the registrar's codec.
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                    codec,
                    null
                ).send(listOf(client, webView, request), ReplyHandler(callback, 13))
            }
            2 -> {
                val callback = IndexedCallback(4)
                val client = target as WebViewClientProxy
                val api = client.api
                val webView = value as WebView
                val request = extra as WebResourceRequest
                val registrar = api.registrar
                val codec = registrar.codec()
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                    codec,
                    null
                ).send(listOf(client, webView, request), ReplyHandler(callback, 14))
            }
            3 -> {
                val owner = (target as SessionEvents).owner
                val name = value as String?
                val session = owner.session!!
                // The name is set before the payload check, so it changes even when nothing is
                // stored, and a null name is written as is.
                session.name = name
                val entry = extra as SessionEntry
                val payload = entry.payload()
                val controller = session.controller
                // Only a non-null payload is stored under the entry's key, replacing any earlier
                // value for that key, and only then is the controller marked dirty.
                if (payload != null) {
                    val state = controller.state
                    val key = entry.key()
                    val registry = state.registry
                    registry.entries.put(key, payload)
                    controller.dirty = true
                }
                // update runs whether or not a payload was stored.
                controller.update()
            }
            // Forwards the permission names and the matching int results to the activity's static
            // handler.
            4 -> PermissionsActivity.a(target as PermissionsActivity, value as Array<String>, extra as IntArray)
            5 -> {
                val context = value as EventContext
                val transportName = context.backendName
                val event = extra as Event
                val scheduler = target as EventScheduler
                // Failures from lookup, decoration or the critical section are logged and handed to
                // the callback, so nothing propagates to the thread running this task.
                try {
                    // The backend is looked up by the context's backend name; a missing name leads
                    // to the warning branch rather than an exception.
                    val backend = scheduler.backendRegistry.get(transportName)
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", transportName)
                        EventScheduler.LOG.warning(message)
                        // The error is handed to the callback, not thrown.
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The event is decorated by the backend before being wrapped in a
                        // GuardedTask with the scheduler and context.
                        val decorated = backend.decorate(event)
                        val task = GuardedTask(scheduler, context, decorated, 1)
                        scheduler.guard.runCriticalSection(task)
                        // Success is reported with null only after the critical section has
                        // returned, so a failure inside it goes to the catch block instead.
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // e.message may be null, in which case the text ends with the word null.
                    EventScheduler.LOG.warning("Error scheduling event ${e.message}")
                    callback?.onSchedule(e)
                }
            }
            6 -> {
                val container = target as ViewGroup
                val fragment = extra as f_2
                // The view cast is nullable, so a null view is passed to endViewTransition
                // unchanged.
                val view = value as View?
                container.endViewTransition(view)
                // Runs after the container's view transition has been ended, so the call on the
                // fragment sees the transition already finished.
                fragment.c.a.c(fragment)
            }
            // From here on each branch only casts and forwards; the casts are nullable, so null
            // arguments reach the callee unchanged.
            7 -> com.applovin.impl.adview.a_2.o(
                target as com.applovin.impl.adview.a_2?, value as String?, extra as String?
            )
            8 -> c4_2.g(target as c4_2?, value as View?, extra as List<d2_2?>?)
            9 -> c4_2.a(target as c4_2?, value as String?, extra as Runnable?)
            10 -> d2_2.b(target as d2_2?, value as c2_2?, extra as List<d2_2?>?)
            11 -> e1.b(target as e1?, value as com.applovin.impl.sdk.ad.b_2?, extra as SessionHandle?)
            12 -> e1.a(target as e1?, value as List<String>?, extra as SessionHandle?)
            13 -> h7_2.b(target as com.applovin.impl.sdk.k?, value as String?, extra as com.applovin.impl.sdk.ad.b_2?)
            14 -> i8_2.d(target as i8_2?, value as com.applovin.impl.sdk.network.e_2?, extra as AppLovinPostbackListener?)
            15 -> l8_2.d(target as WebView?, value as String?, extra as q4?)
            16 -> MaxAdViewImpl.l(
                target as MaxAdViewImpl?,
                value as com.applovin.impl.mediation.ads.a_2.a_3?,
                extra as com.applovin.impl.i_2?
            )
            17 -> MaxFullscreenAdImpl.b_2.a(target as MaxFullscreenAdImpl.b_2?, value as z2_2?, extra as MaxAd?)
            18 -> MaxFullscreenAdImpl.b_2.b(target as MaxFullscreenAdImpl.b_2?, value as String?, extra as MaxError?)
            19 -> n5_2.e(target as n5_2?, value as b5_2?, extra as a5_2.a_2?)
            20 -> q2.Q(target as MaxAdReviewListener?, value as String?, extra as MaxAd?)
            21 -> q4.a(target as q4?, value as Executor?, extra as q4.b_2?)
            22 -> com.applovin.impl.sdk.network.b_2.e(
                target as com.applovin.impl.sdk.network.b_2?,
                value as com.applovin.impl.sdk.network.d_2?,
                extra as AppLovinPostbackListener?
            )
            23 -> ImageViewUtils.g(target as com.applovin.impl.sdk.k?, value as Bitmap?, extra as ImageView?)
            24 -> v1_2.l(target as v1_2?, value as com.applovin.impl.b_2?, extra as q4?)
            25 -> y0_2.b(target as y0_2?, value as com.applovin.impl.u0_2?, extra as Activity?)
            // Unlike the neighbouring branches these casts are non-null, so a null in any of the
            // three slots throws at the cast; target and extra share the same type.
            26 -> com.onesignal.core.internal.application.impl.a_2.a(
                target as com.onesignal.core.internal.application.impl.a_2,
                value as Runnable,
                extra as com.onesignal.core.internal.application.impl.a_2
            )
            27 -> d7_2.b(target as d7_2?, value as List<String>?, extra as Map<String?, d7_2?>?)
            // Calls an instance method on target, passing null as the third argument.
            28 -> (target as ed).a(value as String?, extra as String?, null)
            else -> j1_2.a(target as Context?, value as BannerListener?, extra as View?)
        }
    }
}
