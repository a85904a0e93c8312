package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;

public interface GetUserScoreListener extends BaseListener {
    void onUserScoreFetched(ResponseResults results);
}
