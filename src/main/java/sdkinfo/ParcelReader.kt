package sdkinfo

/**
 * The SDK's version, set at start-up and sent with every request and crash report.
 */
object ParcelReader {
    var version: String = ""
}
