package com.telrofen.welcome_sdk.data.remote.beans;

public enum CaptureType {
    AUTO,
    MANUAL
}
