/*
 * Three Robolectric test classes. MeasurementTest checks that events are posted to the main looper
 * or logged as errors, and how log calls choose a level letter and a tag suffix. MediaTest covers
 * the period queue tracker, the shared audio release executor and time-to-sample clamping.
 * ConnectionTest covers connection callbacks, sync retry and failure, and Reed-Solomon correction
 * of interleaved codewords.
 */
package measurement

import F0.*
import analytics.*
import analytics.ConsentType.*
import android.media.AudioTrack
import android.os.*
import app.dispatch.*
import app.tagged.*
import app.tasks.TaskDispatcher
import app.transport.ActionAdapter
import checks.ChecksumError
import collect.ListBuilder
import connection.ConnectResult
import com.google.android.gms.common.api.internal.y_2
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import galois.GaloisField
import loader.LoaderActions
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import seeking.SampleTable
import support.PeriodId
import timesync.*
import java.io.IOException
import java.util.EnumMap

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    private val log = MeasurementLogger(true)
    private fun host(s: MeasurementService?) = MeasurementHost(s, Handler(Looper.getMainLooper()))
    /**
     * Keeps only logs whose tag starts with M. Each is rendered as a letter for the Android
     * priority (2 VERBOSE gives V, up to 6 ERROR giving E), then the tag without its first 11
     * characters, then the message, for example "E/service m: 1, 2".
     */
    private fun lines() = ShadowLog.getLogs().filter { it.tag[0] == 'M' }
        .map { "${" VDIWE"[it.type - 1]}${it.tag.drop(11)} ${it.msg}" }

    @Test
    fun logEventQueuesOrDrops() {
        val h = host(MeasurementService(log))
        TaggedDelegate(h).logEvent("app", "open", Bundle.EMPTY)
        TaggedDelegate(h).logEvent("", "lost", null)
        TaggedDelegate(host(null)).logEvent(null, "quiet", null)
        // Nothing is recorded until the main looper runs the posted event.
        assertTrue(h.events.isEmpty())
        ShadowLooper.idleMainLooper()
        val e = h.events.single()
        assertEquals(listOf("app", "open", Bundle.EMPTY), listOf(e.appId, e.name, e.params))
        // The empty app id gives one error line and no event. With no service, the null app id
        // logs nothing at all.
        assertEquals(listOf("E AppId not known when logging event: lost"), lines())
    }

    @Test
    fun levelPicksChannel() {
        val d = TaggedDelegate(LogForwarder(MeasurementService(log)))
        // level, arg count, fromService, bothSides
        for (t in "1100 2210 2001 2300 4400 5110 5001 5000 9011".split(" "))
            d.zza(t[0] - '0', "m", List(t[1] - '0') { it + 1 }, t[2] == '1', t[3] == '1')
        assertEquals(listOf("D m: 1", "E/service m: 1, 2", "E m", "E/client m: 1, 2, 3", "V m",
            "W/service m: 1", "W m", "W/client m", "I m"), lines())
        // Once the logger is not ready, any call throws IllegalStateException.
        log.ready = false
        assertThrows(IllegalStateException::class.java) { d.zza(1, "m", listOf(), false, false) }
    }

    @Test
    fun consentStates() {
        val map = EnumMap(mapOf<ConsentType, ConsentSource?>(ANALYTICS_STORAGE to ConsentSource.MANIFEST))
        val c = TaggedDelegate(map)
        map.clear()
        c.mapPurposeStatus(AD_USER_DATA, 0)
        c.putPurposeState(AD_STORAGE, null)
        assertEquals("1-ma", c.toString())
        assertEquals("1t--", TaggedDelegate(7).apply { mapPurposeStatus(AD_STORAGE, -30) }.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @Test
    fun queueUpdatesTracker() {
        val (a, b, c) = "abc".map { PeriodId("$it") }
        val line = Timeline(listOf("a", "b"))
        val col = AnalyticsCollector(Player(line, 1))
        val tr = col.queueTracker
        fun queue(vararg ids: PeriodId) {
            DispatchTask(PeriodQueue(col), ListBuilder().apply { ids.forEach { add(it) } }, ids.lastOrNull(), 0).run()
        }
        fun periods() = listOf(tr.queue, tr.playingPeriod, tr.readingPeriod, tr.currentPeriod)
        queue(a, b, c)
        // Reading is the last id passed, c, and playing is the head, a. Timelines are kept only
        // for a and b, the periods the timeline lists.
        assertEquals(listOf(listOf(a, b, c), a, c, b), periods())
        assertEquals(mapOf(a to line, b to line), tr.timelines)
        col.player!!.periodIndex = 0
        queue(a)
        // The empty queue, passed null as the reading period, clears the queue but leaves playing
        // and reading at a.
        queue()
        val kept = periods()
        assertEquals(listOf(listOf<Any>(), a, a, b), kept)
        col.player = null
        // Without a player the update throws before changing anything, so the tracker still equals
        // kept.
        assertThrows(NullPointerException::class.java) { queue(c) }
        assertEquals(kept, periods())
    }

    @Test
    fun releaseStopsExecutorOfLastUser() {
        val ex = D_2.a()
        // A second user raises the count to 2, so the first release below leaves the executor
        // running.
        D_2.a()
        val told = ArrayList<m_2?>()
        val config = m_2(2, 44100, 12)
        val h = Handler(Looper.getMainLooper())
        // Each run releases one user. This one also posts the config to its listener on the main
        // looper. The next run releases the last user, which shuts the executor down and clears
        // D_2.k0.
        TaskDispatcher(AudioTrack.Builder().build(), y5.c_2 { told += it }, h, config, 0).run()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(config), told)
        assertFalse(ex.isShutdown)
        TaskDispatcher(AudioTrack.Builder().build(), null, h, null, 0).run()
        assertTrue(ex.isShutdown)
        assertNull(D_2.k0)
    }

    @Test
    fun indexForTimeIsClamped() {
        val m = ActionAdapter(SampleTable(44100, 100000), 0)
        // Times are in microseconds at 44100 Hz. 500000 gives 0.5 s × 44100 = 22050. 9000000 would
        // give 396900 and is clamped to the last index, 99999. -5 is clamped to 0.
        assertEquals(listOf(22050L, 99999L, 0L), listOf(500000L, 9000000L, -5L).map { m.indexForTime(it) })
    }
}

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    @Test
    fun resultsAndSuspension() {
        val calls = ArrayList<Any?>()
        val conn = y_2(object : y_2.Callbacks {
            override fun onConnected(h: Bundle?) { calls += h }
            override fun onConnectionFailed(r: ConnectResult?) { calls += r }
            override fun onConnectionSuspended(c: Int) { calls += c }
        })
        val d = TaggedDelegate(conn, 0)
        val b = Bundle()
        d.p(b)
        conn.k = ConnectResult.SUCCESS
        d.p(Bundle().apply { putInt("n", 2) })
        // After the second call, b itself holds "n" = 2, even though only the second bundle was
        // given it.
        assertEquals(listOf(b, 2), listOf(conn.i, b.getInt("n")))
        val failed = ConnectResult(8).also { d.t(it) }
        d.B(1, false)
        assertTrue(conn.l)
        d.B(2, true)
        // The callbacks fire in order: b once, then the failure result, then suspension causes 1
        // and 2.
        assertEquals(listOf(false, null, b, failed, 1, 2), listOf(conn.l, conn.k) + calls)
    }

    @Test
    fun syncRetryAndFailure() {
        val seen = ArrayList<IOException?>()
        val r = SyncRequest { seen += it }
        val s = TaggedDelegate(r, 0)
        SyncState.synced = false
        s.onRetry(null, 0, 0)
        // While not synced, a retry reports an IOException caused by a
        // ConcurrentModificationException and leaves the request incomplete.
        assertTrue(seen.removeAt(0)!!.cause is ConcurrentModificationException)
        assertFalse(r.completed)
        SyncState.synced = true
        s.onRetry(null, 0, 0)
        val e = IOException()
        // The failure is passed on unchanged and answered with DONT_RETRY.
        assertSame(LoaderActions.DONT_RETRY, s.onFailure(null, 0, 0, e, 1))
        assertEquals(listOf(true, e), listOf(r.completed) + seen)
    }

    /**
     * Appends four zero check symbols and lets the encoder fill them, giving an 8-byte codeword
     * with 4 data bytes.
     */
    private fun rs(vararg data: Int) = (data + IntArray(4)).also {
        ReedSolomonEncoder(GaloisField.STANDARD.gf).encode(it, 4)
    }.map { it.toByte() }.toByteArray()

    @Test
    fun correctsAllEvenOrOdd() {
        val c = TaggedDelegate(27)
        val even = rs(1, 2, 3, 4)
        val odd = rs(5, 6, 7, 8)
        // Even indexes hold the even codeword and odd indexes hold the odd one.
        val good = ByteArray(16) { (if (it % 2 == 0) even else odd)[it / 2] }
        val bad = good.copyOf().apply { this[0] = 9; this[3] = 9; this[9] = 9 }
        // The errors sit at 0 (even byte 0), 3 (odd byte 1) and 9 (odd byte 4). Mode 1 restores
        // only index 0. Mode 2 then fixes the first 8 bytes but leaves index 9 at 9.
        c.correctErrors(bad, 0, 8, 8, 1)
        assertEquals(listOf(good[0], 9.toByte()), listOf(bad[0], bad[3]))
        c.correctErrors(bad, 0, 8, 8, 2)
        assertEquals(good.take(8) + 9, bad.take(8) + bad[9])
        even[1] = 7
        even[6] = 7
        // Two errors, at data byte 1 and check byte 6, are within the two that four check symbols
        // can correct. The data is restored, but byte 6 keeps its 7.
        c.correctErrors(even, 0, 4, 4, 0)
        assertEquals(listOf<Byte>(1, 2, 3, 4, 7), even.take(4) + even[6])
        even.fill(9, 0, 3)
        // Bytes 0 to 2 plus byte 6 make four errors, more than two, so correction fails.
        assertThrows(ChecksumError::class.java) { c.correctErrors(even, 0, 4, 4, 0) }
    }
}
