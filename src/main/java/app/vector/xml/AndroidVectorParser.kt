/*
 * Reads attributes from a TypedArray only when the backing XML parser declares the named
 * attribute, and otherwise returns the caller's default. Each attribute read and each
 * styled-attribute lookup ORs the TypedArray's changing-configuration mask into config, so config
 * builds up across calls on the same instance. Equality, hashing and toString combine the parser
 * with that built-up mask.
 */
package app.vector.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import strings.IntMath
import androidx.core.content.res.TypedArrayUtils

public class AndroidVectorParser(val xmlParser: android.content.res.XmlResourceParser) {
    /**
     * Bitwise union of every mask merged so far; bits are never cleared, so masks 0x1 then 0x4
     * leave 0x5.
     */
    var config: Int = 0
    
    fun getFloatAttribute(a: TypedArray, attributeName: String, index: Int, defaultValue: Float): Float {
        val value = if (TypedArrayUtils.hasAttribute(this.xmlParser, attributeName)) {
            a.getFloat(index, defaultValue)
        } else defaultValue
        // The mask is merged even when the default was returned, because the array was still
        // supplied.
        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun getIntAttribute(a: TypedArray, attributeName: String, index: Int, defaultValue: Int): Int {
        val value = if (TypedArrayUtils.hasAttribute(this.xmlParser, attributeName)) {
            a.getInt(index, defaultValue)
        } else defaultValue
        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun obtainAttributes2(
        res: Resources,
        theme: Resources.Theme,
        attrs: AttributeSet,
        attributes: IntArray
    ): TypedArray {
        // Default style attribute and default style resource are both 0, so values come only from
        // attrs and the theme.
        val a = theme.obtainStyledAttributes(attrs, attributes, 0, 0)
        addChangingConfigurations(a.changingConfigurations)
        return a
    }
    
    fun addChangingConfigurations(configs: Int): Unit {
        this.config = this.config or configs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (this.xmlParser != other.xmlParser) {
            return false
        }
        return this.config == other.config
    }

    /**
     * Because config grows as attributes are read, the hash and equality of an instance change
     * after reads.
     */
    override fun hashCode(): Int {
        val result = this.xmlParser.hashCode()
        return (31 * result) + this.config.hashCode()
    }
    
    override fun toString(): String {
        return IntMath.formatConfig(
            StringBuilder("AndroidVectorParser(xmlParser=").append(this.xmlParser).append(", config="),
            this.config,
            ')'
        )
    }
}
