package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Where the one-time password is sent: by text message for the phone module, by mail for the
 * email module. channelValue is what the server expects in the communicationchannel query.
 */
enum class OtpCommunicationChannel(val channelValue: String) {
    SMS("SMS"),
    EMAIL("EMAIL")
}
