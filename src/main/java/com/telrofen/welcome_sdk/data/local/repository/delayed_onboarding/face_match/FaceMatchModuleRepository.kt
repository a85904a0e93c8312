/*
 * Stores and updates face-match records for a delayed onboarding flow in the local database,
 * returning each operation as an RxJava Single, Maybe or Completable. Creating an entry inserts an
 * empty face-match row and, in parallel, looks up the module type name and flow config id; it then
 * links the three values through a flow-modules row. Completion and result saving both load a
 * face-match row through the DAO and write back a changed copy. Result codes are built by the
 * companion's decrypt routine, which calls two helper methods found by reflection and kept in a
 * shared method cache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.lang.reflect.Method

import kotlin.Triple

/**
 * The class holds only the database handle and keeps no other state between calls. The lookups in
 * markFaceMatchCompleted and saveFaceMatchResults find a row only if one was stored earlier.
 */
class FaceMatchModuleRepository(
        private val db: DelayedOnboardingDatabase
) {

    companion object {
        // Bodies of the FaceMatchFunction holders: each applies the wrapped function to the value.
        @JvmStatic
        fun invokeResultMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeEntityMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeSaveMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeInsertMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeCompletableMapper(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        /**
         * Passed as the second argument to the reflective transform call for every character that
         * decrypt produces.
         */
        private const val DECRYPT_KEY = -1981027805

        /**
         * decodeName reads this table in two ways: indices 0 and 2 are arguments that set its
         * start values, and later entries are added to the running value one by one.
         */
        private val CIPHER_TABLE = byteArrayOf()

        // Decodes an encoded string: shifts and transforms each char, then optionally rotates and reverses the result
        private fun decrypt(offset: Int, input: String, length: Int, reverse: Boolean, rotation: Int): String {
            val source = input.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // Each pass first writes offset plus the source char, then overwrites it with the
            // transform result. The index moves forward only through the reflective advance call
            // on the shared state, so the loop depends on that call to end.
            while (state.index < length) {
                val position = state.index
                state.current = source[position]
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted
                result[position] = callCached(::transformMethod, shifted.code, DECRYPT_KEY) as Char
                callCached(::advanceMethod, state, state)
            }
            // Rotation moves the first rotation chars to the end. For example, "abcde" with
            // rotation 2 becomes "cdeab". The rotation must not exceed length, or arraycopy
            // throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so with both steps the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    callCached(::advanceMethod, state, state)
                }
                result = reversed
            }
            return String(result)
        }

        // Looks up a cached static method and invokes it, rethrowing the underlying cause of any failure
        private fun callCached(lookup: () -> Method, vararg args: Any?): Any? = try {
            lookup().invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        /**
         * Loads the owner class via ReflectionCache.loadClass with three computed arguments and
         * finds a method taking two ints. It stores the method under its key, so later calls skip
         * the lookup.
         */
        private fun transformMethod(): Method {
            val cache = ReflectionCache.methodCache
            var method = cache[680585460]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        80 - TextUtils.indexOf("", '0', 0),
                        2681 - View.getDefaultSize(0, 0)) as Class<*>
                val name = decodeName(CIPHER_TABLE[2].toInt(), CIPHER_TABLE[0].toInt(), CIPHER_TABLE[0].toInt())
                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[680585460] = method
            }
            return method as Method
        }

        /**
         * Follows the same caching pattern under its own key. The method found takes two Object
         * arguments, and decrypt passes the same CipherState as both.
         */
        private fun advanceMethod(): Method {
            val cache = ReflectionCache.methodCache
            var method = cache[836327731]
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = ReflectionCache.loadClass(
                        Color.blue(0).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 40,
                        1986 - java.lang.Long.signum(packedPosition)) as Class<*>
                val name = decodeName(CIPHER_TABLE[0].toInt(), CIPHER_TABLE[0].toInt(), CIPHER_TABLE[0].toInt())
                method = owner.getMethod(name, Any::class.java, Any::class.java)
                cache[836327731] = method
            }
            return method as Method
        }

        // Builds a method name from the running sum of the cipher table bytes
        private fun decodeName(first: Int, second: Int, third: Int): String {
            var value = 116 - first * 3
            val length = 1 - third * 2
            var position = 5 - second * 3
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count++] = value.toByte()
                if (count == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += CIPHER_TABLE[position]
                position++
            }
        }
    }

    /**
     * The zip waits for all three sources. If any one fails, the Completable fails and no
     * flow-modules row is written. The triple holds the Long from the insert, the module type name
     * and the flow config id, in that order, and all three are passed to FlowModulesEntity along
     * with moduleId.
     */
    fun createEmptyFaceMatchEntry(flowId: Long, moduleId: Int): Completable {
        return Single.zip(
                db.faceMatchDao()
                        .insertFaceMatch(FaceMatchEntity()),

                getModuleTypeName(ModuleTypeTables.FACE_MATCH.tableName),

                db.flowConfigDao().getFlowConfigId(flowId),

                Function3<Long, String, Long, Triple<Long, String, Long>> { t1, t2, t3 -> Triple(t1, t2, t3) }
        )
                .flatMapCompletable {
                    //create flow module entity in table
                    val flowModulesEntity = FlowModulesEntity(0L, it.third, it.second, it.first, moduleId)

                    setFlowModules(flowModulesEntity)
                }
    }

    fun getFaceMatchById(id: Long): Maybe<FaceMatchEntity> = db.faceMatchDao().getFaceMatchById(id)

    /**
     * The id is used as a flow id to find the config id. The config id and the face-match table
     * name then give a module id, which is used as the face-match id. If either Maybe is empty,
     * the chain completes without any update.
     */
    fun markFaceMatchCompleted(id: Long): Completable = db.flowConfigDao().getFlowConfigId(id)
            .flatMapMaybe { flowConfigId ->
                db.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.FACE_MATCH.tableName)
            }
            .flatMap { moduleId ->
                db.faceMatchDao().getFaceMatchById(moduleId)
            }
            .flatMapCompletable { faceMatchEntity ->
                faceMatchEntity.markCompleted()
                // The update runs after markCompleted has changed the loaded entity in memory, so
                // the write carries that change.
                db.faceMatchDao()
                        .updateFaceMatch(faceMatchEntity)
            }

    private fun setFlowModules(entity: FlowModulesEntity): Completable = db.flowModulesDao().setFlowModules(entity)

    /**
     * toSingle turns an empty Maybe into a NoSuchElementException error, which makes the zip in
     * createEmptyFaceMatchEntry fail.
     */
    private fun getModuleTypeName(moduleType: String): Single<String> =
            db.moduleTypeDao().getModuleTypeName(moduleType).toSingle()

    /**
     * A confidence of 0.6 or more counts as a match: 0.6 gives true and 0.59 gives false. The same
     * test picks which decrypt call builds the result code.
     */
    fun saveFaceMatchResults(response: WrappedResponseProcessFace, flowConfigId: Long): Completable = (when {
        response.result != null -> {
            val face = response.result!!
            FaceMatchResultEntity(0L, flowConfigId,
                    face.confidence,
                    face.confidence >= 0.6f,
                    face.isVerified,
                    face.faceId,
                    face.recognitionThreshold,
                    if (face.confidence >= 0.6f) {
                        decrypt((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 165, "",
                                7 - TextUtils.getCapsMode("", 0, 0), true,
                                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).intern()
                    } else {
                        decrypt(Drawable.resolveOpacity(0, 0) + 167, "",
                                5 - (ViewConfiguration.getScrollDefaultDelay() shr 16), false,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1).intern()
                    },
                    ""
            )
        }
        else -> {
            // A missing error or a null message is stored as empty error text.
            val message = response.getError()?.message ?: ""
            FaceMatchResultEntity(0L, flowConfigId,
                    resultCode = decrypt(167 - (ViewConfiguration.getKeyRepeatDelay() shr 16), "",
                            Color.blue(0) + 5, false,
                            1 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).intern(),
                    error = message)
        }
    }.run {
        // The entity from either branch is inserted first, and the value the insert emits is not
        // used. Then the face-match row with id flowConfigId is replaced by
        // FaceMatchEntity.withResultSaved; if that row is absent, the chain completes without
        // updating it.
        db.faceMatchResultDao().insertFaceMatchResult(this)
                .flatMapCompletable {
                    db.faceMatchDao()
                            .getFaceMatchById(flowConfigId)
                            .flatMapCompletable { entity -> db.faceMatchDao().updateFaceMatch(FaceMatchEntity.withResultSaved(entity)) }
                }
    })

}
