/*
 * Declares byte-based channel messaging. Handlers receive each message with a ReplyCallback to
 * answer through, and task queues are created from optional options.
 */
package messaging

import analytics.TaskQueue
import java.nio.ByteBuffer

// The engine's binary messenger: one handler per channel, messages as bytes.
interface Messenger {
    fun createTaskQueue(options: TaskQueueOptions?): TaskQueue?

    // Sets the channel's handler (a null handler removes it); it runs on queue when one is given.
    fun sendMessageWithReply(channel: String?, handler: MessageHandler?, queue: TaskQueue?)

    fun registerListener(channel: String?, handler: MessageHandler?)

    fun sendMessage(channel: String?, message: ByteBuffer?)

    fun dispatchMessage(channel: String?, message: ByteBuffer?, reply: ReplyCallback?)
}

/**
 * The reply callback is non-null here, unlike the messenger's nullable parameters, so a handler
 * always has something to answer through.
 */
fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: ReplyCallback)
}

fun interface ReplyCallback {
    fun reply(reply: ByteBuffer?)
}

class TaskQueueOptions
