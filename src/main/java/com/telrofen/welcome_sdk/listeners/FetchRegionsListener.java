package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;

public interface FetchRegionsListener extends BaseListener {
    void onRegionsFetched(ResponseRegions regions);
}
