/*
 * Adapts one stored delegate object to many callback interfaces, with each method casting
 * `delegate` to the type it needs and then forwarding to it or acting on it. The constructors
 * choose that object: a state cell, a consent enum map, a weak-keyed set, an `ErrorCorrector`, an
 * edit-text binding, an `AtomicBoolean`, a log forwarder or a measurement host. A method called on
 * an instance built with a different delegate fails at its cast with `ClassCastException`, so
 * callers must pair each instance only with the methods for its delegate. Shared state lives in
 * the delegate: connection callbacks serialize on `connection.m`, and state updates go through
 * compare-and-set on the cell.
 */
package app.tagged

import actionbar.ToolbarMenuHost
import adtracking.RequestTimer
import analytics.ConsentSource
import analytics.ConsentType
import analytics.EventSink
import analytics.LogChannel
import analytics.LogForwarder
import analytics.MeasurementHost
import analytics.MeasurementService
import analytics.TaskQueue
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.Q_2
import androidx.fragment.app.V_2
import androidx.fragment.app.q_2
import androidx.lifecycle.G_2
import androidx.lifecycle.w_2
import callbacks.LayoutCallback
import checks.ChecksumError
import codec.ErrorCorrector
import com.google.android.gms.common.api.internal.Y_2
import com.google.android.gms.common.api.internal.y_2
import com.google.android.gms.internal.ads.zzapf
import com.google.android.gms.internal.ads.zzapk
import com.google.android.gms.internal.ads.zzbby
import com.google.android.gms.internal.ads.zzbza
import com.google.android.gms.internal.ads.zzbzf
import com.google.android.gms.internal.ads.zzfnd
import com.google.android.gms.internal.ads.zzfru
import com.google.android.gms.internal.ads.zzfrv
import com.google.android.gms.internal.measurement.zzr
import config.AdsConfig
import connection.ConnectResult
import engine.MessengerBridge
import flow.StateCell
import flow.StateCellFactory
import functions.Action
import galois.CorrectionException
import galois.GaloisField
import input.InputConfig
import input.TextEditState
import keys.EntryKey
import layout.ConsumerHandler
import layout.ConsumerRegistration
import loader.Loadable
import loader.LoaderActions
import loader.LoaderCallback
import menu.MenuCallback
import menu.MenuModel
import messaging.MessageHandler
import messaging.Messenger
import messaging.ReplyCallback
import messaging.TaskQueueOptions
import overlays.OverlayController
import result.ResultCallback
import result.ResultEnvelope
import retry.LoadErrorAction
import sets.KeySet
import state.DataState
import state.FinalState
import state.HandlerInput
import state.ReadErrorState
import state.StateHandler
import state.StoreState
import state.UninitializedState
import target.InputTarget
import targets.TargetHost
import tasks.DispatchTask
import tasks.EventTask
import textsupport.EditTextWatcher
import textsupport.TrackingEditableFactory
import timesync.SyncRequest
import ui.EditTextBinding
import ui.SectionRunner
import ui.UiTask
import util.BoundsAccumulator
import util.UnhandledBranchException
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.ClassReference

