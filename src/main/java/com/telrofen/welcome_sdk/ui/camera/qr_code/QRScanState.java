package com.telrofen.welcome_sdk.ui.camera.qr_code;

/** Where a QR scan stands, from looking for a code to the server's answer on it. */
public enum QRScanState {
    SCANNING,
    QR_DETECTED,
    QR_VALIDATED,
    QR_INVALID,
    ERROR
}
