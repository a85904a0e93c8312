package com.telrofen.welcome_sdk.data.remote.beans;

public enum ResultsStatus {
    OK,
    FAIL,
    MANUAL
}
