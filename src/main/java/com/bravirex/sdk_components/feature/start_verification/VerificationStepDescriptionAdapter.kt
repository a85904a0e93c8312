/*
 * Turns a verification flow into a RecyclerView list of step previews, each with an icon and a
 * text. The list is built lazily from the flow's steps and skips excluded classes, verified steps
 * and repeats of a step class, but each web step keeps its own row. Binding shows local resources
 * for built-in steps. For web steps it loads an icon from a URI and shows a translated text. The
 * row layout is picked from the total number of items.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import androidx.core.content.ContextCompat
import coil.decode.SvgDecoder
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import ixlevo.AppearanceViewHolder
import ixlevo.VerificationStepDescription

/**
 * excludedStepClasses is matched against the step's exact runtime class, so a subclass of a listed
 * class is not excluded.
 */
class VerificationStepDescriptionAdapter(
    flow: VerificationFlow,
    private val appearanceManager: AppearanceManager,
    private val excludedStepClasses: List<Class<*>>
) : RecyclerView.Adapter<AppearanceViewHolder>() {


    /**
     * Built once, on first access, so later changes to the flow's steps, their verified flags or
     * web step translations are not shown. Translations have to be filled in before the adapter is
     * first measured or bound.
     */
    private val verificationStepsDescription: List<VerificationStepDescription> by lazy {
        flow.verificationSteps.fold(mutableListOf<VerificationStepDescription>()) { verificationSteps, step ->
            fun isAlreadyAdded(): Boolean {
                // Dedupes by exact class, and the first step of a class wins. For example, two
                // DocumentVerificationStep entries give one row, while two WebVerificationStep
                // entries give two rows.
                return verificationSteps.any {
                    it.verificationStep::class.java == step::class.java &&
                            step::class.java != WebVerificationStep::class.java
                }
            }
            val isExcluded = excludedStepClasses.contains(step::class.java)
            // A skipped verified step is never added, so a later unverified step of the same class
            // still gets its own row.
            if (isAlreadyAdded() || isExcluded || step.verified) {
                return@fold verificationSteps
            }
            val verificationStepDescription = when (step) {
                is DocumentVerificationStep -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_document_icon,
                    StringResources.metamap_label_upload_photos_proving_your_identity
                )

                is BiometryUpload -> when (step.biometryType.ordinal) {
                    // The branch depends on enum declaration order. Ordinal 1 maps to a selfie and
                    // 2 to a selfie video. Every other ordinal, 0 included, maps to the voice
                    // liveness row.
                    1 -> VerificationStepDescription(
                        step,
                        DrawableIds.metamap_ic_biometric_selfie, StringResources.metamap_label_take_a_selfie
                    )

                    2 -> VerificationStepDescription(
                        step,
                        DrawableIds.metamap_ic_biometric_video,
                        StringResources.metamap_label_record_a_short_selfie_video
                    )

                    else -> VerificationStepDescription(
                        step,
                        DrawableIds.metamap_ic_biometric_selfie_voice,
                        StringResources.metamap_label_voiceliveness_title
                    )
                }

                is ESignVerificationStep -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_esign,
                    StringResources.metamap_label_signature_centerTitle
                )

                is SmsUpload -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_phone,
                    StringResources.metamap_label_sms_check_action
                )

                is EmailVerification -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_email_verification_step,
                    StringResources.metamap_label_email_validation_action,
                )

                is WebVerificationStep -> VerificationStepDescription(
                    step,
                    imageURI = step.iconURI,
                    translation = step.translation
                )

                is LocationIntelligenceStep -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_location_verification_step,
                    StringResources.metamap_label_location_validation_action,
                )

                is VideoKYCStep -> VerificationStepDescription(
                    step,
                    DrawableIds.metamap_ic_action_video_kyc_verification_step,
                    StringResources.metamap_label_record_video
                )

                else -> throw Exception("Unable to parse verification step")
            }
            verificationSteps.add(verificationStepDescription)
            return@fold verificationSteps
        }
    }

    /**
     * Reading the size forces the lazy list to be built, so a step type not covered above throws
     * here.
     */
    override fun getItemCount(): Int {
        return verificationStepsDescription.size
    }

    override fun onBindViewHolder(holder: AppearanceViewHolder, position: Int) {
        val stepDescription = verificationStepsDescription[position]
        val description = holder.itemView.findViewById<TextView>(ViewIds.tvVerificationSteps)
        holder.appearanceManager.run {
            applyTypeface(description)
            description.setTextColor(getAppearanceData().bodyTextColor)
        }
        // If we have both image and translation uri we are going to use the translation text
        // If image uri is missing and translation available that means we have doc
        // If there is no image uri and no translation we are going to read image and description directly
        // from description step
        if (stepDescription.imageURI == null && stepDescription.translation == null) {
            // A null image or description leaves that view as it is.
            stepDescription.image?.let {
                holder.itemView.findViewById<ImageView>(ViewIds.ivVerificationStep).apply {
                    setImageResource(it)
                }
            }
            stepDescription.description?.let { description.setText(it) }
        } else {
            if (stepDescription.imageURI != null) {
                holder.itemView.findViewById<ImageView>(ViewIds.ivVerificationStep).apply {
                    // A new loader with an SVG decoder is built on each bind, so icon URIs
                    // pointing to SVG files can be shown as well as bitmap formats.
                    val imageLoader = ImageLoader.Builder(context)
                        .components {
                            add(SvgDecoder.Factory())
                        }
                        .build()
                    val imageRequest = ImageRequest.Builder(context)
                        .data(stepDescription.imageURI)
                        .target(this)
                        .listener(onError = { _, _ ->
                            // Show the generic icon when the image can't be loaded
                            setImageResource(DrawableIds.metamap_ic_doc)
                        })
                        .build()

                    // The request runs asynchronously and delivers the result into this ImageView,
                    // which is the request's target.
                    imageLoader.enqueue(imageRequest)
                }
            } else {
                // This branch is reached by rows that have a translation but no icon URI. They get
                // the generic document icon.
                holder.itemView.findViewById<ImageView>(ViewIds.ivVerificationStep).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            DrawableIds.metamap_ic_doc
                        )
                    )
                }
            }
            // When the translation is null, for example a web step with an icon URI but no
            // translation, the generic custom input title is shown instead.
            description.text = stepDescription.translation
                ?: holder.itemView.context.getString(StringResources.metamap_custom_input_title)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): AppearanceViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val descriptionsCount = itemCount
        // The layout depends on the total count, not on the position, so all rows share one size.
        // One item uses the big layout, 2 or 3 use the mid layout, and 4 or more use the small
        // one.
        val decoratorLayout = when (descriptionsCount) {
            1 -> LayoutIds.metamap_item_verification_preview_big
            2, 3 -> LayoutIds.metamap_item_verification_preview_mid
            else -> LayoutIds.metamap_item_verification_preview_small
        }
        val view = layoutInflater.inflate(decoratorLayout, viewGroup, false)
        // The holder carries the adapter's appearance manager, which onBindViewHolder uses for the
        // typeface and the body text color.
        return AppearanceViewHolder(view, appearanceManager)
    }
}
