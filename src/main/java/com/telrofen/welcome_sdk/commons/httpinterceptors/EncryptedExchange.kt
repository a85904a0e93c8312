package com.telrofen.welcome_sdk.commons.httpinterceptors

/** The session key and IV, each encrypted with the server's public key for the E2EE handshake. */
class EncryptedExchange(val encryptedKey: ByteArray, val encryptedIv: ByteArray)
