/*
 * Builds the serialized body of either a document-upload event or an e-sign event. The constructor
 * that is called fixes the serializer, the event name and state. createData later reads state to
 * choose which data class to build from client, kind and payload. Both branches pass client.json()
 * as the upload state. kind serves as the document group or as the number of documents to sign.
 */
package app.analytics.document

import zenletra.ESignVerificationAnalyticsEventData
import app.tasks.FutureRegistry
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState as ParcelReader
import events.EventBase
import util.SerializerLookup

internal class AnalyticsEvent : EventBase {

    val client: ParcelReader
    /**
     * Holds a String from the e-sign constructor and a nullable FutureRegistry from the upload
     * constructor. createData casts it back according to state, so state and payload type must
     * stay paired.
     */
    val payload: Any?
    val kind: Int
    // 0 builds a document upload event, 1 an e-sign event
    var state: Int

    constructor(
        client: ParcelReader,
        kind: Int,
        payload: String
    ) : super(
        SerializerLookup.serializerFor(ESignVerificationAnalyticsEventData::class),
        "esign"
    ) {
        state = 1
        this.client = client
        this.kind = kind
        this.payload = payload
    }

    constructor(
        client: ParcelReader,
        kind: Int = 0,
        payload: FutureRegistry? = null
    ) : super(
        SerializerLookup.serializerFor(DocumentVerificationEventDescription::class),
        "documentUpload"
    ) {
        state = 0
        this.client = client
        this.kind = kind
        this.payload = payload
    }

    override fun createData(): Any? {
        return when (state) {
            0 -> {
                val eventData = client.json()
                // A null payload leaves every document field null. pageId is then "back", because
                // only an isFront of exactly true gives "front".
                val data = payload as FutureRegistry?
                DocumentVerificationEventDescription(
                    uploadState = eventData,
                    group = kind,
                    documentType = data?.documentType,
                    documentName = data?.documentName,
                    pages = data?.pages,
                    documentSubtype = data?.documentSubtype,
                    region = data?.region,
                    pageId = if (data?.isFront == true) "front" else "back",
                    country = data?.country?.code
                )
            }
            else -> {
                val eventData = client.json()
                ESignVerificationAnalyticsEventData(
                    uploadState = eventData,
                    documentsToSignCount = kind,
                    message = payload as String
                )
            }
        }
    }
}
