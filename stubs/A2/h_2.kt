// Stand-in name for channels.MessageChannel: l sends.
package A2

import analytics.TaskQueue
import channels.MessageChannel
import channels.MessageCodec
import channels.MessageReply
import messaging.Messenger

class h_2(messenger: Messenger, name: String, codec: MessageCodec, queue: TaskQueue?) :
    MessageChannel(messenger, name, codec, queue) {
    fun l(message: Any?, reply: MessageReply?) = send(message, reply)
}
