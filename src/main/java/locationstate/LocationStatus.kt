package locationstate

/**
 * State of the location permission on the location step.
 */
sealed interface LocationStatus

/**
 * Nothing asked yet; the initial value.
 */
object LocationStatusIdle : LocationStatus

/**
 * Result of the permission request for the given permission.
 */
sealed class Status : LocationStatus {
    data class PermissionGranted(val permission: String) : Status()
    data class PermissionDeny(val permission: String) : Status()
    data class PermissionNeverAskAgain(val permission: String) : Status()
}

/**
 * Validation outcome shared with other permission screens.
 */
sealed class CommonValidationState : LocationStatus {
    object Granted : CommonValidationState()
}
