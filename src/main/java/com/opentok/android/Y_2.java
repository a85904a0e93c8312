package com.opentok.android;

public interface Y_2 {
    void onError(Session session, P_2 error);
}
