/*
 * Stores the document-scan step of the delayed onboarding flow through the DAOs of
 * DelayedOnboardingDatabase, and returns each write as an RxJava Completable or Maybe.
 * createEmptyDocumentScanEntry inserts a blank scan row and links it to the user's flow config
 * through a flow-modules row. markDocumentScanCompleted later reaches that row through the config
 * and module tables and fills in the file, type and barcode. saveDocumentScanResult stores the
 * server response as a result row and points the scan row at it. The field maps use string keys
 * rebuilt by the companion's decode helpers, whose steps are looked up reflectively and cached in
 * ReflectionRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.io.File
import java.lang.reflect.Method

/**
 * Its only state is the database; every public method builds its chain from that database's DAOs,
 * so callers get no results until they subscribe.
 */
class DocumentScanModuleRepository(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Builds one DocumentScanResultEntity from the wrapped response, inserts it, then stores the
     * returned row id on the scan row addressed by uid, so a result is only linked after its
     * insert succeeds.
     */
    fun saveDocumentScanResult(
        uid: Long,
        documentType: DocumentType?,
        result: WrappedResponseDocumentScan
    ): Completable {
        // A present documentScan is destructured into a success flag holder and a payload whose
        // concrete type depends on documentType; an absent one falls through to the error-only
        // entity below.
        val entity = result.documentScan?.let { (successResponse, ocrOrMedicalResponse) ->
            var errorMessage: String? = ""
            // Both maps start empty, so failed responses and document types other than the two
            // handled below are stored with empty maps rather than null.
            var extractedFields: Map<String, String?> = mapOf()
            var addressFields: Map<String, String> = mapOf()

            // Field extraction runs only for successful responses; otherwise only the error name
            // is recorded.
            if (successResponse.isSuccess()) {
                when (documentType) {
                    // The payload must be ResponseOCRData for this type; any other payload makes
                    // the cast throw ClassCastException here, synchronously, before a Completable
                    // is returned.
                    DocumentType.ADDRESS_STATEMENT -> {
                        (ocrOrMedicalResponse as ResponseOCRData).run {
                            extractedFields = extractFields(this)
                            addressFields = extractOcrData(this)
                        }
                    }

                    // Medical documents fill only the extracted-field map; addressFields stays
                    // empty for them.
                    DocumentType.MEDICAL_DOC -> {
                        (ocrOrMedicalResponse as ResponseMedicalDoc).run {
                            extractedFields = extractMedicalFields(this)
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            } else {
                // On failure the stored message is the simple class name of
                // ScanClassificationError, while on success errorMessage keeps its initial value.
                errorMessage = ScanClassificationError::class.simpleName
            }

            // The id is passed as 0L; the id used for linking is the one emitted by
            // insertDocumentScanResult, not this field.
            DocumentScanResultEntity(
                0L,
                uid,
                successResponse.isSuccess(),
                documentType,
                extractedFields,
                addressFields,
                errorMessage
            )
        } ?: run {
            // Used when documentScan is null: the entity carries only uid, type and the error's
            // message, with a null error or null message both stored as an empty string.
            DocumentScanResultEntity(
                uid,
                documentType,
                result.error?.message.orEmpty()
            )
        }


        // The result row is written first and its emitted id is then set on the scan row; if the
        // insert fails, setDocumentScanResultId is never called and the error reaches the
        // subscriber.
        return database.documentScanResultDao()
            .insertDocumentScanResult(entity)
            .flatMapCompletable { resultId ->
                database.documentScanDao().setDocumentScanResultId(uid, resultId)
            }
    }

    /**
     * Marks the user's scan as finished by walking uid to flow config id, to the DOCUMENT_SCAN
     * module id, to the scan entity, and then saving an updated copy.
     */
    fun markDocumentScanCompleted(
        uid: Long,
        file: File,
        scanType: DocumentType,
        barcode: String
    ): Completable = with(database) {
        // Each lookup feeds the next; if the module id or the scan entity is missing, the Maybe
        // ends empty and the chain completes without calling update.
        flowConfigDao().getFlowConfigId(uid)
            .flatMapMaybe { flowConfigId ->
                flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.DOCUMENT_SCAN.tableName)
            }
            .flatMap { documentScanId -> documentScanDao().getDocumentScanById(documentScanId) }
            .flatMapCompletable { documentScan ->
                documentScanDao().update(
                    documentScan.copy(
                        filePath = file.absolutePath,
                        documentType = scanType,
                        barcode = barcode,
                        isCompleted = true
                    )
                )
            }
    }

    /**
     * Creates the scan row for a new flow and registers it as a module of the user's flow config;
     * configId is stored as given on the FlowModulesEntity and is separate from the looked-up
     * flowConfigId.
     */
    fun createEmptyDocumentScanEntry(
        uid: Long,
        configId: Int
    ): Completable {

        // The scan insert and both lookups are combined with zip, so the flow-modules row is saved
        // only after all three have emitted. If any of them fails, nothing is linked, though a
        // scan row already inserted is not removed here.
        return Single.zip(
            database.documentScanDao()
                .insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false)),
            getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName),
            database.flowConfigDao().getFlowConfigId(uid),
            ::Triple
        )
            .flatMapCompletable { (documentScanId, moduleTypeName, flowConfigId) ->
                saveFlowModules(FlowModulesEntity(0L, flowConfigId, moduleTypeName, documentScanId, configId))
            }
    }

    /**
     * Returns the same database instance this repository writes through.
     */
    fun getDatabase() = database

    /**
     * Writes the link row that makes a module reachable from its flow config, which
     * markDocumentScanCompleted relies on.
     */
    private fun saveFlowModules(dbModulesEntity: FlowModulesEntity): Completable {
        return database.flowModulesDao().setFlowModules(dbModulesEntity)
    }

    /**
     * The argument goes straight to the DAO as a scan id; markDocumentScanCompleted uses the same
     * lookup with the module id it resolved.
     */
    fun getDocumentScanById(uid: Long): Maybe<DocumentScanEntity> {
        return database.documentScanDao()
            .getDocumentScanById(uid)
    }

    /**
     * Copies every entry of extendedOcrJsonData into a string map, turning each value into its
     * toString text and null values into an empty string; for example {a=5, b=null} becomes
     * {a="5", b=""}. A null map gives an empty map.
     */
    private fun extractOcrData(response: ResponseOCRData): Map<String, String> {
        response.extendedOcrJsonData?.entries?.let { entries ->
            return entries.associate { it.key to (it.value?.toString() ?: "") }
        }

        return mapOf()
    }

    /**
     * Pairs each decoded key with one OCR field and collects the pairs into a map; toMap keeps the
     * last value if two keys decode equal. Date and notExtracted values are stored as their
     * toString text, and other fields are stored as they are.
     */
    private fun extractFields(document: ResponseOCRData): Map<String, String?> {
        return listOf(
            decode(intArrayOf(), 9 - View.getDefaultSize(0, 0)) to document.birthDate,
            decode(intArrayOf(), 8 - Color.blue(0)) to document.fullName,
            decode(true, intArrayOf(), "") to document.firstName,
            decode(false, intArrayOf(), "") to document.middleName,
            decode(true, intArrayOf(), "") to document.lastName,
            decode(intArrayOf(), 7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) to document.address,
            decode(false, intArrayOf(), "") to document.gender,
            decode(true, intArrayOf(), "") to document.registrationDate.toString(),
            decode(intArrayOf(), 10 - Process.getElapsedCpuTime().compareTo(0L)) to document.issueDate.toString(),
            decode(intArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 14) to document.expirationDate.toString(),
            decode(intArrayOf(), Color.rgb(0, 0, 0) + 16777230) to document.claveDeElector,
            decode(true, intArrayOf(), "") to document.curp,
            decode(intArrayOf(), Process.getElapsedCpuTime().compareTo(0L) + 22) to document.numeroEmisionCredencial,
            decode(true, intArrayOf(), "") to document.cic,
            decode(intArrayOf(-1415735705, -356555382), KeyEvent.normalizeMetaState(0) + 3) to document.ocr,
            decode(true, intArrayOf(), null) to document.notExtracted.toString(),
            decode(intArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 13) to document.issuingCountry,
            decode(
                intArrayOf(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 6
            ) to document.addressFields.street,
            decode(intArrayOf(), 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) to document.addressFields.colony,
            decode(true, intArrayOf(), "") to document.addressFields.postalCode,
            decode(
                intArrayOf(-1676635245, -1012813647),
                4 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
            ) to document.addressFields.city,
            decode(true, intArrayOf(), "") to document.addressFields.state,
            decode(intArrayOf(), 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) to document.addressFieldsFromStatement.street,
            decode(intArrayOf(), Color.blue(0) + 19) to document.addressFieldsFromStatement.colony,
            decode(true, intArrayOf(), "") to document.addressFieldsFromStatement.postalCode,
            decode(intArrayOf(), 17 - (ViewConfiguration.getEdgeSlop() shr 16)) to document.addressFieldsFromStatement.city,
            decode(intArrayOf(), 18 - (ViewConfiguration.getTouchSlop() shr 8)) to document.addressFieldsFromStatement.state
        ).toMap()
    }

    /**
     * Same pattern as extractFields for medical documents: eight decoded keys mapped to the
     * response's fields, with later pairs winning on duplicate keys.
     */
    private fun extractMedicalFields(document: ResponseMedicalDoc): Map<String, String?> {
        return listOf(
            decode(intArrayOf(), 7 - View.combineMeasuredStates(0, 0)) to document.rawData,
            decode(intArrayOf(), 6 - ExpandableListView.getPackedPositionGroup(0L)) to document.member,
            decode(intArrayOf(), 7 - Process.getGidForName("")) to document.memberId,
            decode(true, intArrayOf(), "") to document.provider,
            decode(intArrayOf(), 7 - Color.green(0)) to document.copayEr,
            decode(true, intArrayOf(), "") to document.copayOv,
            decode(true, intArrayOf(), null) to document.rxBin,
            decode(false, intArrayOf(), "") to document.rxPcn,
        ).toMap()
    }

    /**
     * Maybe.toSingle turns a missing module type into a NoSuchElementException error, which fails
     * the zip in createEmptyDocumentScanEntry.
     */
    private fun getModuleTypeName(moduleType: String): Single<String> {
        return database.moduleTypeDao()
            .getModuleTypeName(moduleType)
            .toSingle()
    }

    /**
     * Shared helpers: pass-through function invokers and the string decoders used to build the map
     * keys above.
     */
    companion object {
        // Bodies of the DocumentScanFunction holders: each applies the wrapped function to the value.
        @JvmStatic
        fun invokeResultMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        /**
         * Same behaviour as invokeResultMapper: any exception thrown by function propagates to the
         * caller unchanged.
         */
        @JvmStatic
        fun invokeEntityMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeSaveMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeInsertMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeCompletableMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        /**
         * Shared input tables: decryptBlocks reads blockCipherKeys twice per call, decryptChars
         * converts all of encodedChars on every call, and decodeMethodName reads methodNameData as
         * byte steps.
         */
        private val blockCipherKeys = intArrayOf()
        private val encodedChars = charArrayOf()
        private val methodNameData = byteArrayOf()

        /**
         * Runs decryptBlocks into a one-slot holder and interns the text so equal keys share one
         * instance. Each int yields two chars, and length keeps a prefix; for example, two ints
         * give four chars, and length 3 keeps the first three.
         */
        private fun decode(encoded: IntArray, length: Int): String {
            val result = arrayOfNulls<Any>(1)
            decryptBlocks(encoded, length, result)
            return (result[0] as String).intern()
        }

        /**
         * Runs decryptChars into a one-slot holder and interns the result, like the block-based
         * overload.
         */
        private fun decode(reverse: Boolean, params: IntArray, mask: String?): String {
            val result = arrayOfNulls<Any>(1)
            decryptChars(reverse, params, mask, result)
            return (result[0] as String).intern()
        }

        // Decodes a string stored as pairs of 32-bit words, 16 rounds per pair; the round
        // steps are looked up reflectively and cached.
        private fun decryptBlocks(encoded: IntArray, length: Int, result: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Sized to two chars per input int; encoded must hold an even number of ints because
            // each block reads two of them.
            val decoded = CharArray(encoded.size * 2)

            val firstSource = blockCipherKeys
            // Each stored key is passed through a cached reflective int-to-int method; only this
            // pass's size is used, to size keys.
            val firstPass = IntArray(firstSource.size)
            for (i in firstSource.indices) {
                firstPass[i] = try {
                    val cache = ReflectionRegistry.methodCache
                    // The Method is resolved once, stored under this cache key, and reused by
                    // later calls and by the second pass, which uses the same key.
                    var method = cache[-2048914987]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // The class to load is chosen by three arguments computed at run time from
                        // platform calls, and the method name comes from decodeMethodName.
                        val owner = ReflectionRegistry.loadClass(
                            (1 - uptimeMillis.compareTo(0L)).toChar(),
                            46 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, firstSource[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, so its
                    // cause is rethrown to surface the original error; any other failure is
                    // rethrown as it is.
                    throw e.cause ?: e
                }
            }
            val keyCount = firstPass.size
            val keys = IntArray(keyCount)

            val secondSource = blockCipherKeys
            val secondPass = IntArray(secondSource.size)
            for (i in secondSource.indices) {
                secondPass[i] = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[-2048914987]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionRegistry.loadClass(
                            packedPosition.compareTo(0L).toChar(),
                            46 - KeyEvent.getDeadChar(0, 0),
                            View.combineMeasuredStates(0, 0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, secondSource[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The round keys are the second pass's results; at least 18 are needed, since rounds
            // use keys[0..15] and the final step uses keys[16] and keys[17].
            System.arraycopy(secondPass, 0, keys, 0, keyCount)

            state.index = 0
            // The loop does not increment state.index itself; it ends only because the reflective
            // call after each block advances it, and the write offsets line up when it moves by
            // two ints per block.
            while (state.index < encoded.size) {
                val position = state.index
                val first = encoded[position]
                val second = encoded[position + 1]
                // Each int is split into its high and low 16-bit chars and then put back together;
                // for example, 0x00410042 gives chars 0x41 and 0x42 and rebuilds the same left
                // value.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (second shr 16).toChar()
                block[3] = second.toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed before the rounds and again after the block, so every
                // block starts from the same key order.
                BlockCipherState.reverseKeys(keys)
                // Each of the 16 rounds XORs left with its round key and runs roundFunction on the
                // result. A reflective step then gets the state and that value, and its int
                // becomes the new right half while the old right moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val roundValue = BlockCipherState.roundFunction(state.left)
                    val mixed = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-488173847]
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                (60168 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                51 - KeyEvent.getDeadChar(0, 0),
                                800 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-488173847] = method
                        }
                        (method as Method).invoke(null, state, roundValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the last round's swap, then XORs the halves with the two final keys to
                // give the output words.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor keys[16]
                state.right = finalRight
                val finalLeft = right xor keys[17]
                state.left = finalLeft
                // ushr takes the high 16 bits without sign extension, and toChar keeps the low 16
                // bits, giving four output chars.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                BlockCipherState.reverseKeys(keys)
                val offset = state.index
                // Each block fills four consecutive chars starting at twice the block's int
                // offset; a block at int 2, for example, fills chars 4 to 7.
                decoded[offset * 2] = block[0]
                decoded[offset * 2 + 1] = block[1]
                decoded[offset * 2 + 2] = block[2]
                decoded[offset * 2 + 3] = block[3]
                // This reflective step receives the state and moves state.index on to the next
                // pair; without it the while loop would never end.
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[819596022]
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            (KeyEvent.keyCodeFromString("") + 31181).toChar(),
                            44 - View.getDefaultSize(0, 0),
                            2118 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 3, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[819596022] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops padding from the last block.
            result[0] = String(decoded, 0, length)
        }

        // Decodes a slice of the shared character table; the slice may be masked char by char,
        // rotated, reversed and shifted, as the parameters say.
        private fun decryptChars(reverse: Boolean, params: IntArray, mask: String?, result: Array<Any?>) {
            // A null mask skips the masking pass; otherwise there must be one mask byte for each
            // char in the slice.
            val maskBytes = mask?.toByteArray(charset(""))
            val state = CharCipherState()
            // params holds, in order, the start in the table, the slice length, the char shift and
            // the rotation, so at least four entries are required.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]

            // The whole table is mapped char by char through a cached reflective int-to-char
            // method before a slice is taken.
            val source = encodedChars
            val table = CharArray(source.size)
            for (i in source.indices) {
                table[i] = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[551259601]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            71 - TextUtils.lastIndexOf("", '0'),
                            View.getDefaultSize(0, 0) + 121
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[551259601] = method
                    }
                    (method as Method).invoke(null, source[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Takes count chars from the converted table, starting at offset; offset plus count
            // must stay within the table.
            var chars = CharArray(count)
            System.arraycopy(table, offset, chars, 0, count)
            if (maskBytes != null) {
                val masked = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    val position = state.index
                    if (maskBytes[position].toInt() == 1) {
                        masked[position] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-630908367]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ReflectionRegistry.loadClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    75 - KeyEvent.getDeadChar(0, 0),
                                    267 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-630908367] = method
                            }
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-1193249630]
                            if (method == null) {
                                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = ReflectionRegistry.loadClass(
                                    (actionKeyTimeout.compareTo(0L) - 1).toChar(),
                                    90 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    1608 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 44, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The char just produced becomes the input for the next position's transform.
                    previous = masked[state.index]
                    // This reflective step advances state.index; the loop has no increment of its
                    // own.
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[61910177]
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 84,
                                MotionEvent.axisFromString("") + 1087
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 43, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[61910177] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }

            // Rotates left by rotation places; for example, "abcde" with rotation 2 becomes
            // "cdeab". rotation must not exceed count.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val rest = count - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }

            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    state.index++
                }
                chars = reversed
            }

            // Every char's code is lowered by the shift, so 'd' with shift 3 becomes 'a'; this
            // runs last, after masking, rotation and reversal.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }

            // The final chars form the result with no trimming, so its length is exactly count.
            result[0] = String(chars)
        }

        // Builds the name of a reflectively looked-up method from the method name data.
        private fun decodeMethodName(lengthSeed: Short, indexSeed: Short, valueSeed: Int, result: Array<Any?>) {
            // length and the starting data index come from the two seeds; the first byte is 111
            // minus valueSeed, and each later byte adds the next methodNameData step to the one
            // before it.
            val data = methodNameData
            val length = 1 - lengthSeed * 3
            var index = 3 - indexSeed * 2
            var value = 111 - valueSeed
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    // Bytes are read as unsigned values from 0 to 255 and turned into chars one to
                    // one, so values above 127 keep their code.
                    result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += data[index]
                position = next
            }
        }
    }
}
