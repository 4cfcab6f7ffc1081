/*
 * One shared AdsConfig instance holds a thread-safe map of flag values.
 */
package config

// Flag values by flag; an unset flag reads false.
class AdsFlags {
    val values = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    fun zzb(flag: Any): Any = values[flag] ?: false
}

class AdsConfig {
    val flags = AdsFlags()

    companion object {
        val instance = AdsConfig()
    }
}
