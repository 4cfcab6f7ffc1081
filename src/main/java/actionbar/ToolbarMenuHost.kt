/*
 * Pairs a toolbar, which reports whether its menu is showing, with a window callback.
 */
package actionbar

import android.view.Window

fun interface DecorToolbar {
    fun isMenuShowing(): Boolean
}

class ToolbarDecor(val toolbar: DecorToolbar)

class ToolbarMenuHost(val decor: ToolbarDecor, val windowCallback: Window.Callback)
