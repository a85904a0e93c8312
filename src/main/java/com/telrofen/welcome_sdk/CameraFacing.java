package com.telrofen.welcome_sdk;

/** Camera a capture screen opens with. */
public enum CameraFacing {
    FRONT,
    BACK
}
