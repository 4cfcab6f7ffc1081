// Stand-in for the audio sink's posted callbacks; kind 7 tells the listener the track was released.
package B2

import F0.m_2

class c_2(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        if (kind == 7) (a as y5.c_2).a(b as m_2?)
    }
}
