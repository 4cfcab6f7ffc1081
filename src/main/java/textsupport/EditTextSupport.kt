/*
 * A text watcher whose three callbacks all do nothing, and an Editable factory whose companion
 * holds a volatile instance slot, a lock object and a watcher class.
 */
package textsupport

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

class TrackingEditableFactory : Editable.Factory() {
    companion object {
        @Volatile
        var instance: TrackingEditableFactory? = null
        val LOCK = Any()
        var watcherClass: Class<*>? = null
    }
}