class TaggedDelegate : LoaderCallback, G_2, ResultCallback, zzr, EventSink, StateHandler, Y_2, Messenger,
    zzfnd, UiTask, MenuCallback, zzfrv, zzapf {

    /**
     * Records which constructor path built the instance; `toString` is the only place here that
     * reads it.
     */
    val tag: Int
    /**
     * Every method casts this to its own expected type, so its run-time type decides which methods
     * can be used.
     */
    var delegate: Any?

    constructor(delegate: Any?, tag: Int) {
        this.delegate = delegate
        this.tag = tag
    }

    /**
     * `requireNonNull` throws on a null host, so the later cast in `logEvent` never sees null; the
     * tag is 10.
     */
    constructor(host: MeasurementHost) : this(Objects.requireNonNull(host), tag = 10)

    /**
     * Builds a default delegate from the tag alone. Tag 6 gives a state cell that starts
     * uninitialized, which `updateState` and `getState` use. Tag 7 gives an empty consent map, tag
     * 13 gives null and tag 14 gives a set with weak keys. Any other tag, for example 3, gives an
     * `ErrorCorrector` over `GaloisField.STANDARD` with 27.
     */
    constructor(tag: Int) : this(
        when (tag) {
            6 -> StateCellFactory.create(UninitializedState.INSTANCE)
            7 -> EnumMap<ConsentType, ConsentSource?>(ConsentType::class.java)
            13 -> null
            14 -> Collections.newSetFromMap<Any>(WeakHashMap())
            else -> ErrorCorrector(GaloisField.STANDARD, 27)
        }, tag
    )

    /**
     * Fills a fresh `EnumMap` with the given entries, so later puts into this delegate leave the
     * caller's map unchanged; the tag is 7.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource?>) : this(EnumMap<ConsentType, ConsentSource?>(
        ConsentType::class.java).apply {
        this.putAll(map)
    }, tag = 7)

    /**
     * Wraps the `EditText` in a binding, registers a text watcher and installs the shared editable
     * factory; the tag is 23.
     */
    constructor(editText: EditText) : this((EditTextBinding().apply {
        this.editText = editText
        val watcher = EditTextWatcher(editText)
        this.watcher = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the outer check skips the lock once the factory exists, and the
        // inner check under `LOCK` makes sure racing threads create only one factory.
        if (TrackingEditableFactory.instance == null) {
            synchronized(TrackingEditableFactory.LOCK) {
                if (TrackingEditableFactory.instance == null) {
                    val factory = TrackingEditableFactory()
                    // A failed class lookup is swallowed, and the factory is still created and
                    // published.
                    try {
                        TrackingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            TrackingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    TrackingEditableFactory.instance = factory
                }
            }
        }
        // Every `EditText` passed to this constructor receives the same factory instance.
        editText.setEditableFactory(TrackingEditableFactory.instance)
    }), 23)

    /**
     * Rejects a null forwarder up front; the tag is 8, and `zza` with log levels uses this
     * delegate.
     */
    constructor(forwarder: LogForwarder) : this(delegate = Objects.requireNonNull(forwarder), tag = 8)

    /**
     * Wraps the flag in an `AtomicBoolean`; the tag is 19.
     */
    constructor(initial: Boolean) : this(AtomicBoolean(initial), tag = 19)

    /**
     * With a null or empty appId, the event is dropped, and the name is logged as an error only if
     * the host has a service. Otherwise an `EventTask` is posted to the host scheduler, so the
     * event is handled later rather than inline.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val host = delegate as MeasurementHost
        if (TextUtils.isEmpty(appId)) {
            val service = host.service
            if (service != null) {
                val logger = service.log
                // `checkReady` is called on the logger before each use of it in this file.
                MeasurementService.checkReady(logger)
                logger.error.logWith(name, "AppId not known when logging event")
            }
            return
        }
        host.scheduler().post(EventTask(this, appId, name, params))
    }

    /**
     * Wraps this instance in a task built with 25 and runs it through the section runner under the
     * label "build overlays".
     */
    override fun run() {
        val task =
            com.onesignal.core.internal.purchases.impl.a_2(this, 25)
        (delegate as SectionRunner).runSection("build overlays", task)
    }

    /**
     * Pure forwarding to the `MessengerBridge` delegate; the options pass through unchanged.
     */
    override fun createTaskQueue(options: TaskQueueOptions?): TaskQueue? {
        return (delegate as MessengerBridge).createTaskQueue(options)
    }

    override fun sendMessageWithReply(channel: String?, handler: MessageHandler?, queue: TaskQueue?) {
        (delegate as MessengerBridge).sendMessageWithReply(channel, handler, queue)
    }

    /**
     * Hands the input to the delegate `Action` and returns its result unchanged.
     */
    override fun invokeHandler(input: HandlerInput): Any? {
        return (delegate as Action).invoke(input)
    }

    /**
     * Subtracts one from the level, then picks a channel. Level 1 goes to debug, 4 goes to
     * verbose, and any other level apart from 2 and 5 goes to info. Levels 2 and 5 choose between
     * service, client or plain channels in the error or warning family. Example: level 5 with
     * fromService false and bothSides true gives adjusted level 4, which is the plain warning
     * channel.
     */
    override fun zza(level: Int, message: String, args: List<Any?>, fromService: Boolean, bothSides: Boolean) {
        val adjustedLevel = level - 1
        val forwarder = delegate as LogForwarder
        val channel: LogChannel
        if (adjustedLevel != 0) {
            if (adjustedLevel != 1) {
                if (adjustedLevel != 3) {
                    if (adjustedLevel != 4) {
                        val logger = (forwarder.host as MeasurementService).log
                        MeasurementService.checkReady(logger)
                        channel = logger.info
                    } else if (fromService) {
                        val logger = (forwarder.host as MeasurementService).log
                        MeasurementService.checkReady(logger)
                        channel = logger.serviceWarning
                    } else if (!bothSides) {
                        val logger = (forwarder.host as MeasurementService).log
                        MeasurementService.checkReady(logger)
                        channel = logger.clientWarning
                    } else {
                        val logger = (forwarder.host as MeasurementService).log
                        MeasurementService.checkReady(logger)
                        channel = logger.warning
                    }
                } else {
                    val logger = (forwarder.host as MeasurementService).log
                    MeasurementService.checkReady(logger)
                    channel = logger.verbose
                }
            } else if (fromService) {
                val logger = (forwarder.host as MeasurementService).log
                MeasurementService.checkReady(logger)
                channel = logger.serviceError
            } else if (!bothSides) {
                val logger = (forwarder.host as MeasurementService).log
                MeasurementService.checkReady(logger)
                channel = logger.clientError
            } else {
                val logger = (forwarder.host as MeasurementService).log
                MeasurementService.checkReady(logger)
                channel = logger.error
            }
        } else {
            val logger = (forwarder.host as MeasurementService).log
            MeasurementService.checkReady(logger)
            channel = logger.debug
        }
        // The argument count selects the overload. One, two or three arguments are passed along,
        // while zero or more than three log only the message and drop the arguments. The pair
        // overload takes its first argument before the message.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message)
                    return
                }
                channel.logWithTriple(message, args[0], args[1], args[2])
                return
            }
            channel.logWithPair(args[0], message, args[1])
            return
        }
        channel.logWith(args[0], message)
    }

    /**
     * Under `connection.m`, the first bundle is stored as is and later bundles are merged in with
     * `putAll`, so repeated keys take the newer value. A null bundle leaves the saved one
     * untouched. `j` is then set to SUCCESS before `y_2.m` is called.
     */
    override fun p(bundle: Bundle?) {
        val connection = delegate as y_2
        val lock = connection.m
        lock.lock()

        try {
            val savedBundle = connection.i
            if (savedBundle == null) {
                connection.i = bundle
            } else if (bundle != null) {
                savedBundle.putAll(bundle)
            }
            connection.j = ConnectResult.SUCCESS
            y_2.m(connection)

        } finally {
            lock.unlock()
        }
    }

    /**
     * Stores the result, which may be null, in `j` and calls `y_2.m` under the same lock used by
     * `p` and `B`.
     */
    override fun t(result: ConnectResult?) {
        val connection = delegate as y_2
        val lock = connection.m
        lock.lock()
        try {
            connection.j = result
            y_2.m(connection)
        } finally {
            lock.unlock()
        }
    }

    /**
     * For tag 7, renders "1" followed by one code per `ConsentType` in declaration order, using
     * UNSET's code for absent or null entries. Other tags use the default `Object` string.
     */
    override fun toString(): String {
        return when (tag) {
            7 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (delegate as EnumMap<ConsentType, ConsentSource?>).get(type) ?: ConsentSource.UNSET
                    builder.append(source.code)
                }
                builder.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * If the target's resolution has been received, returns a set holding just its key. Otherwise
     * returns the union of the synced keys of every view of every query on the target. An unknown
     * target or one without views gives the empty set.
     */
    fun computeSpan(targetId: Int): KeySet {
        val coordinator = (delegate as TargetHost).engine()
        val resolution = coordinator.resolutionsByTarget.get(targetId)
        var keys: KeySet
        if (resolution != null && resolution.received) {
            keys = EntryKey.EMPTY_SET.insert(resolution.key)
        } else {
            keys = EntryKey.EMPTY_SET
            val queries = coordinator.queriesByTarget
            if (queries.containsKey(targetId)) {
                for (query in queries.get(targetId)!!) {
                    val views = coordinator.viewsByQuery
                    if (views.containsKey(query)) {
                        var synced = views.get(query)!!.view.syncedKeys
                        // iterate over the smaller set and insert into the larger one
                        if (keys.entries.size() >= synced.entries.size()) {
                            val swap = synced
                            synced = keys
                            keys = swap
                        }

                        val iterator = keys.iterator()
                        while (iterator.source.hasNext()) {
                            synced = synced.insert(iterator.next())
                        }
                        keys = synced
                    }
                }
            }
        }
        return keys
    }

    /**
     * The order matters. `d()` runs first, then the config and target are stored, and the old `h`
     * receives `e(plugin)` before it is replaced. The new `h` receives `a(plugin)` only at the
     * end, after `i` is set true, so the next `updateEditingState` restarts input. A target of
     * kind 3 also clears `p`.
     */
    fun attachEditing(clientId: Int, config: InputConfig) {
        val plugin = delegate as io.flutter.plugin.editing.i_2
        plugin.d()
        plugin.f = config
        plugin.e = InputTarget(2, clientId, 6)
        plugin.h.e(plugin)
        // Without autofill info, the new `f_2` is created with a null edit state.
        val autofill = config.autofillInfo
        plugin.h = io.flutter.plugin.editing.f_2(
            if (autofill != null) autofill.editState as TextEditState? else null,
            plugin.a
        )
        plugin.e(config)
        plugin.i = true
        if (plugin.e.kind == 3) {
            plugin.p = false
        }
        plugin.m = null
        plugin.h.a(plugin)
    }

    /**
     * Seeds both minimum and maximum with the transformed origin, taken as elements 12 and 13
     * divided by element 15. The accumulator then widens them with the other three corners.
     * Judging by the `Rect` arguments, indexes 0 and 1 hold x min and max, and 2 and 3 hold y min
     * and max.
     */
    fun updateComposingRect(width: Double, height: Double, matrix: DoubleArray) {
        val plugin = delegate as io.flutter.plugin.editing.i_2
        val bounds = DoubleArray(4)
        val affine = matrix[3] == 0.0 && matrix[7] == 0.0 && matrix[15] == 1.0
        val translateX = matrix[12]
        val scaleW = matrix[15]
        bounds[0] = translateX / scaleW
        bounds[1] = bounds[0]
        bounds[2] = matrix[13] / scaleW
        bounds[3] = bounds[2]
        val accumulator = BoundsAccumulator()
        accumulator.affine = affine
        accumulator.matrix = matrix
        accumulator.bounds = bounds
        accumulator.include(width, 0.0)
        accumulator.include(width, height)
        accumulator.include(0.0, height)
        // Left and top are truncated while right and bottom are rounded up, so the rectangle
        // covers fractional edges. Example: x from 10.2 to 20.3 at density 2 gives left 20 and
        // right 41.
        val density = plugin.a.context.resources.displayMetrics.density
        val scale = density.toDouble()
        plugin.m = Rect(
            (bounds[0] * scale).toInt(), (bounds[2] * scale).toInt(), Math.ceil(
                bounds[1] * scale
            ).toInt(), Math.ceil(bounds[3] * scale).toInt()
        )
    }

    /**
     * With no restart pending, compares the previous non-empty composing region with the new one
     * and flags a restart if the lengths differ or any character differs. Example: previous "ab"
     * at 3..5 and new "ab" at 0..2 needs no restart, while new "ac" does. The state is stored and
     * passed to `h.f` before any restart, and the flag is cleared after `restartInput`.
     */
    fun updateEditingState(state: TextEditState) {
        val plugin = delegate as io.flutter.plugin.editing.i_2
        val view = plugin.a
        if (!plugin.i) {
            val previous = plugin.o
            if (previous != null) {
                val start = previous.composingStart
                if (start >= 0) {
                    val end = previous.composingEnd
                    if (end > start) {
                        val length = end - start
                        val newEnd = state.composingEnd
                        val newStart = state.composingStart
                        var changed = true
                        if (length == newEnd - newStart) {
                            var index = 0
                            while (true) {
                                if (index >= length) {
                                    changed = false
                                    break
                                }
                                if (previous.text[index + start] != state.text[index + newStart]) {
                                    break
                                }
                                index++
                            }
                        }
                        plugin.i = changed
                    }
                }
            }
        }
        plugin.o = state
        plugin.h.f(state)
        if (plugin.i) {
            plugin.b.restartInput(view)
            plugin.i = false
        }
    }

    /**
     * Acts only when the value is non-null and `fragment.Z` is set. It throws if the fragment's
     * view already has a parent, and otherwise sets that view as the content of `d0` when `d0`
     * exists.
     */
    override fun m(value: Any?) {
        if ((value as w_2?) != null) {
            val fragment = delegate as q_2
            if (fragment.Z) {
                val view = fragment.F()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragment.d0 != null) {
                    if (V_2.J(Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment $this setting the content view on ${fragment.d0}")
                    }
                    fragment.d0!!.setContentView(view)
                    return
                }
            }
        }
    }

    // Keeps the newer data state and a final state; a failed read is replaced.
    fun updateState(newState: StoreState) {
        // The read and the compare-and-set are retried until no other thread has changed the cell
        // in between, so concurrent updates are never lost.
        do {
            val cell = delegate as StateCell
            val current = cell.value
            val next = when {
                current is FinalState -> current
                current == UninitializedState.INSTANCE -> newState
                // Equal versions keep the current state. For example, current 3 with new 3 stays
                // unchanged, while new 4 replaces it.
                current is DataState -> if (newState.version <= current.version) current else newState
                current is ReadErrorState -> newState
                else -> throw UnhandledBranchException()
            }
        } while (!cell.compareAndSet(current, next))
    }

    /**
     * Resolves `Consumer` through the delegate class loader; it throws `ClassNotFoundException` if
     * that loader cannot see the class.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        return (delegate as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Creates a proxy that implements `Consumer` through the delegate loader and routes calls to
     * `ConsumerHandler`, then registers it with the extension's add method by reflection. The
     * returned registration keeps the remove method, the extension and that same proxy, so removal
     * can pass the identical object. Reflection failures propagate to the caller.
     */
    fun registerWindowLayoutListener(
        extension: Any,
        consumedClass: ClassReference,
        activity: Activity,
        callback: LayoutCallback
    ): ConsumerRegistration {
        val handler =
            ConsumerHandler(
                consumedClass,
                callback
            )
        val interfaces = arrayOf(
            loadConsumerClass()
        )
        val proxy = Proxy.newProxyInstance(
            delegate as ClassLoader, interfaces, handler
        )
        val addMethod = extension.javaClass.getMethod(
            "addWindowLayoutInfoListener", Activity::class.java,
            loadConsumerClass()
        )
        addMethod.invoke(extension, activity, proxy)
        val method: Method = extension.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            loadConsumerClass()
        )
        return ConsumerRegistration(
            method,
            extension,
            proxy
        )
    }

    /**
     * Reports the time elapsed since startMillis; for example, a start of 1000 and a current time
     * of 1250 report 250 ms.
     */
    override fun zza(code: Int, startMillis: Long) {
        (delegate as RequestTimer).reporter.zzd(code, System.currentTimeMillis() - startMillis)
    }

    override fun zzb(code: Int, startMillis: Long, detail: String?) {
        (delegate as RequestTimer).reporter.zze(code, System.currentTimeMillis() - startMillis, detail)
    }

    /**
     * Forwards the result unchanged to the `zzbzf` delegate's `zzd`.
     */
    override fun zza(result: zzapk?) {
        (delegate as zzbzf).zzd(result)
    }

    /**
     * A non-empty session id is copied only while the flag reads false. Codes 8152, 8153 and 8155
     * dispatch named overlay events with empty maps, and 8157 clears the session fields. Codes
     * 8160 to 8162 dispatch a failure event with the code as the "error" value, and any other code
     * is ignored.
     */
    override fun zza(event: zzfru) {
        val controller = delegate as OverlayController
        if (!TextUtils.isEmpty(event.zzb())) {
            if (!(AdsConfig.instance.flags.zzb(zzbby.zzlx) as Boolean)) {
                controller.sessionId = event.zzb()
            }
        }
        when (event.zza()) {
            8152 -> {
                val map: MutableMap<String, String> = HashMap<String, String>()
                zzbza.zzf.execute(DispatchTask(25, controller, "onLMDOverlayOpened", map, false))
            }

            8153 -> {
                val map: MutableMap<String, String> = HashMap<String, String>()
                zzbza.zzf.execute(DispatchTask(25, controller, "onLMDOverlayClicked", map, false))
            }

            8155 -> {
                val map: MutableMap<String, String> = HashMap<String, String>()
                zzbza.zzf.execute(DispatchTask(25, controller, "onLMDOverlayClose", map, false))
            }

            8157 -> {
                controller.sessionId = null
                controller.session = null
                controller.active = false
            }

            8160, 8161, 8162 -> {
                val map: MutableMap<String, String> = HashMap<String, String>()
                map["error"] = event.zza().toString()
                zzbza.zzf.execute(DispatchTask(25, controller, "onLMDOverlayFailedToOpen", map, false))
            }
        }
    }

    /**
     * Never handles a selection; it always returns false.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem?): Boolean {
        return false
    }

    /**
     * If the toolbar menu is showing, reports the panel closed. Otherwise it reports it opened,
     * but only when `onPreparePanel` for the options panel returns true.
     */
    override fun onMenuStateChanged(menu: MenuModel) {
        val host = delegate as ToolbarMenuHost
        val showing = host.decor.toolbar.isMenuShowing()
        val callback = host.windowCallback
        if (showing) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Takes the most recently launched entry from `E`, and logs a warning and returns when there
     * is none. An entry whose `who` has no fragment in the store also only logs. Otherwise the
     * request code `b`, the result code and the data go to the fragment.
     */
    override fun deliverActivityResult(result: Any?) {
        val envelope = result as ResultEnvelope?
        val manager = delegate as V_2
        val launched = manager.E.pollLast() as Q_2?
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val store = manager.c
        val who = launched.a
        val fragment = store.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.q(launched.b, envelope!!.resultCode, envelope.data)
    }

    /**
     * Registers by sending with a null queue, so no task queue is attached.
     */
    override fun registerListener(channel: String?, handler: MessageHandler?) {
        (delegate as MessengerBridge).sendMessageWithReply(channel, handler, null)
    }

    /**
     * Sends without a reply callback by passing null.
     */
    override fun sendMessage(channel: String?, message: ByteBuffer?) {
        (delegate as MessengerBridge).dispatchMessage(channel, message, null)
    }

    override fun dispatchMessage(channel: String?, message: ByteBuffer?, reply: ReplyCallback?) {
        (delegate as MessengerBridge).dispatchMessage(channel, message, reply)
    }

    /**
     * Reads the synced flag under `SyncState.lock`. If it is false, the listener gets an
     * `IOException` that wraps a `ConcurrentModificationException`; otherwise the request
     * completes.
     */
    override fun onRetry(loadable: Loadable?, elapsedMs: Long, durationMs: Long) {
        val request = delegate as SyncRequest
        val synced: Boolean
        synchronized(SyncState.lock) { synced = SyncState.synced }
        if (!synced) {
            val error = IOException(ConcurrentModificationException())
            request.listener.onSyncFailed(error)
            return
        }
        request.complete()
    }

    /**
     * Progress updates are ignored.
     */
    override fun onTransferProgress(loadable: Loadable?, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    /**
     * Reports the error to the listener and always asks the loader not to retry.
     */
    override fun onFailure(
        loadable: Loadable?,
        elapsedMs: Long,
        durationMs: Long,
        error: IOException?,
        errorCount: Int
    ): LoadErrorAction {
        (delegate as SyncRequest).listener.onSyncFailed(error)
        return LoaderActions.DONT_RETRY
    }

    /**
     * Under `connection.m`, when `l` is clear and `k` is a success, sets `l` and reports a
     * suspension with the cause; the return still unlocks through `finally`. All other cases clear
     * `l` and pass the cause and the lost flag to `y_2.l`.
     */
    override fun B(cause: Int, lost: Boolean) {
        val connection = delegate as y_2
        val lock = connection.m
        lock.lock()

        try {
            if (!connection.l) {
                val result = connection.k
                if (result != null && result.isSuccess()) {
                    connection.l = true
                    connection.e.onConnectionSuspended(cause)
                    return
                }
            }
            connection.l = false
            y_2.l(connection, cause, lost)

        } finally {
            lock.unlock()
        }
    }

    // Interleaved blocks use every second byte, selected by the mode.
    @Throws(ChecksumError::class)
    fun correctErrors(codewords: ByteArray, offset: Int, dataCount: Int, ecCount: Int, mode: Int) {
        // Mode 0 takes every byte. Mode 1 takes even positions and mode 2 takes odd ones, packed
        // into half as many values. Example: a total of 26 in mode 2 reads positions 1, 3 and so
        // on up to 25 into 13 values. Masking with 0xff keeps the bytes unsigned.
        val total = dataCount + ecCount
        val step: Int = if (mode == 0) 1 else 2
        val values = IntArray(total / step)
        var index = 0
        for (position in 0 until total) {
            if (mode == 0 || position % 2 == mode - 1) {
                values[position / step] = codewords[position + offset].toInt() and 0xff
            }
        }
        // The correction count is also halved in interleaved modes, and a decode failure surfaces
        // as `ChecksumError`.
        try {
            (delegate as ErrorCorrector).decode(ecCount / step, values)
        } catch (e: CorrectionException) {
            throw ChecksumError.instance()
        }
        // Only positions below dataCount are written back, so error-correction bytes stay
        // unchanged. Example: dataCount 10 in mode 2 writes positions 1, 3, 5, 7 and 9 from values
        // 0 to 4.
        while (index < dataCount) {
            if (mode == 0 || index % 2 == mode - 1) {
                codewords[index + offset] = values[index / step].toByte()
            }
            index++
        }
    }

    /**
     * Maps the status to a source, with -20 and 0 both giving API. Any status not listed stores
     * UNSET, and the map entry is always overwritten.
     */
    fun mapPurposeStatus(type: ConsentType, status: Int) {
        var source = ConsentSource.UNSET
        when (status) {
            -30 -> {
                source = ConsentSource.TCF
            }
            -20 -> {
                source = ConsentSource.API
            }
            -10 -> {
                source = ConsentSource.MANIFEST
            }
            0 -> {
                source = ConsentSource.API
            }
            30 -> {
                source = ConsentSource.INITIALIZATION
            }
        }
        (delegate as EnumMap<ConsentType, ConsentSource?>)[type] = source
    }

    /**
     * Stores the source, which may be null; `toString` renders a null as UNSET.
     */
    fun putPurposeState(type: ConsentType, source: ConsentSource?) {
        (delegate as EnumMap<ConsentType, ConsentSource?>)[type] = source
    }

    /**
     * A plain read of the cell with no retry, cast to `StoreState`; it reflects the last
     * successful compare-and-set.
     */
    fun getState(): StoreState {
        return (delegate as StateCell).value as StoreState
    }

}
