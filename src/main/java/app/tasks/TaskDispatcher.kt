/*
 * Wraps a Runnable that holds four untyped arguments and an integer selector. run() casts those
 * arguments to the types the chosen branch expects and performs one action. The actions are:
 * releasing an audio track and winding down a shared executor, forwarding WebView client events to
 * Flutter over pigeon channels, delegating to ad SDK helpers, building and sending a Firestore
 * aggregation request, initializing a Firebase app, and resolving a named query. Several branches
 * report their outcome by completing a TaskCompletionSource passed as the fourth argument. Callers
 * therefore wait on that source, not on the Runnable. The arguments must be captured in the order
 * and with the types the branch casts to, or run() throws ClassCastException.
 */
package app.tasks

import C5.A0_2
import C5.D0_2
import C5.F0_2
import C5.G0_2
import C5.I0_2
import C5.V0_2
import C5.u0_2
import C5.x0_2

import F0.D_2
import F0.m_2

import J9.c0
import J9.d0_2

import T0.L_2

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import c5.W_2

import callbacks.IndexedCallback

import channels.MessageChannel

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c2_2
import com.applovin.impl.d2_2
import com.applovin.impl.e1
import com.applovin.impl.k0_2
import com.applovin.impl.m2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q1_2
import com.applovin.impl.q2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.internal.a0_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.File

import org.json.JSONObject

import webview.ReplyHandler
import webview.WebViewClientProxy

/**
 * Runs one of several deferred actions, selected by [kind], with up to four captured arguments.
 */
class TaskDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    /**
     * Unchecked casts are suppressed because List, Map and TaskCompletionSource are cast from
     * Any?, and erasure means their type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Exactly one branch runs per call. Any kind outside 0 to 20, negative values included,
        // falls to the else branch and is treated as a named-query request.
        when (kind) {
            0 -> {
                // Releases the audio track, then notifies the listener and shuts the shared executor down when unused.
                val audioTrack = first as AudioTrack
                val listener = second as y5.c_2?
                val handler = third as Handler
                val config = fourth as m_2?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The post is skipped when there is no listener or the handler's looper thread
                    // is no longer alive, since a message queued to a finished thread would not be
                    // handled.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(B2.c_2(7, listener, config))
                    }
                    // D_2.l0 is decremented under the D_2.j0 lock. Only the call that takes it to
                    // zero shuts down D_2.k0 and clears it. For example, with a count of 2 the
                    // first release leaves 1 and the executor keeps running.
                    synchronized(D_2.j0) {
                        if (--D_2.l0 == 0) {
                            D_2.k0.shutdown()
                            D_2.k0 = null
                        }
                    }
                }
            }
            // Branches 1 to 4 share one pattern. The proxy client and three event objects are
            // packed, in that order, into a four-element list and sent on a channel named after
            // the WebViewClient callback. The reply goes to a ReplyHandler whose selector differs
            // per branch.
            1 -> {
                val callback = IndexedCallback(4)
                val args = arrayOfNulls<Any>(4)
                val client = first as WebViewClientProxy
                val api = client.api
                args[0] = client
                args[1] = second as WebView
                args[2] = third as Message
                args[3] = fourth as Message
                val registrar = api.registrar
                val codec = registrar.codec()
                // A new channel is built on every event from the registrar's messenger and codec,
                // so no channel object is kept between events.
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission",
                    codec,
                    null
                ).send(args.asList(), ReplyHandler(callback, 19))
            }
            2 -> {
                val callback = IndexedCallback(4)
                val args = arrayOfNulls<Any>(4)
                val client = first as WebViewClientProxy
                val api = client.api
                args[0] = client
                args[1] = second as WebView
                args[2] = third as SslErrorHandler
                // The Dart side receives the SslErrorHandler itself along with the error, in the
                // same list position order as the other client events.
                args[3] = fourth as SslError
                val registrar = api.registrar
                val codec = registrar.codec()
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError",
                    codec,
                    null
                ).send(args.asList(), ReplyHandler(callback, 20))
            }
            3 -> {
                val callback = IndexedCallback(4)
                val args = arrayOfNulls<Any>(4)
                val client = first as WebViewClientProxy
                val api = client.api
                args[0] = client
                args[1] = second as WebView
                args[2] = third as WebResourceRequest
                args[3] = fourth as WebResourceError
                val registrar = api.registrar
                val codec = registrar.codec()
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                    codec,
                    null
                ).send(args.asList(), ReplyHandler(callback, 16))
            }
            4 -> {
                val callback = IndexedCallback(4)
                val args = arrayOfNulls<Any>(4)
                val client = first as WebViewClientProxy
                val api = client.api
                args[0] = client
                args[1] = second as WebView
                args[2] = third as WebResourceRequest
                args[3] = fourth as WebResourceResponse
                val registrar = api.registrar
                val codec = registrar.codec()
                MessageChannel(
                    registrar.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError",
                    codec,
                    null
                ).send(args.asList(), ReplyHandler(callback, 9))
            }
            // Branches 5 to 17 only cast and delegate to a static helper. The cast order must
            // match each helper's parameter order, which differs from the capture order in
            // branches 8 and 11.
            5 -> d2_2.a(first as d2_2?, second as String?, third as c2_2?, fourth as JSONObject?)
            6 -> e1.c(
                first as e1?,
                second as com.applovin.impl.adview.a_2?,
                third as Activity?,
                fourth as String?
            )
            7 -> com.applovin.impl.j_2.a(
                first as com.applovin.impl.j_2?,
                second as com.applovin.impl.j_2.b_2?,
                third as String?,
                fourth as String?
            )
            // The second argument is passed last here, so callers capture the instance, the view
            // group, the activity and then the observer.
            8 -> m2_2.e(first as m2_2?, third as Activity?, fourth as AppLovinFullscreenAdViewObserver?, second as ViewGroup?)
            9 -> MaxFullscreenAdImpl.p(
                first as MaxFullscreenAdImpl?,
                second as Activity?,
                third as Context?,
                fourth as com.applovin.impl.i_2?
            )
            10 -> MaxFullscreenAdImpl.d(
                first as MaxFullscreenAdImpl?,
                second as String?,
                third as String?,
                fourth as Activity?
            )
            // The third and fourth arguments go first here, so callers capture the instance, the
            // form error, and then the two values the helper takes first.
            11 -> com.applovin.impl.privacy.cmp.a_2.d(
                third as k0_2?,
                fourth as com.applovin.impl.privacy.cmp.a_2.a_3?,
                first as com.applovin.impl.privacy.cmp.a_2?,
                second as FormError?
            )
            12 -> q1_2.e(
                first as q1_2?,
                second as String?,
                third as String?,
                fourth as Throwable?
            )
            13 -> q2.j(
                first as AppLovinAdViewEventListener?,
                second as AppLovinAd?,
                third as AppLovinAdView?,
                fourth as AppLovinAdViewDisplayErrorCode?
            )
            14 -> EventServiceImpl.b(
                first as EventServiceImpl?,
                second as String?,
                third as Map<String, String>?,
                fourth as Map<String, Any>?
            )
            15 -> com.applovin.impl.sdk.c_2.b(
                first as com.applovin.impl.sdk.c_2?,
                second as File?,
                third as com.applovin.impl.sdk.c_2.c_3?,
                fourth as com.applovin.impl.sdk.c_2.a_2?
            )
            16 -> ImageViewUtils.e(first as String?, second as com.applovin.impl.sdk.k?, third as ImageView?, fourth as Uri?)
            17 -> a0_2.a(first as Context?, second as AdEventListener?, third as Ad?, fourth as String?)
            18 -> {
                // Runs an aggregation query on the server and completes the given source with its result.
                val client = first as f5.o_2
                val query = second as f5.v_2
                val aggregateFields = third as W_2
                val taskSource = fourth as TaskCompletionSource<Any?>
                // When remoteStore.b is false, no request is built. The branch fails at once with
                // an UNAVAILABLE error.
                val remoteStore = client.i.b
                val task: Task<*>
                if (remoteStore.b) {
                    val datastore = remoteStore.f as l5.g_2
                    val serializer = datastore.a
                    // The converted target is cached in query.d. Locking on the query stops
                    // concurrent callers from computing and storing it twice.
                    val target = synchronized(query) {
                        if (query.d == null) {
                            query.d = query.j(query.a)
                        }
                        query.d
                    }
                    val queryTarget = serializer.j(target)
                    // aliasMap links each generated name back to the caller's alias and is handed
                    // to the continuation that converts the server response.
                    val aliasMap = HashMap<String, String>()
                    val structuredAggregation = I0_2.d()
                    structuredAggregation.b(queryTarget.f())
                    val aggregations = ArrayList<G0_2>()
                    val seenAliases = HashSet<String>()
                    // The index starts at 1 and only advances for fields that are kept, so names
                    // stay dense. Fields with aliases x, x and y produce aggregate_1 for x and
                    // aggregate_2 for y.
                    var index = 1
                    for (field in aggregateFields as ArrayList<c5.d_2>) {
                        // Only the first field with a given alias is sent; later duplicates are
                        // skipped without error.
                        if (seenAliases.contains(field.c)) {
                            continue
                        }
                        val alias = field.c
                        seenAliases.add(alias)
                        val name = "aggregate_$index"
                        aliasMap[name] = alias
                        val aggregation = G0_2.f()
                        val fieldReference = V0_2.e()
                        fieldReference.a(field.a())
                        val fieldPath = fieldReference.build() as V0_2
                        // The field's class picks the aggregation. c5.b_2 gets one built from D0_2
                        // without using the field path, c5.c_2 a sum over the path, and c5.a_2 an
                        // average. Any other class throws and aborts the request before anything
                        // is sent.
                        if (field is c5.b_2) {
                            aggregation.c(D0_2.b())
                        } else if (field is c5.c_2) {
                            val sum = F0_2.c()
                            sum.a(fieldPath)
                            aggregation.e(sum.build() as F0_2)
                        } else {
                            if (field !is c5.a_2) {
                                throw RuntimeException("Unsupported aggregation")
                            }
                            val average = A0_2.c()
                            average.a(fieldPath)
                            aggregation.b(average.build() as A0_2)
                        }
                        aggregation.a(name)
                        aggregations.add(aggregation.build() as G0_2)
                        index++
                    }
                    structuredAggregation.a(aggregations)
                    val structured = structuredAggregation.build() as I0_2
                    val requestBuilder = u0_2.e()
                    requestBuilder.a(queryTarget.e())
                    requestBuilder.b(structured)
                    val firestoreChannel = datastore.c
                    // Lazily builds the RunAggregationQuery method descriptor once.
                    var method = C5.d0_2.c
                    // This is double-checked locking. The unlocked read avoids synchronizing once
                    // the descriptor exists, and the re-read inside the lock stops two threads
                    // from each building and publishing one.
                    if (method == null) {
                        synchronized(C5.d0_2::class.java) {
                            method = C5.d0_2.c
                            if (method == null) {
                                val builder = d0_2.c()
                                // The method is marked server-streaming, and its request and
                                // response marshallers are built from prototype messages.
                                builder.d = c0.SERVER_STREAMING
                                builder.e = d0_2.a("google.firestore.v1.Firestore", "RunAggregationQuery")
                                builder.a = true
                                val requestPrototype = u0_2.d()
                                builder.b = Q9.b_2(requestPrototype)
                                val responsePrototype = x0_2.b()
                                builder.c = Q9.b_2(responsePrototype)
                                val built = builder.e()
                                C5.d0_2.c = built
                                method = built
                            }
                        }
                    }
                    val runRequest = requestBuilder.build() as u0_2
                    // This source is completed by the listener attached below. The returned task
                    // then converts its result with aliasMap on the datastore's executor.
                    val source = TaskCompletionSource<Any?>()
                    // The call is only started after callProvider.a completes. The continuation
                    // runs on the executor from callProvider.b.
                    val callProvider = firestoreChannel.d
                    (callProvider.a as Task<Any?>).continueWithTask(
                        (callProvider.b as m5.g_2).a,
                        D9.s_2(23, callProvider, method)
                    ).addOnCompleteListener(firestoreChannel.a.a, L_2(firestoreChannel, source, runRequest, 16))
                    task = source.task.continueWith(datastore.b.a, D9.s_2(22, datastore, aliasMap))
                } else {
                    task = Tasks.forException<Any?>(
                        c5.H_2("Failed to get result from server.", c5.G_2.UNAVAILABLE)
                    )
                }
                // Success and failure are both routed to an f5.m_2 wrapper around the caller's
                // taskSource, so the outcome reaches the caller through that source.
                task.addOnSuccessListener(f5.m_2(taskSource)).addOnFailureListener(f5.m_2(taskSource))
            }
            19 -> {
                val plugin = first as q9.j_2
                val name = second as String?
                val value = third as String?
                val taskSource = fourth as TaskCompletionSource<Any?>
                // Exceptions are stored in taskSource instead of being thrown, so run() returns
                // normally. On success the result is null.
                try {
                    val analytics = plugin.a
                    analytics.a.zzk(null, name, value, false)
                    taskSource.setResult(null)
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            20 -> {
                val schedulers = first as List<s2.f_2>
                // Each scheduler is given the same value from the second argument before s2.h_2.b
                // runs with the config, the database and the whole list.
                for (scheduler in schedulers) {
                    scheduler.d((second as A2.i_2).a)
                }
                s2.h_2.b(third as r2.a_2?, fourth as WorkDatabase?, schedulers)
            }
            21 -> {
                // Builds Firebase options from the request and initializes the named app.
                val options = second as s9.e_2
                val taskSource = fourth as TaskCompletionSource<Any?>
                val plugin = first as s9.d_2
                val firebaseOptions: J4.l_2
                val authDomain: String?
                try {
                    val apiKey = options.a
                    // apiKey and applicationId are checked first. If either check throws, the
                    // exception goes to taskSource and the branch returns before any app is
                    // created.
                    com.google.android.gms.common.internal.I_2.f(apiKey, "ApiKey must be set.")
                    val applicationId = options.b
                    com.google.android.gms.common.internal.I_2.f(applicationId, "ApplicationId must be set.")
                    val databaseUrl = options.f
                    val messagingSenderId = options.c
                    val projectId = options.d
                    val storageBucket = options.g
                    val trackingId = options.i
                    // The constructor takes applicationId before apiKey and trackingId before
                    // messagingSenderId, which is not the order the fields are read in above.
                    firebaseOptions = J4.l_2(
                        applicationId,
                        apiKey,
                        databaseUrl,
                        trackingId,
                        messagingSenderId,
                        storageBucket,
                        projectId
                    )
                    // Looper.prepare throws when the thread already has a looper. That is ignored,
                    // so the branch works on threads with or without one.
                    try {
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }
                    authDomain = options.e
                } catch (e: Exception) {
                    taskSource.setException(e)
                    return
                }
                val appName = third as String?
                try {
                    // authDomain is recorded in the static map under appName only when present. A
                    // null domain leaves any earlier entry for that name in place.
                    if (authDomain != null) {
                        s9.d_2.c.put(appName, authDomain)
                    }
                    // The follow-up work runs on the shared cached thread pool while this thread
                    // blocks in Tasks.await. Tasks.await rejects the main thread, so this branch
                    // must run off it.
                    val app = J4.h_2.i(firebaseOptions, plugin.a, appName)
                    val source = TaskCompletionSource<Any?>()
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        com.startapp.sdk.internal.F_2(plugin, app, source, 17)
                    )
                    // A failure in the pooled work surfaces as an exception from Tasks.await and
                    // is stored in taskSource by the catch below.
                    taskSource.setResult(Tasks.await(source.task) as s9.f_2?)
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            else -> {
                // Looks up a named query and returns its aggregate result.
                val plugin = first as t9.k
                val queryName = second as String?
                val result = third as r9.p_2
                val request = fourth as t9.q_2
                try {
                    // Tasks.await blocks until the lookup finishes. A null result means no query
                    // of that name was loaded, and it is reported through result.a instead of
                    // being thrown.
                    val namedQuery = Tasks.await(t9.d_2.a(plugin).f(queryName)) as c5.X_2?
                    if (namedQuery == null) {
                        result.a(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // The found query is run with a value derived from request.a and awaited.
                        // Its result is converted using request.b before being passed to
                        // result.success.
                        result.success(
                            g5.b_2.m0(
                                Tasks.await(namedQuery.c(g5.b_2.a0(request.a))) as c5.a0_2?,
                                g5.b_2.Z(request.b)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions from either await, including execution failures wrapped by
                    // Tasks.await, are passed to s2.s_2.U together with the result.
                    s2.s_2.U(result, e)
                }
            }
        }
    }
}
