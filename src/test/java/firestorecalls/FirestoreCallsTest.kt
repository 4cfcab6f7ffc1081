/*
 * Robolectric tests that drive TaskDispatcher kinds against an in-memory document server. They
 * cover aggregation online and offline, named query lookup, app initialization and a user
 * property. Each test reads its outcome from a TaskCompletionSource.
 */
package firestorecalls

import app.tasks.TaskDispatcher
import c5.*
import com.google.android.gms.tasks.TaskCompletionSource
import firestoreserver.InMemoryFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirestoreCallsTest {
    /**
     * a has int age 30, b has long age 41 and c has only a name, so sum_age is 71 and average_age
     * is 35.5.
     */
    private val server = InMemoryFirestore().apply {
        set("users", "a", mapOf("age" to 30))
        set("users", "b", mapOf("age" to 41L))
        set("users", "c", mapOf("name" to "x"))
    }
    /**
     * The second argument runs each task at once on the calling thread.
     */
    private val client = f5.o_2(server, { it.run() })
    private val source = TaskCompletionSource<Any?>()

    // Runs off the main thread, as Tasks.await requires.
    private fun run(a: Any?, b: Any?, c: Any?, kind: Int, d: Any? = source) =
        Thread(TaskDispatcher(a, b, c, d, kind)).apply { start(); join() }

    /**
     * The !! throws when the task has no exception, so call this only after a failing run.
     */
    private fun failure() = source.task.exception!!

    @Test
    fun aggregationRunsOnServer() {
        run(client, f5.v_2("users"), W_2(b_2(), c_2("age"), a_2("age"), c_2("name"), c_2("age")), 18)
        // count covers all three documents. sum_name is 0 because the only name value is a string.
        assertEquals(mapOf("count" to 3L, "sum_age" to 71L, "average_age" to 35.5, "sum_name" to 0L), source.task.result)
    }

    @Test
    fun aggregationOffline() {
        // Clearing client.i.b.b makes the server call fail with UNAVAILABLE, as the asserts show.
        client.i.b.b = false
        run(client, f5.v_2("users"), W_2(b_2()), 18)
        assertEquals("Failed to get result from server.", failure().message)
        assertEquals(G_2.UNAVAILABLE, (failure() as H_2).code)
    }

    @Test
    fun namedQuery() {
        // Only q is registered, so the later lookup of r fails.
        val firestore = Firestore(client).apply { namedQueries["q"] = X_2(f5.v_2("users"), this) }
        val got = ArrayList<Any?>()
        val result = object : r9.p_2 {
            override fun success(result: Any?) { got.add(result) }
            override fun a(error: Throwable) { got.add(error) }
        }
        // Kind 99 reports through result. Success gives a map whose documents list holds users/c
        // third.
        run(t9.k(firestore), "q", result, 99, t9.q_2(null, null))
        // The unknown name reaches the error callback as a NullPointerException.
        run(t9.k(firestore), "r", result, 99, t9.q_2(null, null))
        val docs = (got[0] as Map<*, *>)["documents"] as List<*>
        assertEquals(mapOf("path" to "users/c", "data" to mapOf("name" to "x")), docs[2])
        assertTrue((got[1] as NullPointerException).message!!.startsWith("Named query has not been found."))
    }

    @Test
    fun appInitialized() {
        // Kind 21 creates an app from the options and name, and its result carries both.
        run(s9.d_2(null), s9.e_2("key", "id", e = "h3.example"), "h3app", 21)
        val app = source.task.result as s9.f_2
        assertEquals("h3app" to "h3.example", app.name to app.options.e)
        val again = TaskCompletionSource<Any?>()
        // A second init under the same name fails with IllegalStateException.
        run(s9.d_2(null), s9.e_2("key", "id"), "h3app", 21, again)
        assertTrue(again.task.exception is IllegalStateException)
    }

    @Test
    fun appNeedsApiKey() {
        // A new app name ensures the failure comes from the options, not from a repeated name.
        run(s9.d_2(null), s9.e_2("", "id"), "h3other", 21)
        assertEquals("ApiKey must be set.", failure().message)
    }

    @Test
    fun userPropertyKept() {
        val plugin = q9.j_2()
        // Kind 19 stores tier=gold on the plugin and completes with null.
        run(plugin, "tier", "gold", 19)
        assertEquals("gold", plugin.a.a.properties["tier"])
        assertEquals(null, source.task.result)
        val again = TaskCompletionSource<Any?>()
        // A null property name fails with NullPointerException.
        run(plugin, null, "x", 19, again)
        assertTrue(again.task.exception is NullPointerException)
    }
}
