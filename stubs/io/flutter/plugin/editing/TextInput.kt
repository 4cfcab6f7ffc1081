// Stand-in for the engine's text input plugin (i_2) and its editing state (f_2): a small working replacement.
package io.flutter.plugin.editing

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import input.InputConfig
import input.TextEditState
import target.InputTarget

class f_2(var state: TextEditState?, val view: View) {
    fun interface Listener {
        fun changed(editing: f_2)
    }

    val listeners = ArrayList<Listener>()

    fun a(listener: Listener) {
        listeners.add(listener)
    }

    fun e(listener: Listener) {
        listeners.remove(listener)
    }

    fun f(newState: TextEditState) {
        state = newState
        listeners.toList().forEach { it.changed(this) }
    }
}

class i_2(val a: View) : f_2.Listener {
    val b: InputMethodManager = a.context.getSystemService(InputMethodManager::class.java)!!
    var e = InputTarget(0, 0, 0)
    var f: InputConfig? = null
    var h = f_2(null, a)
    var i = false
    var m: Rect? = null
    var o: TextEditState? = null
    var p = false

    // Clears the previous client.
    fun d() {
        e = InputTarget(0, 0, 0)
        f = null
        o = null
    }

    // Autofill is in use when the config carries it.
    fun e(config: InputConfig) {
        p = config.autofillInfo != null
    }

    // Tells the input method the new selection and composing region.
    override fun changed(editing: f_2) {
        val s = editing.state ?: return
        b.updateSelection(a, s.selectionStart, s.selectionEnd, s.composingStart, s.composingEnd)
    }
}
