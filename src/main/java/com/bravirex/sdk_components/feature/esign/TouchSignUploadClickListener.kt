/*
 * Disables the sign button before starting the upload, so further taps don't launch another. The
 * fragment's handler then runs on IO in the view's lifecycle scope.
 */
package com.bravirex.sdk_components.feature.esign

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TouchSignUploadClickListener(private val fragment: ESignatureTouchSignFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding.btnSign.isEnabled = false

        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { fragment.touchSignUploadButtonHandling() }
    }
}
