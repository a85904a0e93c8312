/*
 * Handles a failed location fetch for a LocationViewModel: updates are stopped first, then a
 * follow-up body is launched in a scope obtained from the view model.
 */
package com.bravirex.sdk_components.feature.location.viewmodel;

import androidx.lifecycle.r0_2;

import com.bravirex.sdk_components.feature.location.locationservice.LocationException;

public final class LocationServiceCallback {
    public final LocationViewModel viewModel;

    public LocationServiceCallback(LocationViewModel locationViewModel) {
        this.viewModel = locationViewModel;
    }

    public final void onLocationFetchException(LocationException exception) {
        this.viewModel.stopLocationUpdates();
        // The exception itself is not passed on; the launched body receives only the view model.
        kotlinx.coroutines.a_2.d(r0_2.e(this.viewModel), null, null, new LocationViewModel$locationServiceCallback$1$onLocationFetchException$1(this.viewModel, null), 3);
    }
}
