/*
 * Adapts one stored delegate object to many unrelated callback interfaces: each override casts the
 * delegate field to the type it needs and forwards the call, or does a little work of its own.
 * Constructors decide what the delegate holds: a caller-supplied object, a fresh map or
 * main-thread Handler picked by kind, a type list rebuilt from a protobuf type table, a dialog
 * built from a Bundle and action name, a wrapper around a TextView, or an n_2 built from two
 * floats. Only the menu callbacks t and G read kind, splitting kind 7 from all others. No method
 * checks that the delegate matches it, so a call on an instance built for another role throws
 * ClassCastException.
 */
package app.adapters

import H1.x_2
import Ob.A_2
import Ob.y_2
import Ob.z_2
import a0.L_2
import app.work.n_2
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.M_2
import androidx.appcompat.app.N_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m0_2
import androidx.compose.foundation.text.KeyCommand
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.E_2
import androidx.room.EmptyResultSetException
import androidx.viewpager2.widget.ViewPager2
import com.facebook.internal.GamingAction
import com.google.android.gms.common.ConnectionResult
import gf.k_2
import gf.u_2
import hd.l_2
import i5.D_2
import java.lang.reflect.Type
import java.util.Optional
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

open class DelegateWrapper : Sb.b_2, z_2, x_2, L_2, m0_2, p.h_2, A_2, AccessibilityViewCommand,
    Sb.c_2, c6.c_2, com.google.android.material.button.a_2, gf.f_2, k_2, hd.k_2, k0.d_2, r3.b_2 {
    // Selects which behaviour the shared menu callbacks use.
    val kind: Int
    /**
     * Untyped and mutable; every override casts it at call time, so reassigning it changes what
     * all later calls forward to.
     */
    var delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.delegate = delegate
        this.kind = kind
    }

    /**
     * Kind 18 gives an insertion-ordered LinkedHashMap, 23 a Handler on the main looper, 24 a
     * ConcurrentHashMap; any other kind, such as 0, falls back to a WeakHashMap whose keys are
     * held weakly.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> delegate = LinkedHashMap<Any?, Any?>()
            23 -> {
                val mainLooper: Looper = Looper.getMainLooper()
                delegate = Handler(mainLooper)
            }
            24 -> delegate = ConcurrentHashMap<Any, Any>()
            else -> delegate = WeakHashMap<Any?, Any?>()
        }
    }

    constructor(delegate: ProtoBuf.TypeTable) {
        this.kind = 27
        // The list c is kept as is unless bit 0 of b is set; only then is it copied and its tail
        // rewritten.
        var types: List<ProtoBuf.Type> = delegate.c
        if ((delegate.b and 1) == 1) {
            // With five types and B = 3, indexes 3 and 4 are rebuilt and 0 to 2 are copied
            // unchanged; if B is at least the list size, the copy equals the original.
            val firstNullable: Int = delegate.B
            val listModifiable = ArrayList<ProtoBuf.Type>(types.size)
            var index = 0
            for (item in types) {
                var i = index + 1
                var type = item
                // Every type from firstNullable on is rebuilt as nullable.
                if (index >= firstNullable) {
                    // The builder starts from the existing type, ORs 2 into its B flags and sets
                    // P, then g() produces a new message; the original list entry is not modified.
                    val builder = ProtoBuf.Type.r(type)
                    builder.B = builder.B or 2
                    builder.P = true
                    type = builder.g()
                    // A type that fails the b() check raises UninitializedMessageException, so no
                    // partly built type enters the list.
                    if (!type.b()) {
                        throw UninitializedMessageException()
                    }
                }
                listModifiable.add(type)
                index = i
            }
            types = listModifiable
        }
        this.delegate = types
    }

    /**
     * Valid only on instances made by the TypeTable constructor; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getTypeAt(i: Int): ProtoBuf.Type {
        return (delegate as List<*>)[i] as ProtoBuf.Type
    }

    constructor(extras: Bundle?, str: String?) {
        kind = 21
        // A null Bundle becomes an empty one, so D_2.a always receives non-null parameters.
        var params = extras ?: Bundle()
        val actions = GamingAction.values()
        val list: MutableList<String?> = ArrayList(actions.size)
        for (action in actions) {
            list.add(action.a)
        }
        // If str equals the a value of some GamingAction, the host is "fb.gg" and the path
        // "/dialog/str"; otherwise the host comes from D_2.p() and the path is prefixed by
        // O4.k_2.d(). A null str is interpolated as "null".
        delegate =
            if (list.contains(str)) D_2.a(
                String.format("%s", "fb.gg"),
                "/dialog/$str", params
            ) else D_2.a(D_2.p(), O4.k_2.d() + "/dialog/" + str, params)
    }

    /**
     * Hands value to the consumer and returns result untouched, so as a fold step the accumulator
     * passes straight through.
     */
    override fun h(result: Any?, value: Any?): Any? {
        val item = value as Ob.f_2
        (delegate as Sb.f_2).accept(item)
        return result
    }

    /**
     * This and the d, n and b overrides forward unchanged to the n_2 built by the float
     * constructor; they add no logic of their own.
     */
    override fun i(
        initialValue: a0.h_2,
        targetValue: a0.h_2,
        initialVelocity: a0.h_2?
    ): a0.h_2 {
        return (this.delegate as n_2).i(initialValue, targetValue, initialVelocity)
    }

    override fun k(name: od.e_2, value: td.f_2) {}

    override fun j() {}

    @Throws(Exception::class)
    override fun subscribe(emitter: y_2) {
        // Whatever the Callable returns goes to onSuccess; only EmptyResultSetException is routed
        // to emitter.a, and any other exception escapes subscribe.
        try {
            emitter.onSuccess((this.delegate as Callable<*>).call())
        } catch (e: EmptyResultSetException) {
            emitter.a(e)
        }
    }

    override fun onSubscribe(d: Qb.b_2) {
        (this.delegate as Ob.c_2).onSubscribe(d)
    }

    /**
     * The value is discarded; a success reaches the delegate only as onComplete.
     */
    override fun onSuccess(value: Any?) {
        (this.delegate as Ob.c_2).onComplete()
    }

    override fun onError(e: Throwable) {
        (this.delegate as Ob.c_2).onError(e)
    }

    override fun e(value: Any?): Any {
        val body = value as ne.I_2
        // ofNullable turns a null from the delegate into an empty Optional instead of returning
        // null.
        return Optional.ofNullable((this.delegate as k_2).e(body))
    }

    /**
     * Ignores the delegate: it wraps call in a gf.h_2, registers an L_2 of kind 12 holding that
     * future through call.V, and returns the same future right after registering.
     */
    override fun y(call: u_2): Any {
        val future = gf.h_2(call)
        call.V(androidx.appcompat.app.L_2(12, future))
        return future
    }

    /**
     * The key comes from the delegate function applied to value; when two values map to the same
     * key, the later put replaces the earlier one.
     */
    override fun accept(t: Any?, value: Any?) {
        (t as MutableMap<Any?, Any?>).put((this.delegate as Sb.n_2).apply(value), value)
    }

    /**
     * version is stored only when the value is an IntArray, otherwise the earlier value stays;
     * multifileClassName becomes null for any non-String value; all other names are ignored.
     */
    override fun q(name: od.e_2, value: Any?) {
        val c = name.b()
        val isVersion = "version" == c
        val visitor = this.delegate as id.d_2
        if (isVersion) {
            if (value is IntArray) visitor.a = value
        } else if ("multifileClassName" == c) visitor.b =
            if (value is String) value else null
    }

    override fun v(name: od.e_2, enumClass: od.b_2, entryName: od.e_2) {}

    /**
     * data and filePartClassNames get an id.c_2 with argument 0, strings one with 1, and any other
     * name null.
     */
    override fun x(name: od.e_2): l_2? {
        val c = name.b()
        if ("data".equals(c) || "filePartClassNames".equals(c)) return id.c_2(
            this,
            0
        )
        return if ("strings" == c) id.c_2(this, 1) else null
    }

    override fun m(annotationClass: od.b_2, name: od.e_2): hd.k_2? {
        return null
    }

    /**
     * Only o touches the ImageView; s and u leave it unchanged.
     */
    override fun o(drawable: Drawable?) {
        (this.delegate as ImageView).setImageDrawable(drawable)
    }

    override fun s(drawable: Drawable?) {}

    override fun u(drawable: Drawable?) {}

    override fun d(
        l: Long,
        initialValue: a0.h_2,
        targetValue: a0.h_2,
        initialVelocity: a0.h_2
    ): a0.h_2 {
        return (this.delegate as n_2).d(l, initialValue, targetValue, initialVelocity)
    }

    override fun n(
        l: Long,
        initialValue: a0.h_2,
        targetValue: a0.h_2,
        initialVelocity: a0.h_2
    ): a0.h_2 {
        return (this.delegate as n_2).n(l, initialValue, targetValue, initialVelocity)
    }

    override fun a(): Boolean {
        return false
    }

    override fun b(
        initialValue: a0.h_2,
        targetValue: a0.h_2,
        initialVelocity: a0.h_2
    ): Long {
        return (this.delegate as n_2).b(initialValue, targetValue, initialVelocity)
    }

    /**
     * On M() true the client's b is called with null and client.r(); otherwise the failure goes to
     * listener g0, and is dropped when no listener is set.
     */
    override fun c(result: ConnectionResult) {
        val success = result.M()
        val client = this.delegate as c6.d_2
        if (success) {
            client.b(null, client.r())
            return
        }
        val listener = client.g0
        if (listener != null) {
            listener.onConnectionFailed(result)
        }
    }

    override fun g(): Type {
        return this.delegate as Type
    }

    /**
     * The TextView is wrapped in a W1.g_2 rather than stored directly.
     */
    constructor(url: TextView) {
        kind = 2
        delegate = W1.g_2(url)
    }

    /**
     * Moves back one page: from page 3 it asks for page 2, but only when pager.l0 is true; it
     * reports true either way.
     */
    override fun l(view: View): Boolean {
        val previousItem = (view as ViewPager2).currentItem - 1
        val pager = (this.delegate as androidx.viewpager2.widget.k_2).f
        if (pager.l0) pager.c(previousItem)
        return true
    }

    /**
     * The previous callback is removed before the new one is added, so at most one callback from
     * this owner stays registered; null insets only remove it, and the insets are returned
     * unconsumed.
     */
    override fun D(view: View, insets: WindowInsetsCompat?): WindowInsetsCompat? {
        val owner = this.delegate as Z6.h_2
        val previous = owner.d0
        if (previous != null) owner.P.P.remove(previous)
        if (insets != null) {
            val added = Z6.g_2(owner.Z, insets)
            owner.d0 = added
            val callbacks = owner.P.P
            if (!callbacks.contains(added)) callbacks.add(added)
        }
        return insets
    }

    constructor(
        initialVelocity: Float,
        targetValue: Float,
        threshold: a0.h_2?
    ) {
        kind = 5
        // With a threshold the animation comes from E4.e_2, otherwise from F3.c_2; either way it
        // is wrapped in the n_2 used by the forwarding methods.
        val animations: a0.i_2
        animations =
            if (threshold != null) E4.e_2(initialVelocity, targetValue, threshold) else F3.c_2(
                initialVelocity,
                targetValue
            )
        delegate = n_2(animations)
    }

    /**
     * Kind 7 always declines. Otherwise the toolbar's A0 gets the item first, and only if it
     * declines does the C0 listener receive onMenuItemSelected with feature id 0; no presenter in
     * u0 means false.
     */
    override fun t(menu: p.j_2, item: MenuItem): Boolean {
        when (this.kind) {
            7 -> return false
            else -> {
                val actionMenuPresenter = (this.delegate as ActionMenuView).u0
                var handled = false
                if (actionMenuPresenter != null) {
                    val toolbar = (actionMenuPresenter as M_2).b as Toolbar
                    val selected: Boolean
                    if (toolbar.A0.a(item)) {
                        selected = true
                    } else {
                        val listener = toolbar.C0
                        selected = if (listener != null)
                            ((listener as androidx.appcompat.app.L_2).b as N_2).b.onMenuItemSelected(0, item)
                        else false
                    }
                    if (selected) {
                        handled = true
                    }
                }
                return handled
            }
        }
    }

    override fun f(event: KeyEvent): KeyCommand? {
        val wrapped = I0.b_2(event)
        val shortcutPredicate = this.delegate as (Any?) -> Any?
        val isShortcut = shortcutPredicate.invoke(wrapped) as Boolean
        val redo = KeyCommand.REDO
        // Both calls to the predicate get fresh wrappers of the same event, so it must answer from
        // the event alone.
        if (!isShortcut || !event.isShiftPressed) {
            val isShortcutAgain = shortcutPredicate.invoke(I0.b_2(event)) as Boolean
            val cut = KeyCommand.CUT
            val copy = KeyCommand.COPY
            val paste = KeyCommand.PASTE
            if (isShortcutAgain) {
                val key = I0.c_2.z(event)
                // As a shortcut, key b or q gives COPY, while key d skips every later test and
                // falls through to PASTE.
                if (I0.a_2.a(key, k0.h_2.b) || I0.a_2.a(key, k0.h_2.q)) {
                    return copy
                }
                if (!I0.a_2.a(key, k0.h_2.d)) {
                    if (I0.a_2.a(key, k0.h_2.f)) {
                        return cut
                    }
                    if (I0.a_2.a(key, k0.h_2.a)) {
                        return KeyCommand.SELECT_ALL
                    }
                    if (I0.a_2.a(key, k0.h_2.e)) {
                        return redo
                    }
                    if (I0.a_2.a(key, k0.h_2.g)) {
                        return KeyCommand.UNDO
                    }
                    return null
                }
            } else {
                // Without the shortcut, Ctrl pressed yields no command.
                if (event.isCtrlPressed) {
                    return null
                }
                if (event.isShiftPressed) {
                    val key = I0.c_2.z(event)
                    if (I0.a_2.a(key, k0.h_2.i)) {
                        return KeyCommand.SELECT_LEFT_CHAR
                    }
                    if (I0.a_2.a(key, k0.h_2.j)) {
                        return KeyCommand.SELECT_RIGHT_CHAR
                    }
                    if (I0.a_2.a(key, k0.h_2.k)) {
                        return KeyCommand.SELECT_UP
                    }
                    if (I0.a_2.a(key, k0.h_2.l)) {
                        return KeyCommand.SELECT_DOWN
                    }
                    if (I0.a_2.a(key, k0.h_2.m)) {
                        return KeyCommand.SELECT_PAGE_UP
                    }
                    if (I0.a_2.a(key, k0.h_2.n)) {
                        return KeyCommand.SELECT_PAGE_DOWN
                    }
                    if (I0.a_2.a(key, k0.h_2.o)) {
                        return KeyCommand.SELECT_LINE_START
                    }
                    if (I0.a_2.a(key, k0.h_2.p)) {
                        return KeyCommand.SELECT_LINE_END
                    }
                    // With Shift, q is the only remaining key that reaches PASTE; any other gives
                    // null.
                    if (!I0.a_2.a(key, k0.h_2.q)) {
                        return null
                    }
                } else {
                    val key = I0.c_2.z(event)
                    if (I0.a_2.a(key, k0.h_2.i)) {
                        return KeyCommand.LEFT_CHAR
                    }
                    if (I0.a_2.a(key, k0.h_2.j)) {
                        return KeyCommand.RIGHT_CHAR
                    }
                    if (I0.a_2.a(key, k0.h_2.k)) {
                        return KeyCommand.UP
                    }
                    if (I0.a_2.a(key, k0.h_2.l)) {
                        return KeyCommand.DOWN
                    }
                    if (I0.a_2.a(key, k0.h_2.m)) {
                        return KeyCommand.PAGE_UP
                    }
                    if (I0.a_2.a(key, k0.h_2.n)) {
                        return KeyCommand.PAGE_DOWN
                    }
                    if (I0.a_2.a(key, k0.h_2.o)) {
                        return KeyCommand.LINE_START
                    }
                    if (I0.a_2.a(key, k0.h_2.p)) {
                        return KeyCommand.LINE_END
                    }
                    if (I0.a_2.a(key, k0.h_2.r)) {
                        return KeyCommand.NEW_LINE
                    }
                    if (I0.a_2.a(key, k0.h_2.s)) {
                        return KeyCommand.DELETE_PREV_CHAR
                    }
                    if (I0.a_2.a(key, k0.h_2.t)) {
                        return KeyCommand.DELETE_NEXT_CHAR
                    }
                    // Unmodified key u reaches PASTE; v, w and x map to CUT, COPY and TAB.
                    if (!I0.a_2.a(key, k0.h_2.u)) {
                        if (I0.a_2.a(key, k0.h_2.v)) {
                            return cut
                        }
                        if (I0.a_2.a(key, k0.h_2.w)) {
                            return copy
                        }
                        if (I0.a_2.a(key, k0.h_2.x)) {
                            return KeyCommand.TAB
                        }
                        return null
                    }
                }
            }
            // Shared exit for shortcut plus d, Shift plus q and plain u.
            return paste
        }
        // Shortcut with Shift: key g gives REDO, whereas g without Shift gives UNDO.
        val key = I0.c_2.z(event)
        if (I0.a_2.a(key, k0.h_2.g)) {
            return redo
        }
        return null
    }

    /**
     * Kind 7 closes the panel when the overflow is showing, and opens it only if onPreparePanel
     * agrees; other kinds forward to the p0 callback when one is set.
     */
    override fun G(menu: p.j_2) {
        when (this.kind) {
            7 -> {
                val actionBarContextView2 = this.delegate as N_2
                val overflowShowing = actionBarContextView2.a.a.o()
                val callback =
                    actionBarContextView2.b
                // 108 is the feature id of the support action bar panel.
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
                return
            }
            else -> {
                val actionBarContextView = this.delegate as ActionMenuView
                val menuPresenterCallback = actionBarContextView.p0
                if (menuPresenterCallback != null) {
                    menuPresenterCallback.G(menu)
                    return
                }
                return
            }
        }
    }

    /**
     * Forwards to notifyItemRangeInserted with i as start position and i2 as item count;
     * removeItemRange mirrors this for removals.
     */
    fun insertItemRange(i: Int, i2: Int) {
        (this.delegate as E_2).notifyItemRangeInserted(i, i2)
    }

    fun removeItemRange(i: Int, i2: Int) {
        (this.delegate as E_2).notifyItemRangeRemoved(i, i2)
    }
}
