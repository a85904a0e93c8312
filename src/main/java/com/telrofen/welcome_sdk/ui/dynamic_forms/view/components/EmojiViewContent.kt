/*
 * Holds the arguments of one EmojiView call and replays that call with them when invoked with a
 * composer, so the same text, style and flags are rendered again.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import m0.o_2

// Recomposition callback that re-invokes EmojiView with the captured arguments.
internal class EmojiViewContent(private val text: String, private val style: TextStyle, private val changed: Int, private val defaults: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit of the captured changed value is set before it is passed on, while defaults
        // is passed through unchanged.
        EmojiView(text, style, composer, o_2.z(changed or 1), defaults)
    }
}
