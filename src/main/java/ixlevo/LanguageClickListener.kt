/*
 * Handles a tap on a language row. It records an analytics event with the chosen code, moves the
 * adapter's selection to that language and redraws the affected rows.
 */
package ixlevo

import android.view.View
import com.bravirex.sdk_components.common.models.clean.Language
import events.AnalyticsEvent
import app.uploadstate.UploadItemState
import com.bravirex.sdk_components.analytics.Analytics

class LanguageClickListener(
    private val language: Language,
    private val adapter: LanguageAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(adapter) {
            val code = language.code
            Analytics.track(
                event = AnalyticsEvent(
                    eventType = UploadItemState(code, 1),
                    screenName = "languageSelect",
                    buttonName = "languageSelector"
                )
            )
            // Looked up before selectedCode changes. It gives -1 when nothing was selected or when
            // the code matches no language.
            val previousPosition = languages.indexOfFirst { it.code == selectedCode }
            selectedCode = code
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
            }
            // Redraws the tapped row even when it was already selected, so a repeat tap only
            // rebinds it.
            notifyItemChanged(position)
        }
    }
}
