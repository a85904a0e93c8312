/*
 * Returns a DynamicInputFragment2 built from ViewIds.toPermissionDenialInfo and a Bundle holding
 * the denied permission under "ARG_PERMISSION".
 */
package app.permission

import android.os.Bundle
import navigation.DynamicInputFragment2
import app.resources.ViewIds

internal object PermissionDenialFactory {

    @JvmStatic
    fun createPermissionDenial(permission: String): DynamicInputFragment2 {
        return DynamicInputFragment2(ViewIds.toPermissionDenialInfo, Bundle().apply {
            putString("ARG_PERMISSION", permission)
        })
    }
}
