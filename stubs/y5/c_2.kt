// Stand-in for the audio sink listener.
package y5

import F0.m_2

fun interface c_2 {
    fun a(config: m_2?)
}
