package locationruntime

/**
 * Remembers, for the running flow, whether the location step already uploaded a location.
 */
internal class LocationRuntimeRepository {
    @Volatile
    var isLocationUploaded: Boolean = false
}
