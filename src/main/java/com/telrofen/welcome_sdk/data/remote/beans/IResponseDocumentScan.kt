package com.telrofen.welcome_sdk.data.remote.beans

/**
 * What a document scan returns: the OCR data of an address statement or the fields of a
 * medical card.
 */
interface IResponseDocumentScan
