/*
 * Unit tests of ActionAdapter and TaskDispatcher paths: auth token sources joining one auth, a
 * kind that accepts only an absent value, completer attachment on a worker, and work scheduling.
 */
package authtokens

import A2.i_2
import androidx.work.impl.WorkDatabase
import app.tasks.TaskDispatcher
import app.transport.ActionAdapter
import appcore.AppHandle
import com.google.firebase.auth.FirebaseAuth
import dev.fluttercommunity.workmanager.BackgroundWorker
import futures.FutureCompleter
import org.junit.Assert.*
import org.junit.Test
import r2.a_2
import s2.f_2

class AuthWorkTest {
    @Test
    fun handleJoinsAuthWithOneRefresher() {
        val auth = FirebaseAuth(AppHandle()).apply { uid = "u1" }
        val first = AuthTokenSource()
        val second = AuthTokenSource()
        ActionAdapter(first, 0).handle { auth }
        // Captures the refresher created by the first handle so the test can check that the second
        // handle reuses it.
        val refresher = auth.x
        ActionAdapter(second, 0).handle { auth }
        assertEquals("u1", first.user)
        // Listeners are kept in registration order.
        assertEquals(listOf(first.listener, second.listener), auth.d)
        assertSame(refresher, auth.x)
        assertEquals(2, refresher.listenerCount)
    }

    @Test
    fun optionalSourceRejectsPresentValue() {
        ActionAdapter(OptionalTokenSource(), 25).handle { null }
        // Kind 25 accepts null, but a present value fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { ActionAdapter(OptionalTokenSource(), 25).handle { "x" } }
    }

    @Test
    fun attachCompleterHoldsIt() {
        val worker = BackgroundWorker()
        val c = FutureCompleter()
        ActionAdapter(worker, 0).attachCompleter(c)
        assertSame(c, worker.e)
    }

    @Test
    fun doneWorkCancelledAndEligibleScheduled() {
        // Three enqueued items, with w1 already scheduled.
        val db = WorkDatabase().apply { enqueued += listOf("w1", "w2", "w3"); scheduled += "w1" }
        // Both schedulers start holding w1. After the run each holds only w2, and the database
        // marks w1 and w2 scheduled, so w3 was not picked.
        val schedulers = listOf(f_2(), f_2()).onEach { it.schedule(listOf("w1")) }
        TaskDispatcher(schedulers, i_2("w1"), a_2(1), db, 20).run()
        for (s in schedulers) assertEquals(setOf("w2"), s.scheduled)
        assertEquals(setOf("w1", "w2"), db.scheduled)
    }
}
