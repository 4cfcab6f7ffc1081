// Stand-in for the analytics plugin: keeps the user properties.
package q9

class j_2(val a: Analytics = Analytics())

class Analytics(val a: UserProperties = UserProperties())

class UserProperties {
    val properties = HashMap<String, Any?>()

    @Synchronized
    fun zzk(origin: String?, name: String?, value: Any?, flag: Boolean) = properties.put(name!!, value)
}
