/*
 * Stores and cleans up delayed onboarding data on the device through the DAOs of
 * DelayedOnboardingDatabase and a private files directory. A new onboarding is saved by inserting
 * a session configuration and a flow configuration side by side, then inserting a
 * DelayedOnboardingEntity that links the two new ids. Later calls read unsynced onboardings and
 * configuration pairs, update results and completion state, delete captured media files, or wipe
 * every table and the directory. Most methods return RxJava Single, Maybe or Completable chains
 * that the caller subscribes to, while insertModuleTypes runs its insert at once. The directory
 * name, a file name infix and a result code come from companion decoding routines whose helper
 * methods are loaded reflectively and cached in ClassResolver.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository

import io.reactivex.SingleSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.internal.operators.maybe.MaybeZipArray
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleZipArray
import android.app.Application
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherIndex
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.Callable
import kotlin.Pair
import kotlin.math.sign
import numeric.IntMath

/**
 * Owns no cached rows of its own; the database supplies every DAO, and application is used only to
 * reach filesDir for the onboarding directory.
 */
class DelayedOnboardingRepository(
    private val database: DelayedOnboardingDatabase,
    private val application: Application
) {

    /**
     * Built once, on first access, as a child of filesDir; later reads return the same File object
     * without checking the disk again.
     */
    private val delayedOnboardingDirectory: File by lazy {
        val filesDir = application.filesDir
        val complexToFloat = TypedValue.complexToFloat(0)
        // The three arguments come from platform calls made with empty or zero inputs, and the
        // third is the sign of complexToFloat(0), so it is -1, 0 or 1.
        val directory = File(
            filesDir,
            decodeDirectoryName(
                (20445 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 23,
                if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            ).intern()
        )

        // mkdirs also creates any missing parents; when the directory already exists nothing is
        // created.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        directory
    }

    /**
     * Passes the DAO query straight through, so which rows count as completed and unsynced is
     * decided entirely by getCompletedUnsyncedOnboardings.
     */
    fun getAllOnboardingsUnsynced(): Single<List<DelayedOnboardingEntity>> {
        return database.delayedOnboardingDao().getCompletedUnsyncedOnboardings()
    }

    /**
     * Only builds a path and never creates the file; two calls with the same fileName in the same
     * millisecond return equal paths.
     */
    fun getDelayedOnboardingFile(fileName: String): File {
        val directory = delayedOnboardingDirectory
        val fileSuffix = System.currentTimeMillis()
        val uptimeMillis = SystemClock.uptimeMillis()
        // The infix comes from decodeString, and uptimeMillis adds only its sign to the key, never
        // its size.
        val delayedOnboardingFilePartialName = decodeString(
            View.resolveSize(0, 0) + 1,
            (29 - uptimeMillis.sign).toByte(),
            ""
        ).intern()
        // For example, fileName "selfie" at currentTimeMillis 1234 becomes "selfie", then the
        // decoded infix, then "1234".
        val delayedOnboardingFileName = "$fileName$delayedOnboardingFilePartialName$fileSuffix"
        return File(directory, delayedOnboardingFileName)
    }

    /**
     * Persists the flow and session configuration data into the local database,
     * then inserts the resulting [DelayedOnboardingEntity].
     */
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        // Both entities start with id 0L; the link row built below uses the ids emitted by the two
        // inserts, not these fields.
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.getFlowTag())
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.getInterviewId(),
            sessionConfig.getConfigurationId(),
            sessionConfig.getValidationModuleList(),
            null,
            sessionConfig.getQueueName(),
            sessionConfig.getExternalId(),
            sessionConfig.getExternalCustomerId(),
            sessionConfig.getExternalToken(),
            ""
        )

        // Both inserts are combined below, so the link row is written only when both have emitted
        // an id.
        val sessionConfigInsert = database.sessionConfigDao().insert(sessionConfigEntity)
        val flowConfigInsert = database.flowConfigDao().insert(flowConfigEntity)

        // Repeats the null checks of Single.zip, so a DAO that returns null fails here with
        // NullPointerException before anything is subscribed.
        ObjectHelper.requireNonNull(sessionConfigInsert, "source1 is null")
        ObjectHelper.requireNonNull(flowConfigInsert, "source2 is null")
        // The pair keeps the session id first and the flow id second; the map below relies on this
        // order.
        val zipper = Functions.toFunction(BiFunction { sessionConfigId: Long, flowConfigId: Long ->
            Pair(sessionConfigId, flowConfigId)
        })
        // Emits once, when both inserts succeed; if either fails, the zip reports that error and
        // disposes the other source.
        val insertedIds = SingleZipArray(
            arrayOf<SingleSource<*>>(sessionConfigInsert, flowConfigInsert),
            zipper
        )
        // ids.first goes to sessionConfigId and ids.second to flowConfigId; swapping them would
        // link each onboarding to the wrong configurations.
        val delayedOnboarding = SingleMap(insertedIds, Function { ids: Pair<Long, Long> ->
            DelayedOnboardingEntity(flowConfigId = ids.second, sessionConfigId = ids.first)
        })
        val delayedOnboardingDao: DelayedOnboardingDao = database.delayedOnboardingDao()
        // The Single<Long> returned is whatever the DAO insert emits for the link row, and it runs
        // only after both configuration inserts have succeeded.
        return SingleFlatMap(delayedOnboarding, Function { entity: DelayedOnboardingEntity ->
            delayedOnboardingDao.insert(entity)
        })
    }

    /**
     * The files are cleared when the Completable is subscribed, not when it is built, and reading
     * the lazy property first creates the directory if it is missing.
     */
    private fun deleteDelayedOnboardingDirectory(): Completable {
        return CompletableFromCallable(Callable {
            FileUtils.clearDirectory(delayedOnboardingDirectory)
            Unit
        })
    }

    /**
     * Unlike the other writes, this runs on the calling thread at once; the spread operator passes
     * the array as the DAO's varargs.
     */
    fun insertModuleTypes(moduleTypeEntities: Array<ModuleTypeEntity>) {
        database.moduleTypeDao().insertAll(*moduleTypeEntities)
    }

    /**
     * The result is written into the passed entity at call time, so the object is changed even if
     * the returned Completable is never subscribed.
     */
    fun updateSessionConfig(result: String, sessionConfig: SessionConfigEntity): Completable {
        val sessionConfigDao: SessionConfigDao = database.sessionConfigDao()
        sessionConfig.result = result
        return sessionConfigDao.updateSessionConfig(sessionConfig)
    }

    /**
     * All thirteen deletions are collected first and run in order below.
     */
    fun deleteAll(): Completable {
        val deleteAllActions = arrayOf<CompletableSource>(
            database.delayedOnboardingDao().deleteAll(),
            database.sessionConfigDao().deleteAll(),
            database.flowConfigDao().deleteAll(),
            database.flowModulesDao().deleteAll(),
            database.idScanDao().deleteAll(),
            database.phoneDao().deleteAll(),
            database.emailDao().deleteAll(),
            database.nameDao().deleteAll(),
            database.selfieScanDao().deleteAll(),
            database.signatureDao().deleteAll(),
            database.geolocationDao().deleteAll(),
            database.userConsentDao().deleteAll(),
            deleteDelayedOnboardingDirectory()
        )
        // concatArray starts each Completable only after the one before it completes, so an error
        // in any table deletion stops the rest, and the directory is cleared only after every
        // table deletion succeeds.
        return Completable.concatArray(*deleteAllActions)
    }

    /**
     * The flow configuration is looked up by id and the session configuration by
     * delayedOnboardingId, exactly as the parameters are passed.
     */
    fun getConfigurationsByOnboardingId(
        id: Long,
        delayedOnboardingId: Long
    ): Maybe<Pair<FlowConfigEntity, SessionConfigEntity>> {
        val flowConfigById = database.flowConfigDao().getFlowConfigById(id)
        val sessionConfigById = database.sessionConfigDao().getSessionConfigById(delayedOnboardingId)
        // Same null checks as Maybe.zip; a null source fails at once with NullPointerException.
        ObjectHelper.requireNonNull(flowConfigById, "source1 is null")
        ObjectHelper.requireNonNull(sessionConfigById, "source2 is null")
        val zipper = Functions.toFunction(BiFunction { flowConfig: FlowConfigEntity, sessionConfig: SessionConfigEntity ->
            Pair(flowConfig, sessionConfig)
        })
        // Emits the pair only when both lookups find a row; if either Maybe completes empty, the
        // result completes empty with no value.
        return MaybeZipArray(arrayOf<MaybeSource<*>>(flowConfigById, sessionConfigById), zipper)
    }

    /**
     * The element type is left as a star projection, so callers must cast what the Maybe emits.
     */
    fun getFlowModulesByConfigId(delayedOnboardingId: Long): Maybe<*> {
        val flowModulesDao: FlowModulesDao = database.flowModulesDao()
        return flowModulesDao.getFlowModulesByConfigId(delayedOnboardingId)
    }

    /**
     * Runs three stages one after another with andThen: selfie files, then ID scan files, then
     * document files. Each stage loads its list from the DAO and deletes the listed paths. An
     * error in any stage stops the later ones. The per-entity helpers only delete files from disk;
     * no DAO call in them changes the database rows.
     */
    fun cleanupSyncedFiles(): Completable {
        val selfieScanOptional = database.selfieScanDao().getFilesForDeletion()
        val selfieScanCleanup: Completable = SingleFlatMapCompletable(
            selfieScanOptional,
            Function { selfieScanList: List<SelfieScanEntity> ->
                deleteSelfieScanImagesAndRemovePathFromDb(selfieScanList)
            }
        )
        val idScanOptional = database.idScanDao().getFilesForDeletion()
        // andThen subscribes to the ID scan stage only after the selfie stage completes.
        val idScanCleanup = selfieScanCleanup.andThen(
            SingleFlatMapCompletable(
                idScanOptional,
                Function { idScanList: List<IdScanEntity> ->
                    deleteIdScanImagesAndRemovePathFromDb(idScanList)
                }
            )
        )
        val documentScanOptional = database.documentScanDao().getFilesForDeletion()
        // The document stage likewise starts only after the ID scan stage completes.
        return idScanCleanup.andThen(
            SingleFlatMapCompletable(
                documentScanOptional,
                Function { documentScanList: List<DocumentScanEntity> ->
                    deleteDocumentsRemovePathFromDb(documentScanList)
                }
            )
        )
    }

    /**
     * If no onboarding has this id, the Maybe completes empty and the Completable completes
     * without any update.
     */
    fun markDelayedOnboardingCompleted(id: Long): Completable {
        val delayedOnboardingById = database.delayedOnboardingDao().getDelayedOnboardingById(id)
        return MaybeFlatMapCompletable(
            delayedOnboardingById,
            Function { onboarding: DelayedOnboardingEntity ->
                val delayedOnboardingDao = database.delayedOnboardingDao()
                // markCompleted changes the loaded entity in place, and the update writes that
                // changed instance back.
                onboarding.markCompleted()
                delayedOnboardingDao.updateDelayedOnboarding(onboarding)
            }
        )
    }

    /**
     * The entity is first passed to DelayedOnboardingEntity.dispatch, then resultCode is
     * overwritten, both at call time; only the DAO update is deferred until subscription.
     */
    fun updateDelayedOnboarding(delayedOnboarding: DelayedOnboardingEntity): Completable {
        val delayedOnboardingDao: DelayedOnboardingDao = database.delayedOnboardingDao()
        DelayedOnboardingEntity.dispatch(
            arrayOf<Any?>(delayedOnboarding),
            209938597,
            -209938597,
            System.identityHashCode(delayedOnboarding)
        )
        // Whatever resultCode the caller set is replaced by the decoded string.
        delayedOnboarding.resultCode = decodeString(
            6 - Process.getGidForName(""),
            (86 - TextUtils.indexOf("", '0')).toByte(),
            ""
        ).intern()
        return delayedOnboardingDao.updateDelayedOnboarding(delayedOnboarding)
    }

    /**
     * An empty list completes at once; otherwise each entity's deletion runs as its item arrives,
     * and the first error ends the Completable.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(files: List<SelfieScanEntity>): Completable {
        return Observable.fromIterable(files).flatMapCompletable { selfieScanEntity ->
            clearSelfiePathOf(selfieScanEntity)
        }
    }

    /**
     * Behaves like the selfie variant: one deletion per entity, completion when the list is done,
     * and an error on the first failure.
     */
    private fun deleteDocumentsRemovePathFromDb(files: List<DocumentScanEntity>): Completable {
        return Observable.fromIterable(files).flatMapCompletable { scanEntity ->
            clearDocumentPathOf(scanEntity)
        }
    }

    /**
     * deleteFile skips null or empty paths, and File.delete returns false instead of throwing for
     * a missing file, so missing images do not fail the cleanup.
     */
    private fun clearDocumentPathOf(documentScanEntity: DocumentScanEntity): CompletableSource {
        return CompletableFromCallable(Callable {
            deleteFile(documentScanEntity.firstImage)
            deleteFile(documentScanEntity.secondImage)
            deleteFile(documentScanEntity.thirdImage)
            deleteFile(documentScanEntity.fourthImage)
        })
    }

    /**
     * Deletes the five files an ID scan can point to, in order, with the same skipping of null and
     * empty paths.
     */
    private fun clearIdScanPathOf(idScanEntity: IdScanEntity): CompletableSource {
        return CompletableFromCallable(Callable {
            deleteFile(idScanEntity.imagePath)
            deleteFile(idScanEntity.croppedImagePath)
            deleteFile(idScanEntity.maskPhotoPath)
            deleteFile(idScanEntity.spoofPhotoPath)
            deleteFile(idScanEntity.logsPath)
        })
    }

    /**
     * Deletes the selfie image, its cropped copy and the video; an entity with no paths deletes
     * nothing and still completes.
     */
    private fun clearSelfiePathOf(selfieScanEntity: SelfieScanEntity): CompletableSource {
        return CompletableFromCallable(Callable {
            deleteFile(selfieScanEntity.imagePath)
            deleteFile(selfieScanEntity.croppedImagePath)
            deleteFile(selfieScanEntity.videoPath)
        })
    }

    private fun deleteIdScanImagesAndRemovePathFromDb(files: List<IdScanEntity>): Completable {
        return Observable.fromIterable(files).flatMapCompletable { idScanEntity ->
            clearIdScanPathOf(idScanEntity)
        }
    }

    /**
     * Static members reachable from Java: thin bridges that only call the passed function, plus
     * the file and string decoding helpers the instance code uses.
     */
    companion object {
        // Bodies of the DelayedOnboardingFunction and DelayedOnboardingBiFunction holders.
        @JvmStatic
        fun mapSingle(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapCompletableValue(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapIdCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapMaskCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapSpoofCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapSelfieCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapRecognitionCompletable(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapEntity(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun mapPair(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? = function(first, second)

        @JvmStatic
        fun invokePair(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? = function(first, second)

        /**
         * Gives static callers access to the private database of a given repository.
         */
        @JvmStatic
        fun delayedOnboardingGetDao(repository: DelayedOnboardingRepository): DelayedOnboardingDatabase = repository.database

        /**
         * Public entry to deleteFile, with the same skipping of null and empty paths.
         */
        @JvmStatic
        fun deleteImage(path: String?) = deleteFile(path)

        /**
         * methodNameBytes and cipherAlphabet feed decodeMethodName and decodeString, and
         * encodedGridWidth is mapped through a reflective helper to get the grid width.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val cipherAlphabet: CharArray? = charArrayOf()
        private const val encodedGridWidth = '\uec64'

        /**
         * These three feed decodeDirectoryMethodName and decodeDirectoryName in the same way.
         */
        private val directoryMethodNameBytes: ByteArray? = byteArrayOf()
        private val directoryNameAlphabet = charArrayOf()
        private const val directoryNameKey = -2464825108486308887L

        /**
         * Null and empty paths are skipped, because File("") would not name a file in the
         * onboarding directory.
         */
        private fun deleteFile(path: String?) {
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Failures of reflective calls are reported by their cause when one is present.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown inside the target in
                // InvocationTargetException, so the cause is the real error; errors with no cause,
                // such as a failed getMethod lookup, are rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Builds count * 2 + 1 bytes: the first is 121 - offset, and each next byte is the
         * previous one minus the next byte of source, read from index 4 - start * 4 onward. The
         * bytes are read as ISO-8859-1, so each byte becomes one char.
         */
        private fun decodeMethodName(start: Int, count: Int, offset: Int): String {
            val source = methodNameBytes
            var value = 121 - offset
            val last = count * 2
            var index = 4 - start * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            // The null branch changes only value and index; the loop below still reads source for
            // every byte after the first.
            if (source == null) {
                val next = index + 1
                value = index - last
                index = next
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // With count 0, last is 0, so the loop stores only the first byte and returns
                // before source is read.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value -= source!![index]
                index++
            }
        }

        // Decodes an encoded string literal pairwise over a character grid; the grid helpers are resolved reflectively.
        private fun decodeString(length: Int, key: Byte, encoded: String?): String {
            // Works in three steps: map cipherAlphabet through a reflective helper, get the grid
            // width the same way, then decode the input two chars at a time using row and column
            // fields held in a PairCipherState, with a last XOR over every char.
            val encodedChars = encoded?.toCharArray()
            val state = PairCipherState()
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val mappedAlphabet = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    val encodedChar = alphabet[index]
                    mappedAlphabet[index] = rethrowingCause {
                        val methodCache = ClassResolver.methodCache
                        // Each looked-up Method is cached under a fixed key, so class loading and
                        // getMethod run only on the first call.
                        var method = methodCache[1371610146]
                        if (method == null) {
                            val resolvedClass = ClassResolver.loadClass(
                                (31181 - TextUtils.getTrimmedLength("")).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 44,
                                KeyEvent.getDeadChar(0, 0) + 2118
                            ) as Class<*>
                            method = resolvedClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            methodCache[1371610146] = method
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    }
                }
                alphabet = mappedAlphabet
            }
            // Uses the same cache key as the alphabet mapping above, so whichever lookup runs
            // first stores the Method that the other then reuses.
            val gridWidth = rethrowingCause {
                val methodCache = ClassResolver.methodCache
                var method = methodCache[1371610146]
                if (method == null) {
                    val resolvedClass = ClassResolver.loadClass(
                        (31180 - TextUtils.indexOf("", '0', 0)).toChar(),
                        44 - (KeyEvent.getMaxKeyCode() shr 16),
                        Gravity.getAbsoluteGravity(0, 0) + 2118
                    ) as Class<*>
                    method = resolvedClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    methodCache[1371610146] = method
                }
                (method as Method).invoke(null, encodedGridWidth.code) as Char
            }.code

            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one char without a partner; it is decoded on its own by
            // subtracting key. For length 5, pairedLength is 4, position 4 is handled here, and
            // pairs 0–1 and 2–3 go through the loop.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = encodedChars!![pairedLength] - key.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val position = state.index
                    val first = encodedChars!![position]
                    state.first = first
                    val second = encodedChars[position + 1]
                    state.second = second
                    // A pair of two equal chars skips the grid and has key subtracted from each
                    // char.
                    if (first == second) {
                        decoded[position] = first - key.toInt()
                        decoded[position + 1] = second - key.toInt()
                    } else {
                        // The helper receives state and gridWidth several times and returns an Int
                        // that is compared with state.secondColumn; the row and column fields of
                        // state are read after this call and are not set anywhere else in this
                        // method.
                        val columnMatch = rethrowingCause {
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[473933083]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val resolvedClass = ClassResolver.loadClass(
                                    (globalActionKeyTimeout.sign + 42135).toChar(),
                                    32 - TextUtils.lastIndexOf("", '0', 0),
                                    1954 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = resolvedClass.getMethod(
                                    decodeMethodName(0, 0, 1),
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                methodCache[473933083] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state
                            ) as Int
                        }
                        val secondColumn = state.secondColumn
                        if (columnMatch == secondColumn) {
                            // Here the first output char comes from the index this helper returns,
                            // and the second from secondRow * gridWidth + secondColumn.
                            val alphabetIndex = rethrowingCause {
                                val methodCache = ClassResolver.methodCache
                                var method = methodCache[1379583643]
                                if (method == null) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val resolvedClass = ClassResolver.loadClass(
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                        36 - TextUtils.indexOf("", '0', 0, 0),
                                        3423 - globalActionKeyTimeout.sign
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = resolvedClass.getMethod(
                                        decodeMethodName(0, 0, methodNameBytes!!.size.toByte().toInt()),
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    methodCache[1379583643] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, gridWidth, gridWidth,
                                    state, state, gridWidth, gridWidth,
                                    state, gridWidth, state
                                ) as Int
                            }
                            // With gridWidth 5, secondRow 2 and secondColumn 3, the index is 13.
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            val target = state.index
                            decoded[target] = alphabet!![alphabetIndex]
                            decoded[target + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars share a row, IntMath.wrapIndex computes new columns.
                            // These are saved back into state before indexing alphabet at row *
                            // gridWidth + column.
                            if (firstRow == secondRow) {
                                val firstColumn = IntMath.wrapIndex(state.firstColumn, gridWidth, 1, gridWidth)
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = IntMath.wrapIndex(secondColumn, gridWidth, 1, gridWidth)
                                state.secondColumn = shiftedSecondColumn
                                val target = state.index
                                decoded[target] = alphabet!![firstRow * gridWidth + firstColumn]
                                decoded[target + 1] = alphabet[secondRow * gridWidth + shiftedSecondColumn]
                            } else {
                                // Otherwise the columns are swapped: the first output uses
                                // firstRow with secondColumn, and the second uses secondRow with
                                // firstColumn. With gridWidth 5, rows 0 and 1 and columns 2 and 4,
                                // the indices are 4 and 7.
                                val secondIndex = secondRow * gridWidth + state.firstColumn
                                val target = state.index
                                decoded[target] = alphabet!![firstRow * gridWidth + secondColumn]
                                decoded[target + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    // Moves to the next pair; pairedLength is even, so the index lands exactly on
                    // pairedLength and the loop ends.
                    state.index += 2
                }
            }
            // The XOR is applied to every position, including the odd tail and equal pairs, so
            // every output char goes through it last.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /**
         * Same scheme as decodeMethodName, but the first byte is start * 2 + 97 and source is read
         * from index offset * 4 + 4.
         */
        private fun decodeDirectoryMethodName(count: Int, start: Int, offset: Int): String {
            val length = count * 2 + 1
            val source = directoryMethodNameBytes
            var index = offset * 4 + 4
            var value = start * 2 + 97
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                value = length - previous
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The position is advanced before the check, so exactly length bytes are written.
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value -= source!![index]
                index++
            }
        }

        // Decodes the directory name character by character through reflectively resolved helpers.
        private fun decodeDirectoryName(key: Char, length: Int, offset: Int): String {
            val counter = CipherIndex()
            val decodedValues = LongArray(length)
            counter.index = 0
            // counter.index is never changed directly in this loop; only the reflective call at
            // the end moves it, so the loop relies on that call to end.
            while (counter.index < length) {
                val position = counter.index
                val encodedChar = directoryNameAlphabet[offset + position]
                val base = rethrowingCause {
                    val methodCache = ClassResolver.methodCache
                    var method = methodCache[1694590816]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ClassResolver.loadClass(
                            (globalActionKeyTimeout.sign - 1).toChar(),
                            83 - (KeyEvent.getMaxKeyCode() shr 16),
                            TextUtils.indexOf("", '0', 0, 0) + 3755
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[1694590816] = method
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                }
                // The second helper combines base, the current position, directoryNameKey and the
                // code of key into the value kept for this position.
                val decodedValue = rethrowingCause {
                    val methodCache = ClassResolver.methodCache
                    var method = methodCache[1489347031]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val resolvedClass = ClassResolver.loadClass(
                            (52701 - TextUtils.indexOf("", "")).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 85,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1002
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = resolvedClass.getMethod(
                            decodeDirectoryMethodName(0, 1, 0),
                            longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        methodCache[1489347031] = method
                    }
                    (method as Method).invoke(null, base, counter.index.toLong(), directoryNameKey, key.code) as Long
                }
                decodedValues[position] = decodedValue
                // Called with counter twice; this is the call that moves counter.index to the next
                // position.
                rethrowingCause {
                    val methodCache = ClassResolver.methodCache
                    var method = methodCache[1597948195]
                    if (method == null) {
                        val resolvedClass = ClassResolver.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            45 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2072
                        ) as Class<*>
                        method = resolvedClass.getMethod(decodeDirectoryMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[1597948195] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            val decoded = CharArray(length)
            // The counter is reset so the second pass starts again at position 0.
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes the
                // char 0x0041.
                decoded[position] = decodedValues[position].toInt().toChar()
                rethrowingCause {
                    val methodCache = ClassResolver.methodCache
                    // Reuses the Method cached under the same key during the first pass, so the
                    // lookup below runs only if that pass never ran.
                    var method = methodCache[1597948195]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val resolvedClass = ClassResolver.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            packedPositionForChild.sign + 47,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2072
                        ) as Class<*>
                        method = resolvedClass.getMethod(decodeDirectoryMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[1597948195] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(decoded)
        }
    }
}
