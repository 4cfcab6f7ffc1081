// Stand-in names for webview.WebViewClientProxy (with its api and registrar) and webview.ReplyHandler.
package G9

import channels.MessageCodec
import messaging.Messenger
import webview.ProxyApi
import webview.ProxyRegistrar
import webview.ReplyHandler
import webview.WebViewClientProxy

class X_2(val a: Api) : WebViewClientProxy(a) {
    class Api(val a: Registrar) : ProxyApi(a)

    class Registrar(messenger: Messenger) : ProxyRegistrar(messenger) {
        val c: Messenger get() = messenger

        fun e(): MessageCodec = codec()
    }
}

typealias G_2 = ReplyHandler
