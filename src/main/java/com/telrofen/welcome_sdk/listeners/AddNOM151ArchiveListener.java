package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;

public interface AddNOM151ArchiveListener extends BaseListener {
    void onArchiveAdded(ResponseAddNOM151Archive response);
}
