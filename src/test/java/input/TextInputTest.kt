/*
 * Robolectric tests that drive the text input plugin through TaggedDelegate. They cover attaching
 * an editing client, projecting a composing rectangle through a 4x4 transform into pixels, when a
 * new editing state restarts the input method, and how EditTexts are bound to a watcher and an
 * editable factory. JUnit makes a new instance for each test, so the plugin and delegate fields
 * are fresh every time.
 */
package input

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.tagged.TaggedDelegate
import io.flutter.plugin.editing.i_2
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.util.ReflectionHelpers.getField
import textsupport.TrackingEditableFactory
import ui.EditTextBinding

/**
 * This counter is top-level so that the shadow Robolectric creates and the test read the same
 * value. Nothing resets it, so only updateEditingState may rely on its count.
 */
var restarts = 0

@Implements(InputMethodManager::class)
class CountingIme : ShadowInputMethodManager() {
    @Implementation
    override fun restartInput(view: View?) {
        restarts++
    }
}

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
    val plugin = i_2(View(RuntimeEnvironment.getApplication()))
    val delegate = TaggedDelegate(plugin, 0)

    @Test
    fun attachEditing() {
        val old = plugin.h
        val state = TextEditState("hi", 2, 2, 0, 2)
        plugin.m = Rect()
        delegate.attachEditing(5, InputConfig(InputConfig.Autofill(state)))
        assertTrue(old.listeners.isEmpty() && plugin.i && plugin.m == null && plugin.e.id == 5)
        assertTrue(plugin.h.listeners == listOf(plugin) && plugin.h.state === state)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun updateComposingRect() {
        // This is a column-major identity matrix with an x translation of 10.3 in slot 12. Under
        // xhdpi the density is 2, so the 9.9 by 2.0 rect spans 10.3..20.2 by 0..2, becomes
        // 20.6..40.4 by 0..4 in pixels, and is rounded outward to Rect(20, 0, 41, 4).
        val m = DoubleArray(16) { if (it % 5 == 0) 1.0 else 0.0 }.apply { this[12] = 10.3 }
        delegate.updateComposingRect(9.9, 2.0, m)
        assertEquals(Rect(20, 0, 41, 4), plugin.m)
        // With w set to 2, each corner is divided by 2 first, giving 5.15..10.1 by 0..1, which
        // doubles and rounds outward to Rect(10, 0, 21, 2).
        m[15] = 2.0
        delegate.updateComposingRect(9.9, 2.0, m)
        assertEquals(Rect(10, 0, 21, 2), plugin.m)
    }

    @Test
    @Config(shadows = [CountingIme::class])
    fun updateEditingState() {
        plugin.o = TextEditState("xxxab", 0, 0, 3, 5)
        // The preset state has "ab" between 3 and 5 of "xxxab", the same as the new text, and no
        // restart is expected. "ac" differs and brings exactly one restart.
        delegate.updateEditingState(TextEditState("ab", 2, 2, 0, 2))
        assertEquals(0, restarts)
        val state = TextEditState("ac", 2, 2, 0, 2)
        delegate.updateEditingState(state)
        assertTrue(restarts == 1 && !plugin.i && plugin.h.state === state)
    }

    @Test
    fun editTextBinding() {
        val texts = List(2) { EditText(plugin.a.context) }
        val watchers = texts.map { (TaggedDelegate(it).delegate as EditTextBinding).watcher }
        assertEquals(listOf(watchers[1]), getField(texts[1], "mListeners"))
        // Both EditTexts end up with the shared TrackingEditableFactory instance. The second lists
        // its own binding's watcher as its only listener.
        assertEquals(List(2) { TrackingEditableFactory.instance }, texts.map { getField<Any>(it, "mEditableFactory") })
    }
}
