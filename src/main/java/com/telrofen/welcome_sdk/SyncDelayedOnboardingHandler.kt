/*
 * Uploads onboardings that were stored locally, one stored onboarding at a time. For each entity,
 * syncList loads the entity's flow and session configs and opens a server session from the session
 * config. It then reads the flow's modules, turns each one into a type-specific EntitySynchronizer
 * and runs those in order. Finally it finishes the onboarding on the server and updates the local
 * record. The result pairs the number of entities handed in with the number still unsynced in the
 * repository, and the companion object adds static entry points over syncList plus a reflective
 * string-decoding helper built on RuntimeClassCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.lang.reflect.Method

import kotlin.Pair

/**
 * Synchronizes onboardings that were stored locally for delayed upload.
 */
class SyncDelayedOnboardingHandler(
    private val incodeWelcome: IncodeWelcome,
    private val delayedOnboardingHandler: DelayedOnboardingHandler,
) {

    /**
     * Taken from the IncodeWelcome instance; it supplies the per-module repositories that
     * buildModuleSynchronizer reads from, so every module lookup goes through this one component.
     */
    private val delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent =
        incodeWelcome.delayedOnboardingRepositoryComponent
    private val delayedOnboardingRepository: DelayedOnboardingRepository =
        delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    /**
     * Remote repository handed to every synchronizer and used by finishOnboarding.
     */
    private val incodeWelcomeRepository: IncodeWelcomeRepository =
        incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository


    /**
     * Iterate through all DelayedOnboardingEntity from list and sync them with the server.
     */
    fun syncList(onboardingEntities: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        // Entities run strictly one after another through concatMapCompletable, because each one
        // opens its own session on the shared IncodeWelcome and its modules must upload into that
        // session before the next is set up. If loadConfigs or loadFlowModules is empty, the
        // module steps see nothing and the chain still reaches finishOnboarding for that entity. A
        // module with no synchronizer is dropped, and syncModule decides about synchronizer
        // errors. Any other error ends the whole Single, so later entities are not tried.
        return Single.fromCallable { onboardingEntities }
            .flatMap { entities ->
                Observable.fromIterable(entities)
                    .concatMapCompletable { entity ->
                        loadConfigs(entity)
                            .flatMapSingleElement { configs -> setupDelayedOnboardingSession(configs) }
                            .flatMap { flowConfig -> loadFlowModules(flowConfig.id) }
                            .flattenAsObservable { modules -> modules }
                            .concatMapMaybe { moduleEntity -> buildModuleSynchronizer(moduleEntity) }
                            .concatMapCompletable { synchronizer -> syncModule(synchronizer) }
                            .andThen(finishOnboarding(entity))
                    }
                    .andThen(getSyncResults(entities.size))
            }
    }

    /**
     * The first value is the size of the input list, not a count of confirmed uploads; it is only
     * reached when every entity completed. The second value is re-read from the repository, so (2,
     * 0) means both entities ran and nothing unsynced remains.
     */
    private fun getSyncResults(syncedCount: Int): Single<Pair<Int, Int>> {
        return loadAll()
            .map { remaining -> Pair(syncedCount, remaining.size) }
    }

    /**
     * Also called by getSyncResults to count what is left after a run.
     */
    fun loadAll(): Single<List<DelayedOnboardingEntity>> {
        return delayedOnboardingRepository.getAllOnboardingsUnsynced()
    }

    /**
     * The server call is an Observable; firstOrError uses only its first response and fails if it
     * completes without one. The local record is updated only after that response arrives, so a
     * failed finish never reaches updateDelayedOnboarding for this entity.
     */
    private fun finishOnboarding(entity: DelayedOnboardingEntity): Completable {
        return incodeWelcomeRepository.finishOnboarding()
            .firstOrError()
            .flatMapCompletable { _: ResponseFinishOnboarding ->
                delayedOnboardingRepository.updateDelayedOnboarding(entity)
            }
    }

    /**
     * Looks both configs up by the two ids stored on the entity; an empty result makes syncList
     * skip session setup and module upload for this entity.
     */
    private fun loadConfigs(
        entity: DelayedOnboardingEntity
    ): Maybe<Pair<FlowConfigEntity, SessionConfigEntity>> {
        return delayedOnboardingRepository.getConfigurationsByOnboardingId(entity.flowConfigId, entity.sessionConfigId)
    }

    /**
     * The cast is unchecked, so an element of another type would only fail later, where that
     * element is used as a FlowModulesEntity.
     */
    private fun loadFlowModules(flowConfigId: Long): Maybe<List<FlowModulesEntity>> {
        @Suppress("UNCHECKED_CAST")
        return delayedOnboardingRepository.getFlowModulesByConfigId(flowConfigId) as Maybe<List<FlowModulesEntity>>
    }

    private fun setupDelayedOnboardingSession(
        configs: Pair<FlowConfigEntity, SessionConfigEntity>
    ): Single<FlowConfigEntity> {
        // Bridges the listener-based setupOnboardingSession into a Single. It succeeds with the
        // flow config, the first item of the pair, once the session is created, so loadFlowModules
        // can use that config's id; it fails with the listener's error. The token, interview id
        // and region given to the callback are not read.
        return Single.create<FlowConfigEntity> { emitter ->
            timber.log.Timber.d(decode("", true, intArrayOf()).intern())
            val sessionConfigDb = configs.second
            incodeWelcome.setupOnboardingSession(
                buildSessionConfig(sessionConfigDb),
                object : OnboardingSessionListener {
                    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                        emitter.onSuccess(configs.first)
                    }

                    override fun onError(error: Throwable) {
                        emitter.onError(error)
                    }
                }
            )
        }
    }

    /**
     * Copies each stored session field onto a fresh builder, recreating the session configuration
     * kept with the onboarding so the server session matches it.
     */
    private fun buildSessionConfig(sessionConfigDb: SessionConfigEntity): SessionConfig {
        val builder = SessionConfig.Builder()
        builder.setInterviewId(sessionConfigDb.interviewId())
        builder.setConfigurationId(sessionConfigDb.configurationId())
        builder.setValidationModuleList(sessionConfigDb.validationModuleList())
        builder.setQueueName(sessionConfigDb.queueName())
        builder.setExternalId(sessionConfigDb.externalId())
        builder.setExternalCustomerId(sessionConfigDb.externalCustomerId())
        builder.setExternalToken(sessionConfigDb.externalToken())
        return builder.build()
    }

    /**
     * Dispatches on the module's table name. Each branch reads the module's stored record by
     * moduleId and wraps it in its synchronizer; a missing record gives an empty Maybe, and
     * syncList then skips that module. Unknown type names also give an empty Maybe, so nothing is
     * uploaded for them.
     */
    private fun buildModuleSynchronizer(moduleEntity: FlowModulesEntity): Maybe<EntitySynchronizer<*>> {
        val component = delayedOnboardingRepositoryComponent
        return when (moduleEntity.moduleTypeName) {
            ModuleTypeTables.ID_SCAN.tableName -> {
                component.idScanModuleRepository.getIdScanById(moduleEntity.moduleId)
                    .flatMap { idScanEntity: IdScanEntity ->
                        Maybe.just<EntitySynchronizer<*>>(
                            IdScanSynchronizer(
                                incodeWelcomeRepository,
                                component.idScanModuleRepository, idScanEntity
                            )
                        )
                    }
            }
            // This branch goes through getComponentModule, which also needs an id-scan record with
            // the same moduleId before it builds the synchronizer.
            ModuleTypeTables.PROCESS_ID.tableName -> {
                component.processIdModuleRepository.getProcessId(moduleEntity.moduleId)
                    .flatMap { processIdEntity: ProcessIdEntity ->
                        getComponentModule(
                            component,
                            moduleEntity,
                            processIdEntity
                        )
                    }
            }
            ModuleTypeTables.DOCUMENT_SCAN.tableName -> {
                component.documentScanModuleRepository.getDocumentScanById(moduleEntity.moduleId)
                    .flatMap { documentScanEntity: DocumentScanEntity ->
                        Maybe.just<EntitySynchronizer<*>>(
                            DocumentScanSynchronizer(
                                incodeWelcomeRepository,
                                component.documentScanModuleRepository,
                                documentScanEntity
                            )
                        )
                    }
            }
            ModuleTypeTables.SELFIE_SCAN.tableName -> {
                component.selfieScanModuleRepository.getSelfieScan(moduleEntity.moduleId)
                    .flatMap { selfieScanEntity: SelfieScanEntity ->
                        Maybe.just<EntitySynchronizer<*>>(
                            SelfieScanSynchronizer(
                                incodeWelcomeRepository,
                                component.selfieScanModuleRepository,
                                selfieScanEntity
                            )
                        )
                    }
            }
            // Face match needs its own record and also a selfie record looked up with the same
            // moduleId; if either is missing, no synchronizer is built. buildFaceMatch then
            // decides from the selfie whether to upload.
            ModuleTypeTables.FACE_MATCH.tableName -> {
                val localDelayedOnboardingRepositoryComponent =
                    delayedOnboardingRepositoryComponent
                localDelayedOnboardingRepositoryComponent.faceMatchModuleRepository.getFaceMatchById(
                    moduleEntity.moduleId
                )
                    .flatMap { faceMatchEntity: FaceMatchEntity ->
                        localDelayedOnboardingRepositoryComponent.selfieScanModuleRepository.getSelfieScan(
                            moduleEntity.moduleId
                        )
                            .flatMap { selfieScanEntity: SelfieScanEntity ->
                                buildFaceMatch(
                                    localDelayedOnboardingRepositoryComponent,
                                    selfieScanEntity,
                                    faceMatchEntity
                                )
                            }
                    }
            }
            else -> Maybe.empty()
        }
    }

    private fun buildFaceMatch(
        localDelayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent,
        selfieScanEntity: SelfieScanEntity,
        faceMatchEntity: FaceMatchEntity
    ): Maybe<EntitySynchronizer<*>> {
        // An empty Maybe when the selfie says no face match is required, so syncList skips this
        // module instead of failing.
        return if (selfieScanEntity.isFaceMatchRequired()) {
            Maybe.just<EntitySynchronizer<*>>(
                FaceMatchSynchronizer(
                    incodeWelcomeRepository,
                    localDelayedOnboardingRepositoryComponent.faceMatchModuleRepository,
                    faceMatchEntity
                )
            )
        } else {
            Maybe.empty()
        }
    }

    private fun getComponentModule(
        localDelayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent,
        moduleEntity: FlowModulesEntity,
        processIdEntity: ProcessIdEntity
    ): Maybe<EntitySynchronizer<*>> {
        // The id-scan entity loaded here is not passed on; only its presence counts. With no
        // id-scan record for this moduleId, the Maybe is empty and no ProcessIdSynchronizer is
        // created.
        return localDelayedOnboardingRepositoryComponent.idScanModuleRepository.getIdScanById(
            moduleEntity.moduleId
        )
            .flatMap { idScanEntity: IdScanEntity ->
                Maybe.just<EntitySynchronizer<*>>(
                    ProcessIdSynchronizer(
                        incodeWelcomeRepository,
                        localDelayedOnboardingRepositoryComponent.processIdModuleRepository,
                        processIdEntity
                    )
                )
            }
    }

    private fun syncModule(moduleSynchronizer: EntitySynchronizer<*>): Completable {
        // The error goes to SyncDelayedOnboardingHandlerSyncModule1. When that returns true, the
        // error is swallowed and syncList moves on to the next module; otherwise it propagates and
        // stops the whole run.
        return moduleSynchronizer.sync()
            .onErrorComplete { error -> SyncDelayedOnboardingHandlerSyncModule1(error) }
    }

    companion object {

        /** The sync of one stored onboarding, run when DelayedOnboardingCallable 0 is called. */
        @JvmStatic
        fun buildHandlerFlowEntry(handler: SyncDelayedOnboardingHandler, entity: DelayedOnboardingEntity): Completable =
            handler.syncList(listOf(entity)).ignoreElement()

        /** Tells whether the sync left no stored onboarding behind; result is (synced, remaining). */
        @JvmStatic
        fun emitSyncResult(result: Pair<Int, Int>, handler: SyncDelayedOnboardingHandler, emitter: SingleEmitter<Boolean>) {
            // Only the second value is read, so a result of (3, 1) emits false and (3, 0) emits
            // true; the handler argument is unused.
            emitter.onSuccess(result.second == 0)
        }

        /**
         * Delta table read by decodeName; each step adds the next byte to a running value.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Only its low three bits are used: 145 and 7 gives 1, the seed that decode passes to
         * decodeName for one method name.
         */
        private const val nameSeed: Int = 145

        /**
         * Shared source for decode; every call maps the whole table before copying out its slice.
         */
        private val charTable: CharArray? = charArrayOf()

        /**
         * Rebuilds a string from the shared character table: every position is passed through
         * one of two reflectively loaded char transforms chosen by the flag bytes, then the
         * result is rotated, optionally reversed and shifted down.
         */
        private fun decode(flagsText: String?, reverse: Boolean, params: IntArray): String {
            // Read as ISO-8859-1 so each char gives exactly one byte. A flag of 1 selects the
            // first per-position transform and any other value the second; null flags skip the
            // per-position step entirely.
            val flags = flagsText?.toByteArray(charset("ISO-8859-1"))
            val cursor = DecodeCursor()
            // params holds offset, length, shift and rotation in that order, so it needs at least
            // four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    mapped[index] = try {
                        // The Method is cached in RuntimeClassCache.methodCache under a fixed key,
                        // so later calls reuse it instead of loading the class and looking the
                        // method up again.
                        var method = RuntimeClassCache.methodCache[551259601]
                        if (method == null) {
                            val keyChar = Color.green(0).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (RuntimeClassCache.loadClass(
                                keyChar,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 71,
                                121 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeClassCache.methodCache[551259601] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the invoked method in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset, so offset plus length must not exceed the
            // table size or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                // Carries the output of the prior position into each transform, so every output
                // depends on the one before it; the first position sees zero.
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    if (flags[index] == 1.toByte()) {
                        decoded[index] = try {
                            var method = RuntimeClassCache.methodCache[-630908367]
                            if (method == null) {
                                val keyChar = KeyEvent.normalizeMetaState(0).toChar()
                                val classIndex = Color.green(0) + 75
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val loadedClass = RuntimeClassCache.loadClass(
                                    keyChar,
                                    classIndex,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 266
                                ) as Class<*>
                                method = loadedClass.getMethod(
                                    "",
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RuntimeClassCache.methodCache[-630908367] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = RuntimeClassCache.methodCache[-1193249630]
                            if (method == null) {
                                val keyChar = KeyEvent.normalizeMetaState(0).toChar()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val loadedClass = RuntimeClassCache.loadClass(
                                    keyChar,
                                    91 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    1608 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                val seed = (nameSeed and 7).toByte()
                                val start = (seed - 1).toByte()
                                val methodName = decodeName(seed.toInt(), start, start.toShort())
                                method = loadedClass.getMethod(
                                    methodName,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RuntimeClassCache.methodCache[-1193249630] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stores this position's output as the chaining input for the next position.
                    previous = decoded[cursor.position]
                    // Moves the cursor on to the next position.
                    try {
                        // The advance is a reflective two-argument call that receives the cursor
                        // twice; the loop ends only because this call changes cursor.position.
                        var method = RuntimeClassCache.methodCache[61910177]
                        if (method == null) {
                            val loadedClass = RuntimeClassCache.loadClass(
                                (7808 - (Process.myPid() shr 22)).toChar(),
                                AndroidCharacter.getMirror('0').code + 36,
                                1085 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val start: Byte = 0
                            method = loadedClass.getMethod(
                                decodeName(start.toInt(), start, start.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            RuntimeClassCache.methodCache[61910177] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation, which must not exceed length. With length 5 and rotation
            // 2, split is 3: copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], so a
            // sequence abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the two steps do not commute; swapping them changes
            // the output whenever rotation is not 0 or half of length.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    reversed[index] = chars[length - index - 1]
                    cursor.position = index + 1
                }
                chars = reversed
            }
            // Lowers every char code by the shift, params[2]; for example, a shift of 3 turns the
            // code for d into the code for a. Zero or negative shifts leave the chars unchanged.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    chars[index] = chars[index] - params[2]
                    cursor.position = index + 1
                }
            }
            return String(chars)
        }

        /**
         * Builds a method name by summing consecutive deltas from [nameBytes].
         */
        private fun decodeName(seed: Int, start: Byte, count: Short): String {
            // The result holds count times 2 plus 1 bytes. The first byte is 68 minus seed, and
            // each later byte adds the next table byte, starting at index start times 2 plus 4.
            // With count 1 there are three bytes: the initial value and then two running sums.
            val source = nameBytes
            var value = 68 - seed
            val last = count * 2
            var position = start * 2 + 4
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += last
                position++
            }
            while (true) {
                // toByte truncates the running sum, so values wrap modulo 256; the bytes are then
                // read as ISO-8859-1, one char per byte.
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source!![position]
                position++
            }
        }
    }

}
