/*
 * Sends values over a named channel. send encodes the message with the codec and hands the bytes
 * to the messenger. Any reply is decoded with the same codec before it reaches the caller, and a
 * null reply passes no callback at all.
 */
package channels

import analytics.TaskQueue
import messaging.Messenger
import messaging.ReplyCallback
import java.nio.ByteBuffer

interface MessageCodec {
    fun encode(message: Any?): ByteBuffer?

    fun decode(message: ByteBuffer?): Any?
}

fun interface MessageReply {
    fun reply(reply: Any?)
}

class MessageChannel(val messenger: Messenger, val name: String, val codec: MessageCodec, val queue: TaskQueue?) {
    fun send(message: Any?, reply: MessageReply?) {
        messenger.dispatchMessage(name, codec.encode(message), reply?.let { r -> ReplyCallback { r.reply(codec.decode(it)) } })
    }
}
