// Stand-in for the AndroidX lifecycle library: the observer and owner types.
package androidx.lifecycle

interface G_2 {
    fun m(value: Any?)
}

interface w_2
