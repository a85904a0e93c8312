package exit

import android.os.Bundle
import app.resources.ViewIds
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import navigation.DynamicInputFragment2

/**
 * The exit confirmation screen as a destination.
 */
object ExitDestinationFactory {
    fun create(): DynamicInputFragment2 = DynamicInputFragment2(ViewIds.toExit, Bundle())
}

internal fun ExitFragment.Companion.createDestination(): DynamicInputFragment2 = ExitDestinationFactory.create()
