/*
 * Robolectric tests of WebViewClient calls sent through a registrar over an in-process
 * MessengerBridge. A handler installed per channel decodes the outgoing message into got and
 * returns a chosen reply, and errors are read back from the WebViewClient log tag. The last test
 * uses the registrar's messenger directly, with a task queue and a listener.
 */
package messaging

import android.os.Message
import android.webkit.*
import app.dispatch.DispatchTask
import app.tagged.TaggedDelegate
import app.tasks.TaskDispatcher
import engine.MessengerBridge
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import webview.*
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    val bridge = MessengerBridge()
    val registrar = ProxyRegistrar(TaggedDelegate(bridge, 0))
    val client = WebViewClientProxy(ProxyApi(registrar))
    val view = WebView(RuntimeEnvironment.getApplication())
    // Every method of this proxy answers whether its first argument is the proxy itself. This
    // gives equals identity semantics, so the decoded list can be compared with assertEquals.
    val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { p, _, a -> p === a[0] }
    var got: Any? = null

    fun answer(method: String, reply: Any?) = bridge.sendMessageWithReply(
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method",
        { m, r -> got = registrar.codec().decode(m); r.reply(registrar.codec().encode(reply)) }, null)

    fun error() = ShadowLog.getLogsForTag("WebViewClient").lastOrNull()?.throwable as ChannelError?

    @Test
    fun dispatchTaskSends() {
        answer("requestLoading", listOf<Any>())
        DispatchTask(client, view, request, 2).run()
        assertEquals(listOf(client, view, request), got)
        assertNull(error())
    }

    @Test
    fun taskDispatcherErrors() {
        val m = Message()
        TaskDispatcher(client, view, m, m, 1).run()
        // With no handler on the channel, the call logs a ChannelError with code "channel-error".
        // A reply list of code, message and details logs that code instead.
        assertEquals("channel-error", error()!!.code)
        answer("onFormResubmission", listOf("bad", "", 0))
        TaskDispatcher(client, view, m, m, 1).run()
        assertEquals(listOf(client, view, m, m), got)
        assertEquals("bad", error()!!.code)
    }

    @Test
    fun delegateIsMessenger() {
        val messenger = registrar.messenger
        val seen = LinkedBlockingQueue<Any>()
        messenger.sendMessageWithReply("q", { m, r -> r.reply(m) }, messenger.createTaskQueue(null))
        messenger.dispatchMessage("q", ByteBuffer.allocate(1)) { seen.add(Thread.currentThread().name) }
        // A handler given a task queue runs on a thread named "channel-queue". A plain listener is
        // called before sendMessage returns, so poll needs no wait.
        assertEquals("channel-queue", seen.poll(5, TimeUnit.SECONDS))
        messenger.registerListener("l") { m, _ -> seen.add(m!!) }
        messenger.sendMessage("l", ByteBuffer.allocate(2))
        assertEquals(2, (seen.poll() as ByteBuffer).capacity())
    }
}
