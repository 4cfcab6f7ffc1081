/*
 * Passes values across a message channel in a tagged binary form. ProxyCodec writes plain values
 * by content and any other object as an id from the registrar's InstanceManager, then reads ids
 * back into the same objects. ReplyHandler turns a decoded reply into a Result for the callback.
 */
package webview

import callbacks.IndexedCallback
import channels.MessageCodec
import channels.MessageReply
import android.webkit.WebViewClient
import messaging.Messenger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.IdentityHashMap

class WebViewClientProxy(val api: ProxyApi) : WebViewClient()

class ProxyApi(val registrar: ProxyRegistrar)

class ProxyRegistrar(val messenger: Messenger) {
    /**
     * One manager per registrar, shared by every codec it creates, so an object keeps the same id
     * across messages.
     */
    val instanceManager = InstanceManager()

    fun codec(): MessageCodec = ProxyCodec(instanceManager)
}

// Gives each object passed to the Dart side a lasting identifier.
class InstanceManager {
    /**
     * Identity keys give two equal but distinct objects different ids.
     */
    private val ids = IdentityHashMap<Any, Long>()
    private val instances = HashMap<Long, Any>()

    @Synchronized
    fun identifierFor(instance: Any): Long = ids.getOrPut(instance) { ids.size.toLong().also { instances[it] = instance } }

    @Synchronized
    fun instanceFor(id: Long): Any? = instances[id]
}

// Strings, numbers, null and lists by value; any other object by its identifier.
class ProxyCodec(private val instances: InstanceManager) : MessageCodec {
    override fun encode(message: Any?): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    private fun write(out: DataOutputStream, value: Any?) {
        out.writeByte(
            when (value) {
                null -> 0
                is Int -> 3
                is Long -> 4
                is Number -> 6
                is String -> 7
                is List<*> -> 12
                else -> 128
            }
        )
        when (value) {
            null -> {}
            is Int -> out.writeInt(value)
            is Long -> out.writeLong(value)
            is Number -> out.writeDouble(value.toDouble())
            is String -> value.toByteArray().let {
                // The length is the UTF-8 byte count, not the character count: "é" writes 2, then
                // its two bytes.
                out.writeInt(it.size)
                out.write(it)
            }
            is List<*> -> {
                // Size comes first, then each element recursively with its own tag. A Map or Set
                // is not a List, so it is sent as an id.
                out.writeInt(value.size)
                value.forEach { write(out, it) }
            }
            else -> out.writeLong(instances.identifierFor(value))
        }
    }

    override fun decode(message: ByteBuffer?): Any? {
        // A null buffer decodes to null, just like tag 0.
        if (message == null) return null
        val bytes = ByteArray(message.remaining())
        // Reading through a duplicate copies the remaining bytes without moving the caller's
        // buffer position.
        message.duplicate().get(bytes)
        return read(DataInputStream(ByteArrayInputStream(bytes)))
    }

    /**
     * Tags mirror write. An unknown tag throws, and a truncated buffer makes the stream throw
     * EOFException.
     */
    private fun read(input: DataInputStream): Any? = when (val type = input.readUnsignedByte()) {
        0 -> null
        3 -> input.readInt()
        4 -> input.readLong()
        6 -> input.readDouble()
        7 -> String(ByteArray(input.readInt()).also { input.readFully(it) })
        // List(n) calls read n times in order, matching the order write emitted the elements.
        12 -> List(input.readInt()) { read(input) }
        // An id with no registered object decodes to null.
        128 -> instances.instanceFor(input.readLong())
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }
}

/**
 * Carries the channel's error code and details alongside the usual message.
 */
class ChannelError(val code: String, message: String?, val details: Any?) : RuntimeException(message)

// [] or [value] is success, [code, message, details] an error, no reply a channel error.
class ReplyHandler(val callback: IndexedCallback, val kind: Int) : MessageReply {
    override fun reply(reply: Any?) {
        callback(
            when {
                // Anything that is not a list, null included, becomes the channel-error failure.
                reply !is List<*> -> Result.failure(
                    ChannelError("channel-error", "Unable to establish connection on channel.", "")
                )
                // Longer lists are errors: code at 0, message at 1, details at 2. An empty list
                // succeeds with null, and a one-item list succeeds with that item.
                reply.size > 1 -> Result.failure(ChannelError(reply[0] as String, reply[1] as String?, reply[2]))
                else -> Result.success(reply.firstOrNull())
            }
        )
    }
}
