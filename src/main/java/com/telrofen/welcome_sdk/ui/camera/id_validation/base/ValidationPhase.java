package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * The side or document a validation screen is capturing.
 */
public enum ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT
}
