package com.opentok.android;

public interface U_2 {
    void onError(PublisherKit publisher, P_2 error);
}
