/*
 * Routes channel messages in-process. sendMessageWithReply registers or removes a handler together
 * with its optional queue, and dispatchMessage looks the handler up and runs it. The handler map
 * is guarded by this object's lock, but the handler itself runs outside that lock.
 */
package engine

import analytics.TaskQueue
import messaging.MessageHandler
import messaging.ReplyCallback
import messaging.TaskQueueOptions
import java.nio.ByteBuffer
import java.util.concurrent.Executors

// Stands in for the engine: the handler registered on a channel plays the Dart side.
class MessengerBridge {
    private val handlers = HashMap<String?, Pair<MessageHandler, TaskQueue?>>()

    // Every queue is serial, on its own daemon thread.
    fun createTaskQueue(options: TaskQueueOptions?): TaskQueue? {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "channel-queue").apply { isDaemon = true } }
        return TaskQueue(executor::execute)
    }

    @Synchronized
    fun sendMessageWithReply(channel: String?, handler: MessageHandler?, queue: TaskQueue?) {
        // A null handler unregisters the channel, so later messages to it get an immediate null
        // reply.
        if (handler == null) handlers.remove(channel) else handlers[channel] = Pair(handler, queue)
    }

    // No handler: a null reply at once. No queue: the handler runs on this thread.
    fun dispatchMessage(channel: String?, message: ByteBuffer?, reply: ReplyCallback?) {
        val entry = synchronized(this) { handlers[channel] }
        if (entry == null) {
            reply?.reply(null)
            return
        }
        // A null reply becomes a no-op callback, so a handler can always call reply.
        val task = Runnable { entry.first.onMessage(message, reply ?: ReplyCallback {}) }
        val queue = entry.second
        if (queue != null) queue.dispatch(task) else task.run()
    }
}
