package eventstore

import app.transport.DatabaseTask
import app.transport.UploadRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sendcontext.SendContext

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun unknownContextHasNoEvents() {
        val runner = UploadRunner(LocalEventStore({ 0L }, StoreConfig(1000L)))
        assertEquals(false, DatabaseTask(runner, SendContext("cct", 0), 0).execute())
    }
}
