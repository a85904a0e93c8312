package locationstate

/**
 * One-off events of the location step.
 */
sealed class LocationEvent {
    /**
     * No location arrived before the fetch timer ran out.
     */
    object FetchTimeout : LocationEvent()

    /**
     * The location provider is off; the user is sent to the location settings.
     */
    object GpsDisabled : LocationEvent()
}
