/*
 * Wraps one untyped list, children, whose role depends on the caller. It can be a token list
 * turned into a selector, form fields stored as key=value strings, c_2 rules kept sorted by their
 * a.b value, or a stack used through push and pop. The kind set at construction only picks the
 * starting list and whether toString renders rules. Several methods assert that the list is
 * non-null and cast its elements, so mixing these roles throws.
 */
package app.svg

import app.selectors.IndexedSelector
import app.selectors.ListSelector
import app.selectors.Selector
import app.tokens.SelectorToken
import com.caverock.androidsvg.c_2
import parcel.creators.ChildHolder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class SvgNodeGroup : SelectorSource, ChildHolder {

    var children: ArrayList<Any?>?
    val kind: Int

    /**
     * Kind 2 starts with no list, so its toString prints an empty string; every other kind starts
     * with an empty, non-null list.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            2 -> this.children = null
            4 -> this.children = ArrayList()
            5 -> {
                this.children = ArrayList()
                arrayListOf<Any?>()
                arrayListOf<Any?>()
            }
            else -> this.children = ArrayList()
        }
    }

    constructor(i: Int, arrayList: ArrayList<Any?>?) {
        this.kind = i
        this.children = arrayList
    }

    override fun isSingleIndexMarker(): Boolean {
        val list = children!!
        return list.size == 1 && (list.get(0) as SelectorToken).isIndexMarker()
    }

    @Throws(UnsupportedEncodingException::class)
    override fun addFormField(key: String, value: String) {
        val list = this@SvgNodeGroup.children
        // Only the value is URL-encoded. Example: key q and value a b give q=a+b.
        list!!.add(String.format(Locale.US, "%s=%s", *arrayOf(key, URLEncoder.encode(value, "UTF-8"))))
    }

    fun insertSorted(rule: c_2) {
        if (this.children == null) {
            this.children = ArrayList()
        }
        val list = children!!
        for (index in 0 until list.size) {
            // A new rule goes before the first rule with a strictly larger key, so equal keys keep
            // their arrival order. Example: keys 1,3,5 plus a new 3 give 1,3,3,5, with the new 3
            // placed third.
            if ((list.get(index) as c_2).a.b > rule.a.b) {
                list.add(index, rule)
                return
            }
        }
        list.add(rule)
    }

    fun addAll(node: SvgNodeGroup) {
        val arrayList = node.children
        if (arrayList == null) {
            return
        }
        if (this.children == null) {
            this.children = ArrayList(arrayList.size)
        }
        // Each incoming rule goes through insertSorted, so the merged list stays ordered.
        for (next in arrayList) {
            this.insertSorted(next as c_2)
        }
    }

    fun pop(): Any? {
        val list = children
        // Popping an empty list throws IndexOutOfBoundsException.
        return list!!.removeAt(list.size - 1)
    }

    fun push(obj: Any?) {
        children!!.add(obj)
    }

    override fun toSelector(): Selector {
        val list = children!!
        return if ((list.get(0) as SelectorToken).isIndexMarker()) {
            IndexedSelector(children!!, 1)
        } else {
            ListSelector(children!!)
        }
    }

    override fun toString(): String {
        return if (this.kind != 2) {
            super.toString()
        } else if (children == null) {
            ""
        } else {
            val b = StringBuilder()
            val it = children!!.iterator()
            while (it.hasNext()) {
                val rule = it.next() as c_2
                b.append(rule.toString())
                b.append('\n')
            }
            b.toString()
        }
    }

    override fun childList(): List<Any?>? {
        return children
    }
}
