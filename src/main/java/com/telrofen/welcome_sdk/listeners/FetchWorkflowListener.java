package com.telrofen.welcome_sdk.listeners;

import java.util.List;

public interface FetchWorkflowListener extends BaseListener {
    void onWorkflowsFetched(List workflows);
}
