package capture

/**
 * Document smart capture. Touching the object initialises it; the optional smart-capture module,
 * when the app ships it, is loaded by name from MetamapSdk.enableSmartCapture.
 */
object SmartCaptureManager
