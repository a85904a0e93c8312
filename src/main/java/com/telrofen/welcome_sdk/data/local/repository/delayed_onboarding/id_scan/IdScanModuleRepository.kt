/*
 * Stores and updates ID-scan records in the delayed-onboarding database through RxJava chains, all
 * built from DAO calls on the shared db. createEmptyIdScanEntry inserts a blank scan row. In
 * parallel it looks up the module-type name and the flow config id, then links all three in a
 * flow-modules row. Later updates find that scan row again by going from a flow config id to the
 * module id registered under the ID-scan table name. saveIdScanResponse turns a server response
 * into a result row, reporting the first failed check as an error class name, and then flags the
 * scan as having a result. The private companion helpers build string constants at run time,
 * resolving helper methods by reflection and caching them in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import java.lang.reflect.Method

/**
 * Wraps one DelayedOnboardingDatabase; db is internal so the function classes in this package,
 * such as IdScanModuleRepositoryCompleteOrUpdateIdScan3, can reach its DAOs directly.
 */
class IdScanModuleRepository(internal val db: DelayedOnboardingDatabase) {

    /**
     * Internal so that IdScanModuleRepositoryCreateEmptyIdScanEntry2 can write the row linking a
     * new scan to its flow config.
     */
    internal fun setFlowModules(flowModules: FlowModulesEntity): Completable = db.flowModulesDao().setFlowModules(flowModules)

    /**
     * toSingle turns an empty lookup into an error, so an unknown module type fails the whole zip
     * in createEmptyIdScanEntry instead of silently completing.
     */
    private fun getModuleTypeName(moduleType: String): Single<String> =
            db.moduleTypeDao().getModuleTypeName(moduleType).toSingle()

