/*
 * Forwards getDensity and K to whatever density.getDensity() returns. attachBlock stores the block
 * in a new v0.d_2, keeps that object as blockWrapper and returns it.
 */
package app.ui2

import P0.v_2

public class DensityHolder : h1.b_2 {
    public var blockWrapper: v0.d_2? = null
    public var density: CountryPickViewModel = DensityDefaults.provider

    public fun attachBlock(block: (v_2) -> Unit): v0.d_2 {
        val wrapper = v0.d_2()
        wrapper.a = block
        blockWrapper = wrapper
        return wrapper
    }

    override fun getDensity(): Float {
        return density.getDensity().getDensity()
    }

    override fun K(): Float {
        return density.getDensity().K()
    }

}
