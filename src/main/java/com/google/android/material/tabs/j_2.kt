/*
 * Reacts to a view's layout changes in one of two ways fixed at construction. Built with a k_2 and
 * a child view, it passes the child to k_2.c after each layout while the child is visible. Built
 * with an AbstractListDetailFragment and a g_2, it runs once and sets whether the fragment's
 * back-pressed callback is enabled.
 */
package com.google.android.material.tabs

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.g_2

// Layout listener shared by two call sites; kind selects which behaviour runs.
class j_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val container: ViewGroup
) : View.OnLayoutChangeListener {
    constructor(fragment: AbstractListDetailFragment, paneLayout: g_2) : this(1, fragment, paneLayout)
    constructor(owner: k_2, view: View) : this(0, view, owner)

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = when (kind) {
        0 -> {
            val child = target as View
            if (child.visibility == 0) (container as k_2).c(child)
            Unit
        }
        else -> {
            // Removing itself first makes this branch act only on the first layout after
            // registration.
            view.removeOnLayoutChangeListener(this)
            val callback = AbstractListDetailFragment.`access$getOnBackPressedCallback$p`(target as AbstractListDetailFragment)
            val paneLayout = container as g_2
            callback!!.setEnabled(paneLayout.I && paneLayout.d())
        }
    }
}
