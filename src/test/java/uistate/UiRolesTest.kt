/*
 * Robolectric tests of UI pieces reached through DispatchTask kinds and TaggedDelegate. They cover
 * session entries, an operation that completes when its last effect ends, where a dialog
 * fragment's view is placed, routing activity results to the launching fragment, and toolbar menu
 * panels. They also cover filtering window layout updates by type, versioned state updates, a
 * trace section and a handler call. Ext records the layout listener it is given, and proxies
 * record Window.Callback calls.
 */
package uistate

import actionbar.*
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.*
import android.widget.FrameLayout
import androidx.fragment.app.*
import androidx.lifecycle.w_2
import app.dispatch.DispatchTask
import app.tagged.TaggedDelegate
import flow.StateCellFactory
import functions.Action
import java.lang.reflect.Proxy
import java.util.function.Consumer
import menu.MenuModel
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import result.ResultEnvelope
import session.*
import state.*
import ui.SectionRunner

class Ext {
    var add: Consumer<Any>? = null
    var rem: Any? = null
    fun addWindowLayoutInfoListener(a: Activity, c: Consumer<Any>) { add = c }
    fun removeWindowLayoutInfoListener(c: Consumer<Any>) { rem = c }
}

@RunWith(RobolectricTestRunner::class)
class UiRolesTest {
    val ctx = RuntimeEnvironment.getApplication()
    val owner = object : w_2 {}
    val cl = javaClass.classLoader

    @Test
    fun session() {
        val s = Session()
        val ev = SessionEvents(SessionOwner(s))
        DispatchTask(ev, "a", SessionEntry("k", null), 3).run()
        assertEquals("a", s.name)
        // An entry with a null value sets the name but saves nothing. Value 1 is then saved under
        // "k".
        assertTrue(s.controller.saved.isEmpty())
        DispatchTask(ev, "b", SessionEntry("k", 1), 3).run()
        assertEquals(mapOf("k" to 1), s.controller.saved)
    }

    @Test
    fun transitionEnd() {
        val op = j0_2()
        DispatchTask(FrameLayout(ctx), View(ctx), f_2(f_2.Info(op)), 6).run()
        // The effect added itself to op when it was constructed and is op's only effect, so
        // finishing it completes op.
        assertTrue(op.completed)
    }

    @Test
    fun dialogContent() {
        val f = q_2().apply { view = View(ctx); d0 = Dialog(ctx) }
        val t = TaggedDelegate(f, 0)
        // A null owner leaves the view detached, and an owner gives it a parent. A view that
        // already has a parent makes the call throw IllegalStateException.
        t.m(null)
        assertNull(f.view!!.parent)
        t.m(owner)
        assertNotNull(f.view!!.parent)
        FrameLayout(ctx).addView(View(ctx).also { f.view = it })
        assertThrows(IllegalStateException::class.java) { t.m(owner) }
    }

    @Test
    fun activityResult() {
        var got: Any? = null
        val m = V_2()
        m.c.add(object : Fragment("w") {
            override fun q(requestCode: Int, resultCode: Int, data: Intent?) { got = listOf(requestCode, resultCode, data) }
        })
        val i = Intent()
        val t = TaggedDelegate(m, 0)
        // There are three deliveries: one with nothing pending, one for "x", which no fragment
        // has, and one for "w". The first two only log, giving two FragmentManager lines. The last
        // calls w with request code 7, result -1 and the intent.
        t.deliverActivityResult(ResultEnvelope(1, i))
        m.E.add(Q_2("x", 2))
        t.deliverActivityResult(ResultEnvelope(1, i))
        m.E.add(Q_2("w", 7))
        t.deliverActivityResult(ResultEnvelope(-1, i))
        assertEquals(listOf(7, -1, i), got)
        // Each record is taken off E when it is delivered, even when its fragment is missing.
        assertTrue(m.E.isEmpty())
        assertEquals(2, ShadowLog.getLogsForTag("FragmentManager").size)
    }

    private fun panel(s: Boolean, p: Boolean): List<String> {
        val calls = ArrayList<String>()
        // Records each call as its name plus its first argument, and returns p from boolean
        // methods. So p decides whether onPreparePanel lets the menu open.
        val cb = Proxy.newProxyInstance(cl, arrayOf(Window.Callback::class.java)) { _, m, a ->
            calls += m.name + a[0]
            if (m.returnType == Boolean::class.javaPrimitiveType) p else null
        } as Window.Callback
        val menu = Proxy.newProxyInstance(cl, arrayOf(MenuModel::class.java)) { _, _, _ -> null } as MenuModel
        val t = TaggedDelegate(ToolbarMenuHost(ToolbarDecor { s }, cb), 0)
        t.onMenuStateChanged(menu)
        assertFalse(t.onMenuItemSelected(menu, null))
        return calls
    }

    @Test
    fun menuState() {
        // When s is true the panel is closed. Otherwise onPreparePanel is asked first, and the
        // menu opens only if it returns true.
        assertEquals(listOf("onPanelClosed108"), panel(true, true))
        assertEquals(listOf("onPreparePanel0"), panel(false, false))
        assertEquals(listOf("onPreparePanel0", "onMenuOpened108"), panel(false, true))
    }

    @Test
    fun layoutListener() {
        val got = ArrayList<Any>()
        val x = Ext()
        val reg = TaggedDelegate(cl, 0).registerWindowLayoutListener(
            x, kotlin.jvm.internal.ClassReference(String::class.java), Activity()) { got += it }
        x.add!!.accept("i")
        x.add!!.accept(5)
        // Only String values reach the listener, so 5 is dropped. remove hands back the same
        // consumer that was added.
        assertEquals(listOf("i"), got)
        reg.remove()
        assertSame(x.add, x.rem)
    }

    @Test
    fun stateUpdate() {
        val t = TaggedDelegate(6)
        assertSame(UninitializedState.INSTANCE, t.getState())
        val a = DataState("a", 1)
        t.updateState(a)
        // b carries the same number, 1, as a and is ignored, while c with 2 replaces a. A read
        // error state (3) still accepts a with 1, and a final state keeps itself against any
        // update.
        t.updateState(DataState("b", 1))
        assertSame(a, t.getState())
        val c = DataState("c", 2)
        t.updateState(c)
        assertSame(c, t.getState())
        val e = TaggedDelegate(StateCellFactory.create(ReadErrorState(Error(), 3)), 6)
        e.updateState(a)
        assertSame(a, e.getState())
        val final = FinalState(Error())
        val f = TaggedDelegate(StateCellFactory.create(final), 6)
        f.updateState(c)
        assertSame(final, f.getState())
    }

    @Test
    fun overlaySection() {
        var got: Any? = null
        TaggedDelegate(SectionRunner { got = ShadowTrace.getCurrentSections().toList() }, 0).run()
        // The runner's body executes inside the trace section "build overlays".
        assertEquals(listOf("build overlays"), got)
    }

    @Test
    fun handler() {
        assertEquals("1!", TaggedDelegate(Action { "${(it as HandlerInput).value}!" }, 0).invokeHandler(HandlerInput(1)))
    }
}
