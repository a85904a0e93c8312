/*
 * Modifier node whose j only invokes block, so block must be assigned before j runs.
 */
package app.ui2

import P0.i_2
import P0.v_2
import androidx.compose.ui.c_2

public class LayoutBlockModifier : c_2(), i_2 {
    public lateinit var block: Function1<v_2, Unit>

    override fun j(scopeT: v_2) {
        block.invoke(scopeT)
    }

}
