package locationservice

import locationdata.LocationSample

/**
 * Receives what the location service fetches.
 */
internal interface LocationServiceCallback {
    fun onLocationFetched(location: LocationSample)

    fun onLocationFetchException()
}
