package permission

/**
 * A screen that asks for a runtime permission and reacts to the user's answer.
 */
internal interface PermissionListener {
    fun onPermissionDenied(vararg permissions: String)

    fun onPermissionRationaleShown(permissionString: String)

    fun onPermissionPermanentlyDenied(permission: String)

    fun checkPermissionAndPerformAction(permissionString: String)
}
