package app.ui2

import P0.i_2
import P0.v_2
import androidx.compose.ui.c_2

/**
 * Draw modifier whose block paints behind the content.
 */
public class DrawBlockModifier : c_2(), i_2 {
    public lateinit var block: Function1<v_2, Unit>

    // Runs the block first, then draws the content on top of it.
    override fun j(scopeT: v_2) {
        block.invoke(scopeT)
        scopeT.a()
    }

}
