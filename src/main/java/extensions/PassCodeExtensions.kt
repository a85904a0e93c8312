package extensions

import com.bravirex.sdk_components.widget.PassCodeView

/**
 * The number of cells the pass code has, as its style sets it.
 */
internal val PassCodeView.passCodeLength: Int
    get() = style.codeLength
