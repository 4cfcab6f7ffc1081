/*
 * Declares a callback that is told when an item is selected on a MenuModel and when that model's
 * state changes. MenuModel itself is just an Android Menu.
 */
package menu

import android.view.Menu
import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem?): Boolean
    fun onMenuStateChanged(menu: MenuModel)
}

// The menu handed to the window callback.
interface MenuModel : Menu
