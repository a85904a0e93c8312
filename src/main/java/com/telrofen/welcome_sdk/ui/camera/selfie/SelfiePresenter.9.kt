package com.telrofen.welcome_sdk.ui.camera.selfie

import reactive.ResultStream
import reactive.SingleStream
import disposables.DisposableBag
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.Face
import com.telrofen.welcome_sdk.LoopCounter
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.ui.ViewHandle
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.FaceUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.CameraActions
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.ObservableSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.lang.reflect.Method
import kotlin.Triple
import logging.AppLogger
import operators.SingleOperation
import app.resources.StringResources
import schedulers.AppSchedulers

class SelfiePresenter : CameraPresenter(), SelfieContract.Presenter {

	@Volatile
	private var detectionData: FaceProcessingUtils.DetectionData? = null
	private var stateFlag: Boolean = false
	private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
	@java.lang.Deprecated
	private var faceRecognitionMode: SelfieScan.FaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
	private var livenessDetectionMode: SelfieScan.LivenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()
	private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
	private var autoCaptureEnabled: Boolean = true
	private val faceDetector: IncodeSelfieFaceDetector
	private val disposablesA: DisposableBag
	private val disposablesB: DisposableBag
	private val showCloseButton: Boolean
	private val thresholdA: Float
	private val thresholdB: Float
	private val thresholdC: Float

