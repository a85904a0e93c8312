/*
 * Carries consent text, link, privacy-policy file URL and IDs, a checkbox flag and an optional
 * button label as one Parcelable value.
 */
package com.bravirex.sdk_components.common.models.clean.consent_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentDetails(
    val consentText: String,
    val link: String,
    val consentPrivacyPolicyFileUrl: String,
    val consentPrivacyPolicyId: String,
    val consentTextId: String,
    val showCheckBox: Boolean,
    val buttonText: String?
) : Parcelable
