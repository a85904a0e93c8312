package emailverification

import androidx.lifecycle.ViewModel
import app.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import verification.EmailVerificationResult

/**
 * Holds the email code screen's state; the code check and the resend post their outcome here.
 */
internal class EmailVerificationViewModel(
    val emailVerificationRepository: DefaultEmailVerificationRepository,
    val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    val state: MutableStateFlow<EmailVerificationResult> = MutableStateFlow(EmailVerificationIdle)

    fun postResult(result: EmailVerificationResult) {
        state.value = result
    }
}
