// Stand-in for the AndroidX fragment library: the fragment, dialog fragment, manager and effect pieces the code uses.
package androidx.fragment.app

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import java.util.ArrayDeque
import java.util.UUID

open class Fragment(val who: String = UUID.randomUUID().toString()) {
    var view: View? = null

    fun F(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")

    // onActivityResult
    open fun q(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

// Dialog fragment: Z shows the dialog, d0 is the dialog.
open class q_2 : Fragment() {
    var Z = true
    var d0: Dialog? = null
}

class FragmentStore {
    private val active = HashMap<String, Fragment>()

    fun add(fragment: Fragment) {
        active[fragment.who] = fragment
    }

    /**
     * Searches only directly added fragments, whereas AndroidX's FragmentStore also searches each
     * active fragment's child fragments.
     */
    fun findByWho(who: String): Fragment? = active[who]
}

// Launch record: a who, b request code.
class Q_2(val a: String, val b: Int)

// Fragment manager: E launched records, c fragment store.
class V_2 {
    val E = ArrayDeque<Q_2>()
    val c = FragmentStore()

    companion object {
        @JvmStatic
        fun J(level: Int) = Log.isLoggable("FragmentManager", level)
    }
}

// Operation: completed once its last effect is done.
class j0_2 {
    val effects = HashSet<f_2>()
    var completed = false
        private set

    fun c(effect: f_2) {
        if (effects.remove(effect) && effects.isEmpty()) completed = true
    }
}

// Effect of an operation; c.a is the operation.
class f_2(val c: Info) {
    class Info(val a: j0_2)

    init {
        c.a.effects.add(this)
    }
}
