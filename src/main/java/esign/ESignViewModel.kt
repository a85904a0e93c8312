/*
 * Holds the e-sign upload repository, the prefetched data holder and a dispatcher provider. It
 * also keeps a verification state flow that starts as EmptyState.
 */
package esign

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignSignatureTouchSignUploadRepoImpl
import dispatchers.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefetch.PrefetchDataHolder

internal class ESignViewModel(
    internal val esignImageUpload: ESignSignatureTouchSignUploadRepoImpl,
    internal val prefetchDataHolder: PrefetchDataHolder,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel() {

    private val mutableStateFlow = MutableStateFlow<VerificationState>(EmptyState.INSTANCE)
    /**
     * Exposes the mutable flow itself, so holders of this property can both read and set the
     * state.
     */
    internal val state = mutableStateFlow
}
