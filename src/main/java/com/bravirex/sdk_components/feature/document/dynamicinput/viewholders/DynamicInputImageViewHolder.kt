/*
 * Binds an image row that shows a front image on the left and an optional back image on the right,
 * each loaded asynchronously with Coil. For each URI that is present, the request hides that
 * side's progress bar and shows the image on both success and error. A click listener then passes
 * that URI, with a localized front or back title, to the listener. When a URI is null, that side's
 * loading and click setup are skipped, and its views are left as they were.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.dynamicinput.DynamicInputItem
import app.resources.StringResources
import app.resources.ViewIds
import views.ViewClicks
import coil.Coil
import coil.request.ImageRequest
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import holders.DynamicInputViewHolder
import motion.toInvisible
import motion.toVisible

class DynamicInputImageViewHolder(
    private val appearanceManager: AppearanceManager,
    itemView: View,
    private val listener: ((uri: String, title: String) -> Unit)?
) : DynamicInputViewHolder(itemView) {

    private val imageView = itemView.findViewById<ImageView>(ViewIds.ivDynamicInputImage)
    private val progressLeft = itemView.findViewById<ProgressBar>(ViewIds.progressBarLeft)
    private val imageRight = itemView.findViewById<ImageView>(ViewIds.ivDynamicInputImageRight)
    private val progressRight = itemView.findViewById<ProgressBar>(ViewIds.progressBarRight)
    private val rightImageType = itemView.findViewById<TextView>(ViewIds.rightImageType)


    override fun bindView(inputItem: DynamicInputItem, position: Int) {
        val dto = inputItem.dto as DynamicInputImageDto
        appearanceManager.applyAppearance(itemView)

        dto.frontImageUri?.let { uri ->
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).apply {
                data(uri)
                target(imageView)
                // Success and error do the same thing, so the spinner is cleared even when loading
                // fails.
                listener(
                    onSuccess = { _, _ ->
                        progressLeft.toInvisible()
                        imageView.toVisible()
                    },
                    onError = { _, _ ->
                        progressLeft.toInvisible()
                        imageView.toVisible()
                    }
                )
            }.build()
            // enqueue returns at once, and the listener callbacks run when loading finishes.
            loader.enqueue(request)

            // A click works before loading finishes, and it makes the image visible early.
            ViewClicks.setClickListener(imageView) {
                imageView.toVisible()
                listener?.invoke(uri,  imageView.resources.getString(StringResources.metamap_title_custominput_front))
            }
        }


        // The right-side image and its type label are made visible only here, when a back URI
        // exists.
        dto.lastImageUri?.let { uri ->
            imageRight.visibility=View.VISIBLE
            rightImageType.visibility=View.VISIBLE
            val loader = Coil.imageLoader(imageRight.context)
            val request = ImageRequest.Builder(imageRight.context).apply {
                data(uri)
                target(imageRight)
                listener(
                    onSuccess = { _, _ ->
                        progressRight.toInvisible()
                        imageRight.toVisible()
                    },
                    onError = { _, _ ->
                        progressRight.toInvisible()
                        imageRight.toVisible()
                    }
                )
            }.build()
            loader.enqueue(request)

            ViewClicks.setClickListener(imageRight) {
                // The back title is resolved through the left image's resources, which share the
                // same context.
                listener?.invoke(uri,  imageView.resources.getString(StringResources.metamap_title_custominput_back))
            }
        }

    }
}