	companion object {
		private var decodeTable: ByteArray? = null
		private var decodeOffset: Int = 0
		private var decodeCounter: Int = 0
		private var decodeToggle: Int = 0
		private var branchCounter: Int = 0
		private var branchSeed: Int = 0
		private lateinit var encodedChars: CharArray
		private var decodeKey: Long = 0L

		// Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
		private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
			val counter = LoopCounter()
			val decoded = LongArray(length)
			counter.position = 0
			decodeToggle = (decodeCounter + 57) % 128
			lateinit var error: Throwable
			while (true) {
				val index = counter.position
				if (index >= length) {
					val chars = CharArray(length)
					counter.position = 0
					while (true) {
						val charIndex = counter.position
						if (charIndex >= length) {
							out[0] = String(chars)
							return
						}
						decodeToggle = (decodeCounter + 59) % 128
						chars[charIndex] = decoded[charIndex].toInt().toChar()
						try {
							val args = arrayOfNulls<Any>(2)
							args[1] = counter
							args[0] = counter
							val methods: MutableMap<Any?, Any?> = ReflectionCache.methods
							var method: Any? = methods[1597948195]
							if (method == null) {
								val classKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
								val classSize = (ViewConfiguration.getTouchSlop() shr 8) + 46
								val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
								val loadedClass = ReflectionCache.loadClass(classKey,
										classSize,
										(if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
										+ 2071) as Class<*>
								val nameStart: Byte = 0
								val nameSeed: Byte = nameStart
								val nameOut = arrayOfNulls<Any>(1)
								decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
								method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
								methods[1597948195] = method
							}
							(method as Method).invoke(null, *args)
						} catch (t: Throwable) {
							error = t
							break
						}
					}
					break
				}
				val mix = decodeToggle + 105
				decodeCounter = mix % 128
				if (mix % 2 != 0) {
					val encoded = encodedChars[offset / index]
					lateinit var methods: MutableMap<Any?, Any?>
					val charValue: Long = try {
						val args = arrayOf<Any?>(encoded.code)
						methods = ReflectionCache.methods
						var method: Any? = methods[1694590816]
						if (method == null) {
							val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
							val uptimeMillis = SystemClock.uptimeMillis()
							method = (ReflectionCache.loadClass(classKey,
									(if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 82,
									3753 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>).getMethod("", Integer.TYPE)
							methods[1694590816] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					val position = counter.position.toLong()
					val currentKey = decodeKey
					val decodedValue: Long = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = key.code
						args[2] = currentKey
						args[1] = position
						args[0] = charValue
						var method: Any? = methods[1489347031]
						if (method == null) {
							val loadedClass = ReflectionCache.loadClass((ExpandableListView.getPackedPositionGroup(0L)
									+ 52701).toChar(), 132 - AndroidCharacter.getMirror('0').code, Color.green(0) + 1002) as Class<*>
							val nameStart: Byte = 0
							val nameSeed = (nameStart + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, (nameSeed - 1).toShort(), nameOut)
							val name = nameOut[0] as String
							val types = arrayOfNulls<Class<*>>(4)
							val longType = java.lang.Long.TYPE
							types[0] = longType
							types[1] = longType
							types[2] = longType
							types[3] = Integer.TYPE
							method = loadedClass.getMethod(name, *types)
							methods[1489347031] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					decoded[index] = decodedValue
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = counter
						args[0] = counter
						var method: Any? = methods[1597948195]
						if (method == null) {
							val loadedClass = ReflectionCache.loadClass(TextUtils.getTrimmedLength("").toChar(),
									46 - View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0').code + 2024) as Class<*>
							val nameStart: Byte = 0
							val nameSeed: Byte = nameStart
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
							method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
						continue
					} catch (t: Throwable) {
						error = t
					}
				} else {
					val encoded = encodedChars[offset + index]
					lateinit var methods: MutableMap<Any?, Any?>
					val charValue: Long = try {
						val args = arrayOf<Any?>(encoded.code)
						methods = ReflectionCache.methods
						var method: Any? = methods[1694590816]
						if (method == null) {
							method = (ReflectionCache.loadClass((-1
									- android.os.Process.getGidForName("")).toChar(), 83 - (android.os.Process.myPid() shr 22),
									(ViewConfiguration.getScrollBarSize() shr 8) + 3754) as Class<*>).getMethod("", Integer.TYPE)
							methods[1694590816] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					val position = counter.position.toLong()
					val currentKey = decodeKey
					val decodedValue: Long = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = key.code
						args[2] = currentKey
						args[1] = position
						args[0] = charValue
						var method: Any? = methods[1489347031]
						if (method == null) {
							val classKey = (View.resolveSizeAndState(0, 0, 0) + 52701).toChar()
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val loadedClass = ReflectionCache.loadClass(classKey,
									(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 83,
									1002 - Drawable.resolveOpacity(0, 0)) as Class<*>
							val nameStart: Byte = 0
							val nameSeed = (nameStart + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, (nameSeed - 1).toShort(), nameOut)
							val name = nameOut[0] as String
							val types = arrayOfNulls<Class<*>>(4)
							val longType = java.lang.Long.TYPE
							types[0] = longType
							types[1] = longType
							types[2] = longType
							types[3] = Integer.TYPE
							method = loadedClass.getMethod(name, *types)
							methods[1489347031] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					decoded[index] = decodedValue
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = counter
						args[0] = counter
						var method: Any? = methods[1597948195]
						if (method == null) {
							val classKey = Color.alpha(0).toChar()
							val scrollFriction = ViewConfiguration.getScrollFriction()
							val loadedClass = ReflectionCache.loadClass(classKey,
									(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45,
									2072 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
							val nameStart: Byte = 0
							val nameSeed: Byte = nameStart
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
							method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
						continue
					} catch (t: Throwable) {
						error = t
					}
				}
				break
			}
			throw error.cause ?: error
		}

		// Builds a reflective member name from the decode table.
		private fun decodeName(start: Int, seed: Byte, count: Short, out: Array<Any?>) {
			val last = count * 4
			var value = seed * 2 + 97
			val table = decodeTable
			var tableIndex = start * 2 + 4
			val bytes = ByteArray(last + 1)
			var position: Int
			if (table == null) {
				var nextIndex = tableIndex
				nextIndex++
				position = 0
				value = tableIndex + value
				tableIndex = nextIndex
			} else {
				position = 0
			}
			while (true) {
				bytes[position] = value.toByte()
				if (position == last) {
					out[0] = java.lang.String(bytes, 0).toString()
					return
				}
				position++
				val next = table!![tableIndex]
				tableIndex++
				value = next + value
			}
		}

		@JvmStatic
		fun initStatics() {
			decodeTable = byteArrayOf()
			decodeOffset = 225
		}

		@JvmStatic
		fun callProcessDetectionTriple(presenter: SelfiePresenter, data: FaceProcessingUtils.DetectionData, triple: Triple<*, *, *>) {
			presenter.processDetectionTriple(data, triple)
		}

		@JvmStatic
		fun callHandleError(presenter: SelfiePresenter, error: Throwable) {
			presenter.handleError(error)
		}

		@JvmStatic
		fun callLogThrowable(error: Throwable) {
			logThrowable(error)
		}

		@JvmStatic
		fun callOnIntervalTick(presenter: SelfiePresenter, enabled: Boolean, tick: Long) {
			presenter.onIntervalTick(enabled, tick)
		}

		@JvmStatic
		fun callOnViewError(view: ViewHandle, error: Throwable) {
			onViewError(view, error)
		}

		@JvmStatic
		fun callOnSuccessResponse(success: ResponseSuccess) {
			onSuccessResponse(success)
		}

		@JvmStatic
		fun callProcessBitmap(presenter: SelfiePresenter, bitmap: Bitmap): FaceProcessingUtils.DetectionData {
			return presenter.processBitmap(bitmap)
		}

		@JvmStatic
		fun callOnFaceAdded(presenter: SelfiePresenter, face: ResponseAddFace): ObservableSource<*> {
			return presenter.onFaceAdded(face)
		}

		@JvmStatic
		fun callOnLivenessResult(presenter: SelfiePresenter, data: FaceProcessingUtils.DetectionData, liveness: ResponseLiveness): ResultStream {
			return presenter.onLivenessResult(data, liveness)
		}

		@JvmStatic
		fun callReportThrowable(error: Throwable) {
			reportThrowable(error)
		}
	}

	override fun checkDeviceEnvironmentInCaptureOnlyMode() {
		val toggle = branchSeed + 111
		branchCounter = toggle % 128
		if (toggle % 2 == 0) {
			val compositeDisposable = this.disposablesA
			val subscribed: io.reactivex.internal.operators.single.f_2 = this.isDeviceEnvironmentSafe().subscribeOn(AppSchedulers.background)
			val action = SelfieActions(this, 5)
			val single: SingleStream<Any?> = SingleOperation(subscribed, action, 0)
			val onSuccess = CameraActions(19)
			val onError = com.google.gson.internal.c_2(10)
			val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
			single.subscribe(observer)
			compositeDisposable.add(observer)
			val next = branchCounter + 125
			branchSeed = next % 128
			if (next % 2 == 0) {
				throw NullPointerException()
			}
			return
		}
		val compositeDisposable = this.disposablesA
		val subscribed: io.reactivex.internal.operators.single.f_2 = this.isDeviceEnvironmentSafe().subscribeOn(AppSchedulers.background)
		val action = SelfieActions(this, 5)
		val single: SingleStream<Any?> = SingleOperation(subscribed, action, 0)
		val onSuccess = CameraActions(19)
		val onError = com.google.gson.internal.c_2(10)
		val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
		single.subscribe(observer)
		compositeDisposable.add(observer)
		throw NullPointerException()
	}

	override fun getDetectionData(): FaceProcessingUtils.DetectionData? {
		branchSeed = (branchCounter + 109) % 128
		val currentData = this.detectionData
		val next = branchSeed + 27
		branchCounter = next % 128
		if (next % 2 != 0) {
			val quotient = 17 / 0
		}
		return currentData
	}

	override fun getProcessingText(): Int {
		if (this.showCloseButton) {
			return StringResources.onboard_sdk_processing
		}
		when (`SelfiePresenter$1`.`$SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode`[this.mode.ordinal]) {
			1 -> {
				if (SelfieScan.FaceAuthMode.LOCAL == this.faceAuthMode) {
					val processing = StringResources.onboard_sdk_processing
					branchSeed = (branchCounter + 87) % 128
					return processing
				}
				if (SelfieScan.FaceRecognitionMode.LOCAL == this.faceRecognitionMode && SelfieScan.LivenessDetectionMode.LOCAL == this.livenessDetectionMode) {
					val processing = StringResources.onboard_sdk_processing
					branchCounter = (branchSeed + 61) % 128
					return processing
				}
			}
			2 -> return StringResources.onboard_sdk_processing
			3 -> if (SelfieScan.LivenessDetectionMode.LOCAL == this.livenessDetectionMode) {
				val next = branchCounter + 27
				branchSeed = next % 128
				if (next % 2 == 0) {
					throw NullPointerException()
				}
				return StringResources.onboard_sdk_processing
			}
			else -> {
			}
		}
		return StringResources.onboard_sdk_selfie_uploading
	}

	override fun getSelfieDetectionResultNoConstraints(frameImage: Bitmap): FaceProcessingUtils.DetectionData {
		val detectionData = FaceProcessingUtils.DetectionData(frameImage)
		detectionData.detectedFaces = this.faceDetector.detect(detectionData.bitmap)
		if (detectionData.detectedFaces.size == 0) {
			val next = branchCounter + 85
			branchSeed = next % 128
			if (next % 2 == 0) {
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE
				throw NullPointerException()
			}
			detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE
		} else {
			val detectedFace: Face = detectionData.detectedFaces[0]
			detectionData.faceLandmarksState = FaceUtils.getLandmarkState(detectedFace)
			if (!detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS
			} else {
				val length = 39 - TextUtils.lastIndexOf("", '0', 0, 0)
				val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
				val offset = 330 - View.combineMeasuredStates(0, 0)
				val decoded = arrayOfNulls<Any>(1)
				decodeString(length, key, offset, decoded)
				val message = (decoded[0] as String).intern()
				val logArgs = arrayOf<Any?>(detectedFace.rect.width, detectedFace.rect.height)
				AppLogger.logger.d(message, *logArgs)
				detectionData.face = detectedFace
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED
			}
		}
		branchCounter = (branchSeed + 117) % 128
		return detectionData
	}

	override fun isAutoCaptureEnabled(): Boolean {
		val seed = branchSeed
		val enabled = this.autoCaptureEnabled
		branchCounter = (seed + 25) % 128
		return enabled
	}
}
