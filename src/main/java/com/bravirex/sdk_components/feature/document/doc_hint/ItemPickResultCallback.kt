/*
 * Handles the Uri from an activity result for DocumentHintFragment. When the fragment still has a
 * context and a Uri was returned, it runs handleItemPick on the IO dispatcher in the fragment's
 * view lifecycle scope, so the work is cancelled when that view is destroyed.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ItemPickResultCallback(
    private val fragment: DocumentHintFragment
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val context = fragment.context
        if (context != null && result != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                handleItemPick(fragment, result, context)
            }
        }
    }
}
