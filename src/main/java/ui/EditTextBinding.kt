/*
 * Holds an EditText and its watcher; both are lateinit, so they must be set before first read.
 */
package ui

import android.widget.EditText
import textsupport.EditTextWatcher

class EditTextBinding {
    lateinit var editText: EditText
    lateinit var watcher: EditTextWatcher
}
