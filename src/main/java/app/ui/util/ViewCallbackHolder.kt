/*
 * Multipurpose holder whose role depends on which constructor built it: each constructor stores a
 * kind code and a target object, and each method casts target to the type it expects, so calling a
 * method meant for another role throws ClassCastException. The flag field is state whose meaning
 * changes with the role: a reentrancy guard in runOrPost and closePanel, a separator switch in
 * writeText, a fallback answer in resolveDirection and a mode switch in f. Layout queries read a
 * LayoutData target, the writers append to an AlertDialogBuilder or StringBuilder, and the menu
 * callbacks forward to the target's callback with id 108.
 */
package app.ui.util

import sink.TextSink
import math.IntConverter
import concurrent.ConcurrentQueue
import bidi.BidiConstants
import bidi.DirectionalityHint
import screen.ErrorScreenFactory
import layout.LayoutData
import rtl.RtlUtil
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.N_2
import androidx.camera.core.impl.utils.executor.b_2
import app.util4.AlertDialogBuilder
import io.sentry.android.replay.util.a_2
import menu.MenuBuilder
import menu.MenuPresenter
import resource.HandlerCallback
import resource.ImageResource
import camera.CameraConfig

open class ViewCallbackHolder : TextSink, MenuPresenter, a_2 {
    /**
     * Records which constructor built the instance; only toString reads it, where 0 selects the
     * FALL_THROUGH or target string.
     */
    var kind: Int
    var flag: Boolean = false
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
    /**
     * Stores the hint under kind 1; resolveDirection later reads it and answers with flag when it
     * is null.
     */
    constructor(e: DirectionalityHint?, flag: Boolean) : this(1, e) {
        this.flag = flag
    }
    constructor(descriptors: List<*>, flag: Boolean) {
        this.kind = 5
        this.target = descriptors
        this.flag = flag
    }
    constructor(kind: Int, target: Any?, flag: Boolean) : this(kind, target) {
        this.flag = flag
    }
    constructor(builder: AlertDialogBuilder) {
        this.kind = 6
        this.target = builder
        this.flag = true
    }
    constructor(flag: Boolean, names: Array<String>) {
        this.kind = 7
        this.flag = flag
        this.target = names as Any
    }
    constructor(config: CameraConfig?, executor: b_2?) {
        this.kind = 10
        this.flag = false
        this.target = ConcurrentQueue()
    }

    override fun z(): Int? {
        return null
    }

    override fun A(lineIndex: Int): Int {
        return (target as LayoutData).getLineStart(lineIndex, true)
    }

    override fun a(runIndex: Int): Int {
        // The run start is rounded to an Int with IntConverter.roundToInt before it is returned.
        return IntConverter.roundToInt((target as LayoutData).getRunStart(runIndex))
    }

    override fun s(line: Int): Int {
        return (target as LayoutData).getLineTop(line)
    }

    override fun o(runIndex: Int): Int {
        return IntConverter.roundToInt((target as LayoutData).getRunLength(runIndex))
    }

    override fun f(run: Int, offset: Int): Float {
        val layout = (target as LayoutData).getHorizontalOffset(offset, true)
        // When flag is false and the layout has exactly one line, the offset is made relative to
        // that line's left edge, so offset 120 with line left 20 gives 100; with flag set or any
        // other line count the raw offset is returned.
        return if (this.flag || u() != 1) {
            layout
        } else {
            (layout - (target as LayoutData).getLineLeft(run))
        }
    }

    override fun u(): Int {
        return (target as LayoutData).lineIndex.lineCount
    }

    override fun B(runIndex: Int): Int {
        val lines = (target as LayoutData).lineIndex
        // Validates the index before it is used to find the paragraph that contains the line.
        lines.checkLineIndex(runIndex)
        val paragraphs = lines.paragraphInfos
        // Returns 1 when the paragraph holding that line is right-to-left at that line, else 0.
        return if (RtlUtil.isRtl(paragraphs[ErrorScreenFactory.indexForLine(paragraphs, runIndex)].paragraph.textLayout.layout, runIndex)) 1 else 0
    }

    /**
     * Kind 9 wraps a Handler on the main looper; runOrPost posts its messages here.
     */
    constructor() {
        this.kind = 9
        this.target = Handler(Looper.getMainLooper(), HandlerCallback())
    }