    fun createEmptyIdScanEntry(flowId: Long, scanStep: IdScan.ScanStep?, createdAt: Int): Completable {
        // Packs the three zipped values in a fixed order (scan id from the insert, module type
        // name, flow config id); the next step reads them by position.
        val toTriple: (Long, String, Long) -> Triple<Long, String, Long> = IdScanModuleRepositoryCreateEmptyIdScanEntry1
        // createdAt is not kept as a time field: the next step stores it as moduleIndex of the
        // flow-modules row.
        val toFlowModule: (Triple<Long, String, Long>) -> CompletableSource =
                IdScanModuleRepositoryCreateEmptyIdScanEntry2(this, createdAt)
        // zip waits for all three sources and fails if any of them fails, so the flow-modules row
        // is written only when the insert, the type-name lookup and the flow config lookup all
        // succeed. For example, scan id 5 and config id 9 become FlowModulesEntity(flowConfigId =
        // 9, moduleId = 5, moduleIndex = createdAt).
        return Single.zip(
                db.idScanDao().insertIdScan(
                        IdScanEntity(0L, null, null, null, false, scanStep?.name, CaptureType.AUTO, false, false)
                ),
                getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName),
                db.flowConfigDao().getFlowConfigId(flowId),
                toTriple
        ).flatMapCompletable(toFlowModule)
    }

    fun getIdScanById(id: Long): Maybe<IdScanEntity> = db.idScanDao().getIdScanById(id)

    /**
     * defer delays building the result entity, including getErrorType and the status strings,
     * until subscription, and turns any exception thrown there into an error of the returned
     * Completable rather than a throw at the call site.
     */
    fun saveIdScanResponse(idScanResult: ResponseIdScan, id: Long, idScanStep: IdScan.ScanStep): Completable {
        return Completable.defer {
            // ignoreElement drops the value emitted by the insert; only success or failure decides
            // whether andThen moves on to the flag update.
            db.idScanResultDao().insertIdScanResult(toIdScanResultEntity(id, idScanStep, idScanResult)).ignoreElement()
        }.andThen(
                db.idScanDao().getIdScanById(id)
                        .flatMapCompletable { idScanEntity ->
                            db.idScanDao().update(idScanEntity.copy(hasResult = true))
                        }
        )
    }

    /**
     * Builds one result row keyed by the scan id. Null document type, issuing country, issue name
     * and fail reason are stored as empty strings, while errorType stays nullable.
     */
    private fun toIdScanResultEntity(id: Long, scanStep: IdScan.ScanStep, idScanResult: ResponseIdScan): IdScanResultEntity {
        val errorType = getErrorType(idScanResult)
        val scanStepName = scanStep.name
        val classified = idScanResult.isClassified()
        val readable = idScanResult.isReadable()
        val documentType = idScanResult.documentType ?: ""
        val issuingCountry = idScanResult.getIssuingCountry() ?: ""
        val issueYear = idScanResult.getIssueYear()
        val issueName = idScanResult.getIssueName() ?: ""
        // The status is one of two fixed strings, chosen by whether getErrorType returned a class
        // name; intern() makes equal results share one String instance.
        val status = if (!errorType.isNullOrEmpty()) {
            decryptWithKey("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1)
        } else {
            decryptString("", false, intArrayOf())
        }.intern()
        val failReason = idScanResult.getFailReason() ?: ""
        return IdScanResultEntity(id, scanStepName, classified, readable, documentType, issuingCountry, issueYear,
                issueName, status, errorType, failReason)
    }

    /**
     * The checks run top to bottom and only the first match is reported. For example, a
     * classified, readable response with glare 15 and sharpness 10 gives ScanGlareError, not
     * ScanSharpnessError. Glare or sharpness of exactly 20 and a shadow of exactly 1.0 pass. Null
     * is returned when every check passes.
     */
    private fun getErrorType(idScanResult: ResponseIdScan): String? {
        val errorClass = when {
            // The fail reason is null-checked before the case-insensitive comparison. An
            // unclassified response with a matching reason is reported as IdTypeUnacceptableError;
            // any other unclassified response falls through to ScanClassificationError.
            !idScanResult.isClassified() && idScanResult.getFailReason() != null &&
                    idScanResult.getFailReason().equals(decryptString("", false, intArrayOf()).intern(), ignoreCase = true) ->
                IdTypeUnacceptableError::class
            !idScanResult.isClassified() -> ScanClassificationError::class
            idScanResult.getGlare() < 20 -> ScanGlareError::class
            idScanResult.getSharpness() < 20 -> ScanSharpnessError::class
            idScanResult.shadow > 1.0 -> ScanShadowError::class
            !idScanResult.isReadable() -> ReadabilityError::class
            // This is the only check that reads getError(). It is reached only when
            // classification, glare, sharpness, shadow and readability all pass, and it needs an
            // instance of ScanFacesNotFoundServerError.
            idScanResult.getError() is ScanFacesNotFoundServerError -> ScanFacesNotFoundServerError::class
            else -> null
        }
        // Stores the fully qualified class name, so moving or renaming an error class changes the
        // value written to the database.
        return errorClass?.qualifiedName
    }

    /**
     * The scan row is found in three hops: idScanId is the key for getFlowConfigId (the same
     * lookup createEmptyIdScanEntry makes with flowId), then the ID-scan module id for that
     * config, then the scan row. A failed first hop fails the Completable. If a later lookup emits
     * nothing, the chain completes without writing.
     */
    fun completeOrUpdateIdScan(
            idScanId: Long,
            scanStatus: String?,
            idScanType: String,
            isLastCall: Boolean,
            validationPhase: ValidationPhase
    ): Completable {
        // Decides whether scanStatus goes to the front or the back column based on
        // validationPhase; see IdScanModuleRepositoryCompleteOrUpdateIdScan3.
        val updateIdScan: (IdScanEntity) -> CompletableSource =
                IdScanModuleRepositoryCompleteOrUpdateIdScan3(validationPhase, this, scanStatus, idScanType, isLastCall)
        return db.flowConfigDao().getFlowConfigId(idScanId)
                .flatMapMaybe { flowConfigId ->
                    db.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.ID_SCAN.tableName)
                }
                .flatMap { moduleId -> db.idScanDao().getIdScanById(moduleId) }
                .flatMapCompletable(updateIdScan)
    }

    /**
     * Uses the same three-hop lookup as completeOrUpdateIdScan, split into three function classes,
     * and changes only the type column, which it sets to the IdType enum name.
     */
    fun setChosenIdType(idScanId: Long, idType: IdScan.IdType): Completable {
        // Reads db once so all three steps capture the same database instance.
        val database = db
        val getModuleId: (Long) -> MaybeSource<Long> = IdScanModuleRepositorySetChosenIdType11(database)
        val getIdScan: (Long) -> MaybeSource<IdScanEntity> = IdScanModuleRepositorySetChosenIdType12(database)
        val updateType: (IdScanEntity) -> CompletableSource = IdScanModuleRepositorySetChosenIdType13(database, idType)
        return database.flowConfigDao().getFlowConfigId(idScanId)
                .flatMapMaybe(getModuleId)
                .flatMap(getIdScan)
                .flatMapCompletable(updateType)
    }

    /**
     * Holds the data read by the three string helpers. Reflected helper methods are cached in
     * ReflectionCache under fixed int keys: the first use stores the Method, and later calls reuse
     * it.
     */
    private companion object {
        /**
         * methodNameData is read only by decryptName, cipherTable only by decryptString, and
         * cipherKey only by decryptWithKey.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * decryptWithKey uses the key twice: combined by XOR with a constant for
         * CipherState.prepare, and passed unchanged to the per-character step.
         */
        private val cipherKey = -7150674570739014849L

        // Decodes an obfuscated string using the shared char table and the given offset, length, shift and rotation.
        private fun decryptString(data: String?, reverse: Boolean, params: IntArray): String {
            // The bytes of data act as per-position flags in the second stage: a byte equal to 1
            // selects the helper cached under -630908367, any other value the one under
            // -1193249630. Null data skips that stage.
            val flags = data?.toByteArray(charset(""))
            val cursor = CipherCursor()
            // params must hold at least four ints, read in the order offset, length, shift,
            // rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            // Every char of the table goes through a one-int reflected method before the slice is
            // taken, so the whole table is converted on each call, not only the chars that are
            // used.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    try {
                        var method = ReflectionCache.methods.get(551259601)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.indexOf("", "", 0) + 72,
                                    121 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(551259601, method)
                        }
                        decoded[i] = (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Invoke wraps exceptions thrown by the target method; rethrowing the
                        // cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Takes length chars starting at offset from the converted table; offset + length must
            // not exceed the table size.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val result = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val i = cursor.index
                    if (flags[i] == 1.toByte()) {
                        try {
                            var method = ReflectionCache.methods.get(-630908367)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                        75 - Gravity.getAbsoluteGravity(0, 0),
                                        (Process.myPid() shr 22) + 267
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-630908367, method)
                            }
                            result[i] = (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method = ReflectionCache.methods.get(-1193249630)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                        90 - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.getTrimmedLength("") + 1608
                                ) as Class<*>
                                val name = decryptName(0, 0, 0)
                                method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1193249630, method)
                            }
                            result[i] = (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = result[cursor.index]
                    // cursor.index is never incremented in this loop itself, so the loop ends only
                    // through the reflected call changing it; previous is read before that call.
                    try {
                        var method = ReflectionCache.methods.get(61910177)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                    (7808 - Color.blue(0)).toChar(),
                                    84 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    1086 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val name = decryptName(1, 0, 0)
                            method = cls.getMethod(name, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(61910177, method)
                        }
                        // Advances the cursor
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Moves the first rotation chars to the end. For example, with length 5 and rotation
            // 2, split is 3 and "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so changing the order of these stages changes the
            // result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts shift from every char code; for example, shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string with the class key; the first four chars are a header.
        private fun decryptWithKey(data: String?, seed: Int): String {
            val chars = data?.toCharArray()
            val state = CipherState()
            // CipherState.prepare returns the array that the loop rewrites in place from position
            // 4 on.
            val decoded = CipherState.prepare(cipherKey xor 0xdaaf585690f7c644uL.toLong(), chars, seed)
            state.position = 4
            // Each body char is combined by XOR with the header char at position % 4; for example,
            // position 6 is mixed with decoded[2]. The offset passed with it is position - 4, so
            // the first body char gets 0.
            while (state.position < decoded.size) {
                val position = state.position
                state.offset = position - 4
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                try {
                    var method = ReflectionCache.methods.get(972293972)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionCache.loadClass(
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 47053).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 79,
                                723 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val name = decryptName(45, 0, 0)
                        method = cls.getMethod(name, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(972293972, method)
                    }
                    decoded[position] = (method as Method).invoke(null, mixed, offset, key) as Char
                    // The loop never increments state.position directly, so it ends only because
                    // this second reflected call, given state, changes it.
                    var advance = ReflectionCache.methods.get(-452156091)
                    if (advance == null) {
                        val cls = ReflectionCache.loadClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35,
                                2275 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val name = decryptName(47, 0, 0)
                        advance = cls.getMethod(name, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-452156091, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the body, dropping the four header chars.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the byte table.
        private fun decryptName(first: Int, count: Int, index: Short): String {
            // The result has 1 - 2*count bytes. The first byte is first + 67, and each later byte
            // is the previous one minus the next table byte. Table reads start at index 4 -
            // 4*index.
            val data = methodNameData
            var dataIndex = 3 - index * 4
            var value = first + 67
            val doubled = count * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            // Without a table, the starting value comes from last and dataIndex instead of first.
            if (data == null) {
                value = last + -dataIndex
            }
            while (true) {
                dataIndex++
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value += -data!![dataIndex]
            }
        }
    }
}
