/*
 * Makes a span of text open a privacy policy through an ACTION_VIEW intent started from the owning
 * fragment. Kind 0 expects an IxveNiaFragment and reads only the policy address in its sdkConfig.
 * Any other kind expects a StartVerificationFragment; it tries the consent details' policy file
 * first and then the sdkConfig address. When every source is null, both paths open a built-in
 * fallback address.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.fragment.IxveNiaFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment

internal class ConsentLinkSpan(val fragment: BaseVerificationFragment, val kind: Int) : ClickableSpan() {

        override fun onClick(widget: View) {

                when(kind) {
                        0 -> {
                               val privacyPolicyEntity = (fragment as IxveNiaFragment).prefetchDataHolder.sdkConfig
                            // A missing sdkConfig and a missing address both give null here.
                            var url = privacyPolicyEntity?.privacyPolicyUri
                            if (url == null) {
                                url = "https://getmati.com/privacypolicy" //$NON-NLS-1$
                            }
                            fragment.startActivity(
                                    Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url)))
                        }
                        else -> {
                              val privacyPolicyEntity =
                                      (fragment as StartVerificationFragment).prefetchDataHolder.consentDetails
                              var url: String? = null
                              // Consent details win only when they are present and carry a file
                              // address. A null file address falls back to sdkConfig even when
                              // consent details exist.
                              if (privacyPolicyEntity != null) {
                                     url = privacyPolicyEntity.consentPrivacyPolicyFileUrl
                              }
                              if (url == null) {
                                     url = (fragment as StartVerificationFragment).prefetchDataHolder.sdkConfig?.privacyPolicyUri
                                     if (url == null) {
                                         url = "https://getmati.com/privacypolicy" //$NON-NLS-1$
                                     }
                              }
                              fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                }
        }


}