    @Synchronized
    public fun runOrPost(task: ImageResource, runNow: Boolean) {
        // A task is posted as message 1 when runNow is set or a task is already running inline;
        // otherwise flag marks the inline run, so a nested call made from inside task.run() on the
        // same thread gets posted instead of recursing.
        if (this.flag || runNow) {
            (target as Handler).obtainMessage(1, task).sendToTarget()
        } else {
            this.flag = true
            task.run()
            this.flag = false
        }
    }

    override fun toString(): String {
        // Only kind 0 builds its own string: FALL_THROUGH when flag is set, otherwise the target's
        // string, which is "null" for a null target.
        if (this.kind != 0) {
            return super.toString()
        }
        return if (this.flag) "FALL_THROUGH" else target.toString()
    }

    open fun onStart() {}
    open fun onStop() {}

    /**
     * Bytes, shorts and ints are widened to Long and appended as signed decimal text, so byte -1
     * appends "-1".
     */
    fun writeByte(value: Byte) {
        (target as AlertDialogBuilder).append(value.toLong().toString())
    }
    /**
     * Unlike the other writers, this stores the raw char in the builder's array after
     * ensureCapacity reserves one slot at position, then advances position.
     */
    fun writeChar(value: Char) {
        val builder = target as AlertDialogBuilder
        builder.ensureCapacity(builder.position, 1)
        (builder.chars as CharArray)[builder.position++] = value
    }
    fun writeInt(value: Int) {
        (target as AlertDialogBuilder).append(value.toLong().toString())
    }
    fun writeLong(value: Long) {
        (target as AlertDialogBuilder).append(value.toString())
    }
    fun writeString(value: String) {
        (target as AlertDialogBuilder).append(value)
    }
    fun writeShort(value: Short) {
        (target as AlertDialogBuilder).append(value.toLong().toString())
    }
    /**
     * Appends the text to the StringBuilder target (a null text appends "null") and, unless flag
     * is set, adds the 0x1E separator after it.
     */
    override fun writeText(text: Any?) {
        (target as StringBuilder).append(text as String?).let { sb ->
            if (!this.flag) {
                sb.append('\u001E')
            }
        }
    }

    fun isFlag(): Boolean = flag
    fun enable() {
        flag = true
    }
    fun disable() {
        flag = false
    }

    override fun closePanel(menu: MenuBuilder?, closeAll: Boolean) {
        // Reentrancy guard: if the dismiss or the onPanelClosed callback calls closePanel again,
        // the nested call returns at once.
        if (this.flag) {
            return
        }
        this.flag = true
        val actionBar = target as N_2
        val menuView = actionBar.a.a.a
        if (menuView != null) {
            val presenter = menuView.n0
            if (presenter != null) {
                presenter.g()
                val popupHelper = presenter.k0
                if (popupHelper != null && popupHelper.isShowing) {
                    popupHelper.popupWindow.dismiss()
                }
            }
        }
        // This callback runs even when no menu view or presenter was found.
        actionBar.b.onPanelClosed(108, menu)
        this.flag = false
    }

    override fun openMenu(menu: MenuBuilder?): Boolean {
        (target as N_2).b.onMenuOpened(108, menu)
        return true
    }

    fun resolveDirection(index: Int, sequence: CharSequence?): Boolean {
        // The length check lets index equal the length but rejects any larger index.
        if (sequence == null || index < 0 || sequence.length - index < 0) {
            throw IllegalArgumentException()
        }
        val hint = target as DirectionalityHint?
        if (hint == null) {
            return isFlag()
        }

        var status: Int
        var i: Int = 0

        // Status 2 means no strong character has been seen yet; the scan covers the first index
        // characters and stops at the first strong one, so for "12a" with index 3 the digits
        // (class 3) keep status 2, then 'a' (class 0) sets 1 and the result is false.
        status = 2
        while (i < index && status == 2) {
            val directionality = Character.getDirectionality(sequence[i])
            @Suppress("UNUSED_VARIABLE")
            val heuristic = BidiConstants.heuristic
            // 0, 14, 15: left-to-right classes; 1, 2, 16, 17: right-to-left classes
            status = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            i += 1
        }

        // A first strong right-to-left character gives true, a left-to-right one gives false, and
        // none falls back to flag.
        return when (status) {
            0 -> true
            1 -> false
            else -> isFlag()
        }
    }
}
