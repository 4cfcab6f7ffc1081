// Stand-in for the Firebase app registry.
package J4

import android.content.Context

class l_2(
    val appId: String?, val apiKey: String?, val databaseUrl: String?, val trackingId: String?,
    val senderId: String?, val bucket: String?, val projectId: String?
)

class h_2 private constructor(val name: String, val options: l_2, val context: Context?) {
    companion object {
        private val apps = HashMap<String, h_2>()

        fun i(options: l_2, context: Context?, name: String?): h_2 = synchronized(apps) {
            // Unlike FirebaseApp, the name is not trimmed before this check.
            check(name!! !in apps) { "FirebaseApp name $name already exists!" }
            h_2(name, options, context).also { apps[name] = it }
        }
    }
}
