/*
 * Receives the Uri from a content-pick activity result and hands it to the owning fragment's
 * handlePickResult on a background dispatcher, in a coroutine scoped to that fragment's view
 * lifecycle.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import dispatching.AppDispatchers
import kotlinx.coroutines.launch

// kind 0 delivers the picked item to a DocumentCameraFragment, any other kind to a ProofOfResidenceHintFragment.
internal class PickResultCallback(
    private val fragment: BaseVerificationFragment,
    private val kind: Int,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        when (kind) {
            0 -> {
                // The cast throws if kind and the fragment's actual type disagree.
                with(fragment as DocumentCameraFragment) {
                    // A null Uri launches nothing; the coroutine is cancelled if the fragment's
                    // view is destroyed before it finishes.
                    result?.let {
                        viewLifecycleOwner.lifecycleScope.launch(
                            AppDispatchers.background
                        ) { handlePickResult(it) }
                    }
                }
            }
            else -> {
                with(fragment as ProofOfResidenceHintFragment) {
                    result?.let {
                        viewLifecycleOwner.lifecycleScope.launch(
                            AppDispatchers.background
                        ) { handlePickResult(it) }
                    }
                }
            }
        }
    }
}
