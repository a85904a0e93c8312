/*
 * Holds one fixed set of workflow module settings. These cover OTP and consent text, ID and
 * passport capture limits, selfie and video-selfie checks, eKYB and eKYC verification flags with
 * their input sources, NFC and document options, and a list of dynamic form screens. fromJson
 * builds an instance from a JSONObject and decodes each key just before looking it up. Callers
 * read the settings through accessors: most step one of several pairs of shared companion counters
 * and throw when the new value has a given parity, and some go through dispatch, which picks a
 * companion reader from three integers. equals and hashCode cover every field in declaration
 * order, while toString reaches write through dispatch and joins a decoded piece of text before
 * each value. The decoding helpers find their per-character steps by reflection once, keep them in
 * ReflectionHelper.methodCache, and reuse those Method objects on later calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.ThresholdState
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import java.lang.reflect.Method
import java.nio.ByteBuffer
import org.json.JSONObject
import numeric.IntMath

/**
 * Every constructor value is a private val with no setter, so an instance never changes after it
 * is built. Outside code sees the values only through the accessors, equals, hashCode and the text
 * from toString. fromJson fills each value and falls back on the optBoolean, optString and optInt
 * defaults when a key is absent. idRank is the only nullable value, and fromJson gives
 * dynamicFormsScreens an empty list when its array is missing.
 */
class WorkflowModuleConfiguration(
    private val otpVerification: Boolean,
    private val consentTitle: String,
    private val consentText: String,
    private val mlConsentType: MachineLearningConsent.ConsentType,
    private val idShowTutorial: Boolean,
    private val enabledId: Boolean,
    private val enablePassport: Boolean,
    private val secondId: Boolean,
    private val thirdId: Boolean,
    private val idAutoCaptureTimeout: Int,
    private val idCaptureAttempts: Int,
    private val idRank: IdRank?,
    private val idStreamFramesEnabled: Boolean,
    private val editableOCR: Boolean,
    private val selfieShowTutorial: Boolean,
    private val selfieAssistedOnboarding: Boolean,
    private val selfieEnableFaceRecording: Boolean,
    private val selfieAutoCaptureTimeout: Int,
    private val selfieAutoCaptureAttempts: Int,
    private val selfieStreamFramesEnabled: Boolean,
    private val selfieLivenessEnabled: Boolean,
    private val selfieValidateLenses: Boolean,
    private val selfieValidateFaceMask: Boolean,
    private val faceMatchMatchingType: FaceMatch.MatchType,
    private val enableFaceMatchAnimation: Boolean,
    private val videoSelfieUseAsSelfie: Boolean,
    private val videoSelfieShowTutorials: Boolean,
    private val videoSelfieLivenessEnabled: Boolean,
    private val videoSelfieIdScanEnabled: Boolean,
    private val videoSelfieDocumentScanEnabled: Boolean,
    private val videoSelfieVoiceConsentEnabled: Boolean,
    private val videoSelfieQuestionsCount: Int,
    private val ekybCheckBusinessName: Boolean,
    private val ekybCheckAddress: Boolean,
    private val ekybCheckTaxId: Boolean,
    private val ekycVerifyName: Boolean,
    private val ekycNameSource: EKYC.DataInputSource,
    private val ekycVerifyEmail: Boolean,
    private val ekycEmailSource: EKYC.DataInputSource,
    private val ekycVerifyAddress: Boolean,
    private val ekycAddressSource: EKYC.DataInputSource,
    private val ekycVerifyPhone: Boolean,
    private val ekycPhoneSource: EKYC.DataInputSource,
    private val ekycVerifyTaxId: Boolean,
    private val ekycTaxIdSource: EKYC.DataInputSource,
    private val ekycVerifyDateOfBirth: Boolean,
    private val ekycDateOfBirthSource: EKYC.DataInputSource,
    private val ekycVerifyNationality: Boolean,
    private val ekycNationalitySource: EKYC.DataInputSource,
    private val nfcSymbolAvailabilityCheckScreen: Boolean,
    private val nfcValidation: Boolean,
    private val showInitialDataConfirmationScreen: Boolean,
    private val aesAllowUserToUploadDocument: Boolean,
    private val aesAllowUserToDownloadDocument: Boolean,
    private val govtValidationSkipAnimation: Boolean,
    private val dynamicFormsScreens: List<DynamicForms.Screen>
) {


    // Passes a one-element array holding this instance to dispatch, together with two selector
    // constants and the identity hash. dispatch hands the array to whichever companion reader its
    // arithmetic selects. The cast to Boolean throws ClassCastException if that reader returns
    // another type. Any exception raised by the reader's own counter check passes straight out of
    // this call.
    fun isFlagEnabled(): Boolean {
        return dispatch(arrayOf<Any?>(this), 1582416235, -1582416235, System.identityHashCode(this)) as Boolean
    }


    // Sets callCounter to (callCounterMirror + 65) % 128 and throws NullPointerException when that
    // sum is odd. Otherwise it returns consentTitle and sets callCounterMirror to (callCounter +
    // 37) % 128. Because 128 is even, taking % 128 keeps a sum's parity, so the check can test the
    // raw or the reduced value. Example: with callCounterMirror at 47, next is 112 (even),
    // callCounter becomes 112, and callCounterMirror becomes 149 % 128 = 21.
    fun getTitle(): String {
        val next = callCounterMirror + 65
        var counter = next % 128
        callCounter = counter
        // The check runs before consentTitle is read, so a throwing call leaves callCounter
        // updated but callCounterMirror unchanged.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val label = consentTitle
        // counter already holds next % 128 here, so the mirror is derived from the reduced value,
        // not from the raw sum.
        counter += 37
        callCounterMirror = counter % 128
        return label
    }

    // Reads callCounter and writes only callCounterMirror, so calling this repeatedly without
    // other accessors always produces the same mirror value. The parity is computed before
    // otpVerification is read, but the division by the literal zero only runs when that sum is
    // even, and then it throws ArithmeticException. Example: callCounter 112 gives next 141,
    // mirror 13, odd, so otpVerification is returned.
    fun isOtpVerificationEnabled(): Boolean {
        val next = callCounter + 29
        callCounterMirror = next % 128
        val parity = next % 2
        val value = otpVerification
        if (parity == 0) {
            val quotient = 53 / 0
        }
        return value
    }

    // Moves callCounterMirror to (callCounter + 37) % 128 and returns enablePassport when that sum
    // is odd. An even sum throws NullPointerException. Example: callCounter 2 gives next 39,
    // mirror 39, odd, so the stored flag comes back unchanged. callCounter itself is not touched
    // here.
    fun isPassportAllowed(): Boolean {
        val counter = callCounter
        val value = enablePassport
        val next = counter + 37
        callCounterMirror = next % 128
        // enablePassport is read before the check, so only the counter update survives a throwing
        // call.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Updates both counters in turn. First callCounter = (callCounterMirror + 109) % 128, then
    // callCounterMirror = (callCounter + 117) % 128. The second sum decides the outcome: even
    // throws NullPointerException, odd returns mlConsentType. Example: mirror 21 gives callCounter
    // 2, then next 119 (odd), so the mirror becomes 119 and the type is returned.
    fun getConsentType(): MachineLearningConsent.ConsentType {
        callCounter = (callCounterMirror + 109) % 128
        val counter = callCounter
        val type = mlConsentType
        val next = counter + 117
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    // Has no exception path and only advances both counters, by 17 and then 105. The result is
    // null when fromJson found no idRank value or an empty one, so callers must handle null here.
    fun getIdRank(): IdRank? {
        callCounter = (callCounterMirror + 17) % 128
        val counter = callCounter
        val rank = idRank
        callCounterMirror = (counter + 105) % 128
        return rank
    }

    // Writes callCounterMirror = (callCounter + 47) % 128. An even sum throws NullPointerException
    // before enabledId is read. Example: callCounter 0 gives 47, odd, so enabledId is returned and
    // the mirror is 47.
    fun isIdAllowed(): Boolean {
        val next = callCounter + 47
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return enabledId
    }

    // Writes callCounter twice: first from callCounterMirror + 65, then from callCounterMirror +
    // 81. It throws NullPointerException when the first sum is odd and runs a division by zero
    // when the second is odd. Example: mirror 119 gives next 184 (even), so callCounter becomes
    // 56. Then counter becomes 200 and callCounter 72, 200 is even, and idAutoCaptureTimeout is
    // returned. fromJson stores 25 here when the key is absent.
    fun getIdAutoCaptureTimeout(): Int {
        var counter = callCounterMirror
        val next = counter + 65
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val count = idAutoCaptureTimeout
        counter += 81
        callCounter = counter % 128
        if (counter % 2 != 0) {
            val quotient = 68 / 0
        }
        return count
    }

    // consentText is read before the counter check. When callCounter + 81 is even, the division by
    // zero throws ArithmeticException and the value already read is dropped. Example: callCounter
    // 72 gives 153 (odd), so the mirror is 25 and consentText is returned.
    fun getContent(): String {
        val counter = callCounter
        val label = consentText
        val next = counter + 81
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            val quotient = 71 / 0
        }
        return label
    }



    // Returns ekybCheckAddress, the eKYB business address check, not ekycVerifyAddress, which
    // isVerifyAddress returns. It only writes primaryCounter = (secondaryCounter + 9) % 128 and
    // has no exception path.
    fun isShowAddress(): Boolean {
        val counter = secondaryCounter
        val value = this.ekybCheckAddress
        primaryCounter = (counter + 9) % 128
        return value
    }

    // Returns videoSelfieLivenessEnabled. selfieLivenessEnabled has no accessor of its own and is
    // read only by equals, hashCode and write. primaryCounter becomes (secondaryCounter + 59) %
    // 128, and an odd sum throws NullPointerException. Example: secondaryCounter 1 gives 60, even,
    // so the flag is returned.
    fun isLivenessEnabled(): Boolean {
        val counter = secondaryCounter
        val value = videoSelfieLivenessEnabled
        val next = counter + 59
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // Returns selfieAutoCaptureAttempts, which fromJson defaults to 3. When secondaryCounter + 63
    // is odd it throws an ArithmeticException built directly with the "/ by zero" message, not by
    // dividing. Example: secondaryCounter 1 gives 64, even, so primaryCounter becomes 64 and the
    // value is returned.
    fun getSelfieCaptureAttempts(): Int {
        val next = secondaryCounter + 63
        primaryCounter = next % 128
        val parity = next % 2
        val value = this.selfieAutoCaptureAttempts
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    // No exception path. It returns videoSelfieShowTutorials, which is separate from
    // selfieShowTutorial and from idShowTutorial, and advances primaryCounter from
    // secondaryCounter by 71.
    fun isShowVideoSelfieTutorials(): Boolean {
        val counter = secondaryCounter
        val value = this.videoSelfieShowTutorials
        primaryCounter = (counter + 71) % 128
        return value
    }

    // Reads primaryCounter and writes secondaryCounter, the reverse of the accessors just above.
    // This one has no exception path and returns selfieValidateFaceMask as stored.
    fun isMaskCheckEnabled(): Boolean {
        val counter = primaryCounter
        val value = this.selfieValidateFaceMask
        secondaryCounter = (counter + 93) % 128
        return value
    }

    // Returns videoSelfieUseAsSelfie, the video-selfie option, and not a face-match type or a
    // face-match animation value. secondaryCounter becomes (primaryCounter + 119) % 128 and there
    // is no exception path.
    fun isFaceMatchEnabled(): Boolean {
        val counter = primaryCounter
        val value = this.videoSelfieUseAsSelfie
        secondaryCounter = (counter + 119) % 128
        return value
    }

    // No exception path. It returns videoSelfieVoiceConsentEnabled and sets primaryCounter to
    // (secondaryCounter + 71 − 8), that is (secondaryCounter + 63) % 128.
    fun isVoiceConsentEnabled(): Boolean {
        val counter = secondaryCounter
        val value = this.videoSelfieVoiceConsentEnabled
        primaryCounter = (counter + 63) % 128
        return value
    }

    // Steps secondaryCounter from primaryCounter + 59. An even sum throws ArithmeticException
    // after enableFaceMatchAnimation is read, so only the counter change survives. On the odd path
    // primaryCounter moves on by another 49. Example: primaryCounter 0 gives 59, odd, so
    // secondaryCounter is 59, primaryCounter becomes 108, and the flag is returned. fromJson
    // stores this flag as the negation of its JSON value.
    fun isFaceMatchAnimationEnabled(): Boolean {
        val next = primaryCounter + 59
        var reduced = next % 128
        secondaryCounter = reduced
        val parity = next % 2
        val value = this.enableFaceMatchAnimation
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        reduced += 49
        primaryCounter = reduced % 128
        return value
    }

    // secondaryCounter becomes (primaryCounter + 75) % 128. An even sum throws
    // NullPointerException, and an odd one returns selfieValidateLenses. Example: primaryCounter
    // 108 gives 183, odd, so secondaryCounter is 55 and the flag is returned.
    fun isLensesCheckEnabled(): Boolean {
        val counter = primaryCounter
        val value = this.selfieValidateLenses
        val next = counter + 75
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Same pattern with step 123, returning videoSelfieIdScanEnabled. Example: primaryCounter 0
    // gives 123, odd, so the flag is returned. primaryCounter 5 gives 128, even, and the call
    // throws NullPointerException.
    fun isIdScanEnabled(): Boolean {
        val counter = primaryCounter
        val value = this.videoSelfieIdScanEnabled
        val next = counter + 123
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Compares every constructor value in declaration order and returns false at the first
    // difference. Booleans and ints use value comparison, strings use String.equals, and
    // dynamicFormsScreens uses List.equals. The type and source values and idRank use reference
    // comparison (!==), so two distinct objects count as different even if their contents match. A
    // few mismatch branches also advance primaryCounter or secondaryCounter, so equals has side
    // effects on shared state even though it never throws.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WorkflowModuleConfiguration) {
            return false
        }
        val configuration = other
        if (otpVerification != configuration.otpVerification) {
            return false
        }
        if (consentTitle != configuration.consentTitle) {
            return false
        }
        if (consentText != configuration.consentText) {
            return false
        }
        // Reference comparison: mlConsentType must be the very same object in both instances for
        // the check to pass.
        if (mlConsentType !== configuration.mlConsentType) {
            return false
        }
        if (idShowTutorial != configuration.idShowTutorial) {
            return false
        }
        if (enabledId != configuration.enabledId) {
            return false
        }
        if (enablePassport != configuration.enablePassport) {
            return false
        }
        if (secondId != configuration.secondId) {
            // A secondId mismatch returns false after advancing primaryCounter.
            val next = secondaryCounter + 35
            // The counter write happens only on this mismatch path. Equal secondId values fall
            // through without touching primaryCounter.
            primaryCounter = next % 128
            return false
        }
        if (thirdId != configuration.thirdId) {
            return false
        }
        if (idAutoCaptureTimeout != configuration.idAutoCaptureTimeout) {
            // On an idAutoCaptureTimeout mismatch primaryCounter is set from secondaryCounter + 89
            // before false is returned.
            primaryCounter = (secondaryCounter + 89) % 128
            return false
        }
        if (idCaptureAttempts != configuration.idCaptureAttempts) {
            // A idCaptureAttempts mismatch returns false after advancing secondaryCounter.
            val next = primaryCounter + 79
            secondaryCounter = next % 128
            return false
        }
        // idRank is nullable, and !== treats two nulls as the same, so two instances without a
        // rank pass this check.
        if (idRank !== configuration.idRank) {
            return false
        }
        if (idStreamFramesEnabled != configuration.idStreamFramesEnabled) {
            return false
        }
        if (editableOCR != configuration.editableOCR) {
            return false
        }
        if (selfieShowTutorial != configuration.selfieShowTutorial) {
            return false
        }
        if (selfieAssistedOnboarding != configuration.selfieAssistedOnboarding) {
            return false
        }
        if (selfieEnableFaceRecording != configuration.selfieEnableFaceRecording) {
            return false
        }
        if (selfieAutoCaptureTimeout != configuration.selfieAutoCaptureTimeout) {
            return false
        }
        if (selfieAutoCaptureAttempts != configuration.selfieAutoCaptureAttempts) {
            // Mismatch in selfieAutoCaptureAttempts advances secondaryCounter by 61 from
            // primaryCounter before returning false.
            secondaryCounter = (primaryCounter + 61) % 128
            return false
        }
        if (selfieStreamFramesEnabled != configuration.selfieStreamFramesEnabled) {
            return false
        }
        if (selfieLivenessEnabled != configuration.selfieLivenessEnabled) {
            return false
        }
        if (selfieValidateLenses != configuration.selfieValidateLenses) {
            return false
        }
        if (selfieValidateFaceMask != configuration.selfieValidateFaceMask) {
            // A selfieValidateFaceMask mismatch sets primaryCounter = (secondaryCounter + 125) %
            // 128 before returning false.
            primaryCounter = (secondaryCounter + 125) % 128
            return false
        }
        if (faceMatchMatchingType !== configuration.faceMatchMatchingType) {
            return false
        }
        if (enableFaceMatchAnimation != configuration.enableFaceMatchAnimation) {
            return false
        }
        if (videoSelfieUseAsSelfie != configuration.videoSelfieUseAsSelfie) {
            // A videoSelfieUseAsSelfie mismatch returns false after advancing
            // secondaryCounter.
            val next = primaryCounter + 33
            secondaryCounter = next % 128
            return false
        }
        if (videoSelfieShowTutorials != configuration.videoSelfieShowTutorials) {
            return false
        }
        if (videoSelfieLivenessEnabled != configuration.videoSelfieLivenessEnabled) {
            return false
        }
        if (videoSelfieIdScanEnabled != configuration.videoSelfieIdScanEnabled) {
            return false
        }
        if (videoSelfieDocumentScanEnabled != configuration.videoSelfieDocumentScanEnabled) {
            return false
        }
        if (videoSelfieVoiceConsentEnabled != configuration.videoSelfieVoiceConsentEnabled) {
            return false
        }
        if (videoSelfieQuestionsCount != configuration.videoSelfieQuestionsCount) {
            return false
        }
        if (ekybCheckBusinessName != configuration.ekybCheckBusinessName) {
            return false
        }
        if (ekybCheckAddress != configuration.ekybCheckAddress) {
            return false
        }
        if (ekybCheckTaxId != configuration.ekybCheckTaxId) {
            // eKYB tax-ID mismatch writes secondaryCounter from primaryCounter + 119 before
            // returning false.
            secondaryCounter = (primaryCounter + 119) % 128
            return false
        }
        if (ekycVerifyName != configuration.ekycVerifyName) {
            return false
        }
        // The seven eKYC source values are each compared by reference, like mlConsentType, right
        // after their verify flag.
        if (ekycNameSource !== configuration.ekycNameSource) {
            return false
        }
        if (ekycVerifyEmail != configuration.ekycVerifyEmail) {
            return false
        }
        if (ekycEmailSource !== configuration.ekycEmailSource) {
            return false
        }
        if (ekycVerifyAddress != configuration.ekycVerifyAddress) {
            return false
        }
        if (ekycAddressSource !== configuration.ekycAddressSource) {
            return false
        }
        if (ekycVerifyPhone != configuration.ekycVerifyPhone) {
            return false
        }
        if (ekycPhoneSource !== configuration.ekycPhoneSource) {
            return false
        }
        if (ekycVerifyTaxId != configuration.ekycVerifyTaxId) {
            return false
        }
        if (ekycTaxIdSource !== configuration.ekycTaxIdSource) {
            // Only the tax-ID source mismatch touches a counter among the source comparisons:
            // primaryCounter becomes (secondaryCounter + 71) % 128.
            primaryCounter = (secondaryCounter + 71) % 128
            return false
        }
        if (ekycVerifyDateOfBirth != configuration.ekycVerifyDateOfBirth) {
            return false
        }
        if (ekycDateOfBirthSource !== configuration.ekycDateOfBirthSource) {
            return false
        }
        if (ekycVerifyNationality != configuration.ekycVerifyNationality) {
            return false
        }
        if (ekycNationalitySource !== configuration.ekycNationalitySource) {
            return false
        }
        if (nfcSymbolAvailabilityCheckScreen != configuration.nfcSymbolAvailabilityCheckScreen) {
            // A nfcSymbolAvailabilityCheckScreen mismatch returns false after advancing
            // secondaryCounter.
            val next = primaryCounter + 59
            secondaryCounter = next % 128
            return false
        }
        if (nfcValidation != configuration.nfcValidation) {
            return false
        }
        if (showInitialDataConfirmationScreen != configuration.showInitialDataConfirmationScreen) {
            return false
        }
        if (aesAllowUserToUploadDocument != configuration.aesAllowUserToUploadDocument) {
            return false
        }
        if (aesAllowUserToDownloadDocument != configuration.aesAllowUserToDownloadDocument) {
            return false
        }
        if (govtValidationSkipAnimation != configuration.govtValidationSkipAnimation) {
            return false
        }
        // List.equals compares size and then each Screen with its own equals, in order, so the
        // same screens in a different order make the configurations unequal. A mismatch here also
        // sets primaryCounter from secondaryCounter + 61.
        if (dynamicFormsScreens != configuration.dynamicFormsScreens) {
            primaryCounter = (secondaryCounter + 61) % 128
            return false
        }
        // Reached only when every value matched, and no counter was changed on the way.
        return true
    }

    // Updates both counters before its check. secondaryCounter = (primaryCounter + 13) % 128, then
    // primaryCounter = (secondaryCounter + 89) % 128. An odd second sum throws
    // NullPointerException. Example: primaryCounter 0 gives secondaryCounter 13, then next 102
    // (even), so primaryCounter is 102 and idStreamFramesEnabled is returned.
    fun isIdStreamFramesEnabled(): Boolean {
        secondaryCounter = (primaryCounter + 13) % 128
        val counter = secondaryCounter
        val value = this.idStreamFramesEnabled
        val next = counter + 89
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // Returns ekycVerifyAddress, the eKYC check, unlike isShowAddress. secondaryCounter becomes
    // (primaryCounter + 43) % 128, and an even sum throws ArithmeticException after the flag is
    // read. Example: primaryCounter 102 gives 145, odd, so secondaryCounter is 17 and the flag is
    // returned.
    fun isVerifyAddress(): Boolean {
        val next = primaryCounter + 43
        secondaryCounter = next % 128
        val parity = next % 2
        val value = this.ekycVerifyAddress
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    // Two chained steps: primaryCounter = (secondaryCounter + 109) % 128, then secondaryCounter =
    // (primaryCounter + 31) % 128. An even second sum throws ArithmeticException. Example:
    // secondaryCounter 17 gives primaryCounter 126, then next 157 (odd), so secondaryCounter
    // becomes 29 and selfieShowTutorial is returned.
    fun isShowSelfieTutorials(): Boolean {
        primaryCounter = (secondaryCounter + 109) % 128
        val counter = primaryCounter
        val value = selfieShowTutorial
        val next = counter + 31
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    // Both checks add 89 to the same starting secondaryCounter, so the two sums are equal and the
    // second write to primaryCounter repeats the first. The call throws NullPointerException when
    // the sum is odd and returns ekycVerifyName when it is even. Example: secondaryCounter 29
    // gives 118 (even), so primaryCounter is 118 and the flag is returned.
    fun isVerifyName(): Boolean {
        var counter = secondaryCounter
        val next = counter + 89
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.ekycVerifyName
        counter += 89
        primaryCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // Resolved through the class's shared dispatcher.
    fun resolveFlag(): Boolean =
        dispatch(arrayOf<Any?>(this), 2115264170, -2115264165, System.identityHashCode(this)) as Boolean

    // secondaryCounter becomes (primaryCounter + 75) % 128. An even sum throws
    // NullPointerException before ekycVerifyDateOfBirth is read. Example: primaryCounter 118 gives
    // 193, odd, so secondaryCounter is 65 and the flag is returned.
    fun isVerifyDateOfBirth(): Boolean {
        val next = primaryCounter + 75
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return ekycVerifyDateOfBirth
    }

    // Values of these accessors are resolved through the shared BuildConfig dispatcher.
    fun getRecognitionThreshold(): Int {
        // Same dispatch call shape as isFlagEnabled, with its own selector pair. The cast to Int
        // fails with ClassCastException if the selected reader returns a Boolean or an object.
        return dispatch(arrayOf<Any?>(this), -286581438, 286581447, System.identityHashCode(this)) as Int
    }

    // Another dispatch call with its own selectors. Only the cast to Int shows what the selected
    // reader is expected to return.
    fun getRecognitionThresholdonboard_recogKitFullRelease(): Int {
        return dispatch(arrayOf<Any?>(this), -1895939252, 1895939260, System.identityHashCode(this)) as Int
    }

    // Dispatch call whose result is cast to Boolean. It shares all of dispatch's readers, so the
    // counter side effects and exceptions are those of whichever reader is picked.
    fun getShowCloseButtononboard_recogKitFullRelease(): Boolean {
        return dispatch(arrayOf<Any?>(this), 197492529, -197492523, System.identityHashCode(this)) as Boolean
    }

    // Uses the lastStep and stepCounter pair. stepCounter becomes (lastStep + 75) % 128. When the
    // sum is even the division by zero throws ArithmeticException after ekycVerifyNationality is
    // read. Example: lastStep 0 gives 75, odd, so stepCounter is 75 and the flag is returned.
    fun isVerifyNationality(): Boolean {
        val i = lastStep
        val ekycVerifyNationality = this.ekycVerifyNationality
        val i1 = i + 75
        stepCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 53 / 0
        }
        return ekycVerifyNationality
    }

    // Has no exception path, unlike most accessors. Example: stepCounter 75 gives lastStep 150 %
    // 128 = 22.
    fun getDateOfBirthSource(): EKYC.DataInputSource {
        val i = stepCounter
        // Returns ekycDateOfBirthSource as stored, with no change. Besides that, the only effect is
        // advancing lastStep.
        val ekycDateOfBirthSource = this.ekycDateOfBirthSource
        lastStep = (i + 75) % 128
        return ekycDateOfBirthSource
    }

    // Dispatch call cast to Boolean, with its own selector constants. Exceptions from the chosen
    // reader pass through unchanged.
    fun getSpoofThresholdonboard_recogKitFullRelease(): Boolean {
        return dispatch(arrayOf<Any?>(this), 1353539352, -1353539348, System.identityHashCode(this)) as Boolean
    }

    // The dispatch result is cast to FaceMatch.MatchType, so the reader selected here must return
    // that type for the call to succeed. Of the companion readers, only readFaceMatchMatchingType
    // returns one.
    fun getThemeConfiguration(): FaceMatch.MatchType {
        return dispatch(arrayOf<Any?>(this), 1281569627, -1281569625,
                System.identityHashCode(this)) as FaceMatch.MatchType
    }

    // stepCounter becomes (lastStep + 71) % 128 and an even sum throws NullPointerException.
    // Otherwise lastStep advances from the reduced stepCounter by 73. Example: lastStep 22 gives
    // 93, odd, so stepCounter is 93, lastStep becomes 166 % 128 = 38, and nfcValidation is
    // returned.
    fun isProcessNfcData(): Boolean {
        val i = lastStep + 71
        var i1 = i % 128
        stepCounter = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // Returns nfcValidation as stored. The counter updates around it leave the
        // returned value unchanged.
        val nfcValidation = this.nfcValidation
        i1 += 73
        lastStep = i1 % 128
        return nfcValidation
    }

    // Uses the usual multiply-by-31 fold over the same values equals compares, in the same order.
    // Each Boolean adds 1 or 0, each Int adds itself, strings and the list add their own hashCode,
    // and idRank adds 0 when null. Because equals compares the type and source values by
    // reference, equal instances hold the same objects there and add the same terms, so equal
    // instances get equal hashes. Int overflow wraps silently and does not affect that rule. The
    // counter writes inside the branches reassign 1 to values that are already 1, so they never
    // change the hash.
    override fun hashCode(): Int {
        var otpVerification = if (this.otpVerification) 1 else 0
        val i = 1
        if (otpVerification == 1) {
            lastStep = (stepCounter + 31) % 128
            otpVerification = 1
        }
        // Worked start: with otpVerification true and consentTitle "A" (hashCode 65), this folds
        // (1 * 31 + 65) * 31 = 2976 before consentText's hash is added and the sum is multiplied
        // by 31 again.
        val c = ((otpVerification * 31 + consentTitle.hashCode()) * 31 + consentText.hashCode()) * 31
        val i1 = (mlConsentType.hashCode() + c) * 31
        var i2 = if (idShowTutorial) 1 else 0
        if (i2 != 0) {
            stepCounter = (lastStep + 33) % 128
            i2 = 1
        }
        val i3 = (i1 + i2) * 31
        var enabledId = if (this.enabledId) 1 else 0
        val i4 = 0
        // Both counter writes land in lastStep, so only the second, (stepCounter + 113) % 128,
        // remains; the first is overwritten at once.
        if (enabledId != 0) {
            var i5 = stepCounter
            val i6 = i5 + 81
            lastStep = i6 % 128
            enabledId = 1
            i5 += 113
            lastStep = i5 % 128
        }
        val i5 = (i3 + enabledId) * 31
        var enablePassport = if (this.enablePassport) 1 else 0
        if (enablePassport != 0) {
            val i6 = lastStep + 101
            stepCounter = i6 % 128
            // Both branches assign 1, so the parity test only decides nothing beyond the
            // stepCounter update.
            if (i6 % 2 == 0) {
                enablePassport = 1
            } else {
                enablePassport = 1
            }
        }
        val i6 = (i5 + enablePassport) * 31
        val secondId = if (this.secondId) 1 else 0
        val i7 = (i6 + (if (secondId != 0) 1 else secondId)) * 31
        val thirdId = if (this.thirdId) 1 else 0
        val i8 = (i7 + (if (thirdId != 0) 1 else thirdId)) * 31
        // The Int values are added after an extra multiply by 31 on the running sum, so the
        // weights differ from the Boolean steps. This is harmless because equals and hashCode
        // still read the same values.
        val a = i8 * 31 + idAutoCaptureTimeout
        val a1 = a * 31 + idCaptureAttempts
        val idRank1 = idRank
        // i4 is the zero declared above, so a null idRank adds 0 to the sum, and equal instances
        // both hold null there.
        val i9 = (a1 + (if (idRank1 != null) idRank1.hashCode() else i4)) * 31
        val idStreamFramesEnabled = if (this.idStreamFramesEnabled) 1 else 0
        val i10 = (i9 + (if (idStreamFramesEnabled != 0) 1 else idStreamFramesEnabled)) * 31
        var editableOCR = if (this.editableOCR) 1 else 0
        if (editableOCR == 1) {
            stepCounter = (lastStep + 5) % 128
            editableOCR = 1
        }
        val i11 = (i10 + editableOCR) * 31
        val selfieShowTutorial = if (this.selfieShowTutorial) 1 else 0
        val i12 = (i11 + (if (selfieShowTutorial != 0) 1 else selfieShowTutorial)) * 31
        val selfieAssistedOnboarding = if (this.selfieAssistedOnboarding) 1 else 0
        val i13 = (i12 + (if (selfieAssistedOnboarding != 0) 1 else selfieAssistedOnboarding)) * 31
        val selfieEnableFaceRecording = if (this.selfieEnableFaceRecording) 1 else 0
        val i14 = (i13 + (if (selfieEnableFaceRecording != 0) 1 else selfieEnableFaceRecording)) * 31
        val a2 = i14 * 31 + selfieAutoCaptureTimeout
        val a3 = a2 * 31 + selfieAutoCaptureAttempts
        val selfieStreamFramesEnabled = if (this.selfieStreamFramesEnabled) 1 else 0
        val i15 = (a3 + (if (selfieStreamFramesEnabled != 0) 1 else selfieStreamFramesEnabled)) * 31
        val selfieLivenessEnabled = if (this.selfieLivenessEnabled) 1 else 0
        val i16 = (i15 + (if (selfieLivenessEnabled != 0) 1 else selfieLivenessEnabled)) * 31
        val selfieValidateLenses = if (this.selfieValidateLenses) 1 else 0
        val i17 = (i16 + (if (selfieValidateLenses != 0) 1 else selfieValidateLenses)) * 31
        val selfieValidateFaceMask = if (this.selfieValidateFaceMask) 1 else 0
        val i18 = (i17 + (if (selfieValidateFaceMask != 0) 1 else selfieValidateFaceMask)) * 31
        val i19 = (faceMatchMatchingType.hashCode() + i18) * 31
        val enableFaceMatchAnimation = if (this.enableFaceMatchAnimation) 1 else 0
        val i20 = (i19 + (if (enableFaceMatchAnimation != 0) 1 else enableFaceMatchAnimation)) * 31
        val videoSelfieUseAsSelfie = if (this.videoSelfieUseAsSelfie) 1 else 0
        val i21 = (i20 + (if (videoSelfieUseAsSelfie != 0) 1 else videoSelfieUseAsSelfie)) * 31
        val videoSelfieShowTutorials = if (this.videoSelfieShowTutorials) 1 else 0
        val i22 = (i21 + (if (videoSelfieShowTutorials != 0) 1 else videoSelfieShowTutorials)) * 31
        val i23 = if (videoSelfieLivenessEnabled) 1 else 0
        val i24 = (i22 + (if (i23 != 0) 1 else i23)) * 31
        val videoSelfieIdScanEnabled = if (this.videoSelfieIdScanEnabled) 1 else 0
        // This test compares with == 1 rather than != 0. The only otpVerification here are 0 and 1, so the
        // outcome is the same.
        val i25 = (i24 + (if (videoSelfieIdScanEnabled == 1) 1 else videoSelfieIdScanEnabled)) * 31
        val videoSelfieDocumentScanEnabled = if (this.videoSelfieDocumentScanEnabled) 1 else 0
        val i26 = (i25 + (if (videoSelfieDocumentScanEnabled != 0) 1 else videoSelfieDocumentScanEnabled)) * 31
        var videoSelfieVoiceConsentEnabled = if (this.videoSelfieVoiceConsentEnabled) 1 else 0
        if (videoSelfieVoiceConsentEnabled == 1) {
            lastStep = (stepCounter + 59) % 128
            videoSelfieVoiceConsentEnabled = 1
        }
        val i27 = (i26 + videoSelfieVoiceConsentEnabled) * 31
        // videoSelfieQuestionsCount enters the sum the same way as the other Int values, after a
        // double multiply by 31.
        val a4 = i27 * 31 + videoSelfieQuestionsCount
        val ekybCheckBusinessName = if (this.ekybCheckBusinessName) 1 else 0
        val i28 = (a4 + (if (ekybCheckBusinessName != 0) 1 else ekybCheckBusinessName)) * 31
        val ekybCheckAddress = if (this.ekybCheckAddress) 1 else 0
        val i29 = (i28 + (if (ekybCheckAddress != 0) 1 else ekybCheckAddress)) * 31
        val ekybCheckTaxId = if (this.ekybCheckTaxId) 1 else 0
        val i30 = (i29 + (if (ekybCheckTaxId != 0) 1 else ekybCheckTaxId)) * 31
        val ekycVerifyName = if (this.ekycVerifyName) 1 else 0
        val i31 = (i30 + (if (ekycVerifyName != 0) 1 else ekycVerifyName)) * 31
        // The source values add their own hashCode. Since equals requires the same object on both
        // sides, the term is identical for equal instances.
        val i32 = (ekycNameSource.hashCode() + i31) * 31
        var ekycVerifyEmail = if (this.ekycVerifyEmail) 1 else 0
        if (ekycVerifyEmail != 0) {
            stepCounter = (lastStep + 27) % 128
            ekycVerifyEmail = 1
        }
        val i33 = (i32 + ekycVerifyEmail) * 31
        val i34 = (ekycEmailSource.hashCode() + i33) * 31
        val ekycVerifyAddress = if (this.ekycVerifyAddress) 1 else 0
        val i35 = (i34 + (if (ekycVerifyAddress != 0) 1 else ekycVerifyAddress)) * 31
        val i36 = (ekycAddressSource.hashCode() + i35) * 31
        val ekycVerifyPhone = if (this.ekycVerifyPhone) 1 else 0
        val i37 = (i36 + (if (ekycVerifyPhone != 0) 1 else ekycVerifyPhone)) * 31
        val i38 = (ekycPhoneSource.hashCode() + i37) * 31
        val ekycVerifyTaxId = if (this.ekycVerifyTaxId) 1 else 0
        val i39 = (i38 + (if (ekycVerifyTaxId != 0) 1 else ekycVerifyTaxId)) * 31
        val i40 = (ekycTaxIdSource.hashCode() + i39) * 31
        val ekycVerifyDateOfBirth = if (this.ekycVerifyDateOfBirth) 1 else 0
        val i41 = (i40 + (if (ekycVerifyDateOfBirth != 0) 1 else ekycVerifyDateOfBirth)) * 31
        val i42 = (ekycDateOfBirthSource.hashCode() + i41) * 31
        val ekycVerifyNationality = if (this.ekycVerifyNationality) 1 else 0
        val i43 = (i42 + (if (ekycVerifyNationality != 0) 1 else ekycVerifyNationality)) * 31
        val i44 = (ekycNationalitySource.hashCode() + i43) * 31
        val nfcSymbolAvailabilityCheckScreen = if (this.nfcSymbolAvailabilityCheckScreen) 1 else 0
        val i45 = (i44 + (if (nfcSymbolAvailabilityCheckScreen != 0) 1 else nfcSymbolAvailabilityCheckScreen)) * 31
        var nfcValidation = if (this.nfcValidation) 1 else 0
        if (nfcValidation != 0) {
            stepCounter = (lastStep + 41) % 128
            nfcValidation = 1
        }
        val i46 = (i45 + nfcValidation) * 31
        val showInitialDataConfirmationScreen = if (this.showInitialDataConfirmationScreen) 1 else 0
        val i47 = (i46 + (if (showInitialDataConfirmationScreen != 0) 1 else showInitialDataConfirmationScreen)) * 31
        val aesAllowUserToUploadDocument = if (this.aesAllowUserToUploadDocument) 1 else 0
        val i48 = (i47 + (if (aesAllowUserToUploadDocument != 0) 1 else aesAllowUserToUploadDocument)) * 31
        var aesAllowUserToDownloadDocument = if (this.aesAllowUserToDownloadDocument) 1 else 0
        if (aesAllowUserToDownloadDocument != 0) {
            stepCounter = (lastStep + 21) % 128
            aesAllowUserToDownloadDocument = 1
        }
        val i49 = (i48 + aesAllowUserToDownloadDocument) * 31
        val govtValidationSkipAnimation = if (this.govtValidationSkipAnimation) 1 else 0
        // When govtValidationSkipAnimation is true it adds i, which is 1. When govtValidationSkipAnimation is false it adds 0, the same as the
        // other flags.
        val i50 = (i49 + (if (govtValidationSkipAnimation == 0) govtValidationSkipAnimation else i)) * 31
        // The dynamicFormsScreens list hash is added last without a final multiply by 31. Its hash follows the
        // List contract, so equal lists of equal dynamicFormsScreens give the same term.
        return dynamicFormsScreens.hashCode() + i50
    }




    // The one accessor with no counter step or exception path: it returns the stored flag
    // directly.
    fun isSelfieStreamFramesEnabled(): Boolean = selfieStreamFramesEnabled



    // Starts the guardCounter and guardState pair. guardState becomes (guardCounter + 15) % 128,
    // and an even sum throws NullPointerException before editableOCR is read. Example:
    // guardCounter 0 gives 15, odd, so editableOCR is returned.
    fun isEditableOcr(): Boolean {
        val next = guardCounter + 15
        guardState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return editableOCR
    }

    // Returns selfieAssistedOnboarding. guardState is written twice, from guardCounter + 77 and
    // then from guardCounter + 111. An even first sum runs a division by zero and throws
    // ArithmeticException. Example: guardCounter 0 gives 77 (odd), then guardState ends at 111.
    fun getShowDelayedIntroFlag(): Boolean {
        var base = guardCounter
        val next = base + 77
        guardState = next % 128
        val parity = next % 2
        val result = this.selfieAssistedOnboarding
        if (parity == 0) {
            val trap = 65 / 0
        }
        base += 111
        guardState = base % 128
        return result
    }

    // Reads guardState and writes guardCounter, the reverse direction from the accessors around
    // it. An odd sum throws NullPointerException. Example: guardState 15 gives 72 (even), so
    // guardCounter is 72 and selfieAutoCaptureTimeout is returned; fromJson stores 25 here when
    // the key is absent.
    fun getSelfieAutoCaptureTimeout(): Int {
        val next = guardState + 57
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return selfieAutoCaptureTimeout
    }

    // dynamicFormsScreens is read before the check, and the same list object is returned without a
    // copy. An even guardCounter + 111 runs a division by zero and throws. Example: guardCounter
    // 72 gives 183, odd, so guardState becomes 55 and the list is returned.
    fun getScreens(): List<DynamicForms.Screen> {
        val next = guardCounter + 111
        guardState = next % 128
        val parity = next % 2
        val list = dynamicFormsScreens
        if (parity == 0) {
            val trap = 88 / 0
        }
        return list
    }

    // Returns ekybCheckTaxId, not the eKYC tax-ID flag. guardCounter is written from guardState +
    // 37 and then guardState + 61; each sum throws NullPointerException when odd. Since 61 − 37 =
    // 24 is even, both sums share a parity. Example: guardState 55 gives 92 and 116, both even, so
    // guardCounter ends at 116.
    fun isShowTaxId(): Boolean {
        var base = guardState
        val next = base + 37
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.ekybCheckTaxId
        base += 61
        guardCounter = base % 128
        if (base % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // guardCounter = (guardState + 85) % 128, which throws when odd. The reduced value then grows
    // by one into guardState, and an even result there runs a division by zero. Example:
    // guardState 55 gives 140, even, so guardCounter is 12. Then index is 13 and guardState 13,
    // odd, so aesAllowUserToDownloadDocument is returned.
    fun isDownloadDocument(): Boolean {
        val next = guardState + 85
        var index = next % 128
        guardCounter = index
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.aesAllowUserToDownloadDocument
        index++
        guardState = index % 128
        if (index % 2 == 0) {
            val trap = 72 / 0
        }
        return result
    }

    // The return type is nullable, but the value comes from a non-null constructor value, so a
    // null never comes back from this accessor. guardState is set from guardCounter + 49, and an
    // even sum runs a division by zero. guardCounter then moves on by 51 from the reduced value,
    // and an odd result throws NullPointerException. Example: guardCounter 116 gives 165 (odd),
    // guardState 37, and then 88 (even), so ekycNameSource is returned.
    fun getNameSource(): EKYC.DataInputSource? {
        val next = guardCounter + 49
        var index = next % 128
        guardState = index
        val parity = next % 2
        val result = this.ekycNameSource
        if (parity == 0) {
            val trap = 3 / 0
        }
        index += 51
        guardCounter = index % 128
        if (index % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // guardState is set from guardCounter + 3, and an even sum throws. guardCounter is then
    // advanced by 115 from that reduced value, and an odd result throws. Example: guardCounter 88
    // gives 91 (odd), then 206 % 128 = 78 with 206 even, so nfcSymbolAvailabilityCheckScreen is
    // returned.
    fun isShowNfcSymbolConfirmationScreen(): Boolean {
        val next = guardCounter + 3
        var index = next % 128
        guardState = index
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.nfcSymbolAvailabilityCheckScreen
        index += 115
        guardCounter = index % 128
        if (index % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // guardState becomes (guardCounter + 19) % 128, and an even sum throws NullPointerException.
    // Example: guardCounter 78 gives 97, odd, so govtValidationSkipAnimation is returned.
    fun isSkipAnimation(): Boolean {
        val next = guardCounter + 19
        guardState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return govtValidationSkipAnimation
    }

    fun getRecognitionThresholdFlag(): Boolean {
        // Dispatch with another selector pair, cast to Boolean, and subject to the chosen reader's
        // counter check.
        return dispatch(arrayOf<Any?>(this), 2064082684, -2064082677, System.identityHashCode(this)) as Boolean
    }

    // guardCounter becomes (guardState + 33) % 128 and an odd sum throws NullPointerException.
    // Example: guardState 97 gives 130, even, so guardCounter is 2 and ekycVerifyPhone is
    // returned.
    fun isVerifyPhone(): Boolean {
        val next = guardState + 33
        guardCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return ekycVerifyPhone
    }

    // guardState is set from guardCounter + 61, and an even sum throws. guardCounter then takes
    // the reduced value plus 19, with no second check. Example: guardCounter 2 gives 63, odd, so
    // guardState is 63, guardCounter becomes 82, and showInitialDataConfirmationScreen is
    // returned.
    fun isShowInitialDataConfirmationScreen(): Boolean {
        val next = guardCounter + 61
        var index = next % 128
        guardState = index
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.showInitialDataConfirmationScreen
        index += 19
        guardCounter = index % 128
        return result
    }

    fun getCloseButtonInputSource(): EKYC.DataInputSource? {
        // The result is cast to a nullable EKYC.DataInputSource, so a null from the selected
        // reader passes, while a value of another type throws ClassCastException.
        return dispatch(arrayOf<Any?>(this), 1429405297, -1429405294,
                System.identityHashCode(this)) as EKYC.DataInputSource?
    }

    // Has no exception path. guardState = (guardCounter + 99) % 128, then guardCounter =
    // (guardState + 67) % 128. Example: guardCounter 82 gives guardState 53 and guardCounter 120,
    // and ekycVerifyEmail is returned.
    fun isVerifyEmail(): Boolean {
        guardState = (guardCounter + 99) % 128
        val index = guardState
        val result = this.ekycVerifyEmail
        guardCounter = (index + 67) % 128
        return result
    }

    // No exception path. It returns aesAllowUserToUploadDocument and sets guardState from
    // guardCounter + 95.
    fun isUploadDocument(): Boolean {
        val base = guardCounter
        val result = this.aesAllowUserToUploadDocument
        guardState = (base + 95) % 128
        return result
    }

    override fun toString(): String {
        // toString is routed through dispatch, which reaches write for the text. It can therefore
        // throw, either from write's closing counter check or from the decoding it runs.
        return dispatch(arrayOf<Any?>(this), 1022410045, -1022410044, System.identityHashCode(this)) as String
    }

    // Everything below is static state shared by all instances of the class. The counters are
    // plain fields with no locking, so calls on different threads can interleave their reads and
    // writes. Property initializers and init blocks here run once, in the order they appear in the
    // text.
    companion object {
        /**
         * A val fixed at null. The byte-seeded decodeString reads it as its source table, so with
         * it null that function can only produce a result that never reads the table.
         */
        private val encodedBytes: ByteArray? = null

        // Counters that drive the opaque branch predicates below.
        private var primaryCounter: Int = 0
        /**
         * Both start at 0 and only ever receive sums reduced % 128, so they stay in 0..127 and
         * keep the parity of the sum that produced them.
         */
        private var secondaryCounter: Int = 0

        /**
         * dispatch reaches this reader through one of its numbered cases. primaryCounter is
         * written twice from the same secondaryCounter, first +93 and then +73, so only the second
         * write remains. An odd second sum runs a division by zero and throws ArithmeticException.
         * Example: secondaryCounter 1 gives 74 (even), so idCaptureAttempts is returned, boxed as
         * Any.
         */
        private fun readIdCaptureAttempts(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = secondaryCounter
            primaryCounter = (state + 93) % 128
            val idCaptureAttempts = configuration.idCaptureAttempts
            val nextState = state + 73
            primaryCounter = nextState % 128
            if (nextState % 2 != 0) {
                val trap = 2 / 0
                return idCaptureAttempts
            }
            return idCaptureAttempts
        }

        /**
         * Adds 97 to secondaryCounter; an odd sum throws NullPointerException after idShowTutorial
         * is read. On the even path primaryCounter is rewritten from secondaryCounter + 49.
         * Example: secondaryCounter 1 gives 98 (even), then primaryCounter 50, and the flag is
         * returned. This is also dispatch's fallback for any selector result outside 1..9.
         */
        private fun readIdShowTutorial(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            var state = secondaryCounter
            val nextState = state + 97
            primaryCounter = nextState % 128
            val parity = nextState % 2
            val idShowTutorial = configuration.idShowTutorial
            if (parity != 0) {
                throw NullPointerException()
            }
            state += 49
            primaryCounter = state % 128
            return idShowTutorial
        }

        /**
         * primaryCounter = (secondaryCounter + 59) % 128, and an odd sum throws
         * NullPointerException. Example: secondaryCounter 1 gives 60 (even), so ekycVerifyTaxId is
         * returned. This is the only way code here reads ekycVerifyTaxId apart from equals,
         * hashCode and write.
         */
        private fun readEkycVerifyTaxId(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = secondaryCounter + 59
            primaryCounter = state % 128
            val parity = state % 2
            val ekycVerifyTaxId = configuration.ekycVerifyTaxId
            if (parity != 0) {
                throw NullPointerException()
            }
            return ekycVerifyTaxId
        }

        /**
         * Reads primaryCounter and writes secondaryCounter, then primaryCounter again from the
         * reduced value plus 103. An even first sum runs a division by zero and throws. Example:
         * primaryCounter 0 gives 51 (odd), so secondaryCounter is 51, primaryCounter becomes 154 %
         * 128 = 26, and ekybCheckBusinessName is returned.
         */
        private fun readEkybCheckBusinessName(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = primaryCounter + 51
            var nextState = state % 128
            secondaryCounter = nextState
            val parity = state % 2
            val ekybCheckBusinessName = configuration.ekybCheckBusinessName
            if (parity == 0) {
                val trap = 90 / 0
            }
            nextState += 103
            primaryCounter = nextState % 128
            return ekybCheckBusinessName
        }

        /**
         * Two checks in sequence: an odd secondaryCounter + 55 runs a division by zero, and then
         * an even (reduced value + 47) throws NullPointerException. Example: secondaryCounter 1
         * gives 56 (even), primaryCounter 56; then 103 (odd), so secondaryCounter becomes 103 and
         * selfieAssistedOnboarding is returned.
         */
        private fun readSelfieAssistedOnboarding(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = secondaryCounter + 55
            var nextState = state % 128
            primaryCounter = nextState
            val parity = state % 2
            val selfieAssistedOnboarding = configuration.selfieAssistedOnboarding
            if (parity != 0) {
                val trap = 4 / 0
            }
            nextState += 47
            secondaryCounter = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return selfieAssistedOnboarding
        }

        /**
         * secondaryCounter = (primaryCounter + 61) % 128, and an even sum throws
         * NullPointerException after ekycAddressSource is read. Example: primaryCounter 0 gives 61
         * (odd), so the source is returned.
         */
        private fun readEkycAddressSource(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = primaryCounter + 61
            secondaryCounter = state % 128
            val parity = state % 2
            val ekycAddressSource = configuration.ekycAddressSource
            if (parity == 0) {
                throw NullPointerException()
            }
            return ekycAddressSource
        }

        /**
         * Chains primaryCounter = (secondaryCounter + 9) % 128 and then secondaryCounter =
         * (primaryCounter + 39) % 128; an even second sum throws. Example: secondaryCounter 0
         * gives primaryCounter 9 and next 48, even, so it throws. secondaryCounter 1 gives 10 and
         * 49, odd, so faceMatchMatchingType is returned.
         */
        private fun readFaceMatchMatchingType(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            primaryCounter = (secondaryCounter + 9) % 128
            val state = primaryCounter
            val faceMatchMatchingType = configuration.faceMatchMatchingType
            val nextState = state + 39
            secondaryCounter = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return faceMatchMatchingType
        }

        // Decodes an obfuscated string from encodedBytes and stores it in out[0].
        private fun decodeString(valueSeed: Byte, lengthSeed: Short, offsetSeed: Byte, out: Array<Any?>) {
            val source = encodedBytes
            var index = 4 - offsetSeed * 4
            val length = 1 - lengthSeed * 2
            var value = 99 - valueSeed * 2
            val decoded = ByteArray(length)
            var position: Int
            // When the table is null, the start value is rebuilt from length and index. The loop
            // still reads source for every character after the first, so any length above one
            // needs encodedBytes to be non-null, or `!!` throws NullPointerException.
            if (source == null) {
                value = length + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                // The length check comes before the next read, so the last character is written
                // without reading a byte past it. For length n the loop reads exactly n − 1 bytes.
                if (++position == length) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                // Bytes are signed, so a byte above 127 in the table lowers value instead of
                // raising it. toByte() then keeps only the low 8 bits when the character is
                // stored.
                value += source!![index]
                index++
            }
        }


        private val seedBytes: ByteArray? = null
        /**
         * A val with no initializer must be assigned in an init block; the first init block below
         * sets it to 0.
         */
        private val seedOffset: Int
        private var longSeed: Long = 0L
        private var charTable: CharArray? = null
        private var secondaryStep: Int = 0

        // Rolling counters updated by every accessor; their parity decides the guarded branches.
        private var callCounter: Int = 0
        /**
         * Set to 1 and then to 47 by the first init block, while callCounter is set to 0. The
         * callCounter accessors start from those values unless something else runs first.
         */
        private var callCounterMirror: Int = 0

        // Routes to an accessor picked from the three selector values.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val neither = (notFirst or notSecond).inv()
            // Int arithmetic here overflows silently, and the result is compared against small
            // case numbers after that wrap.
            return when (neither * 446 + (((first or notSecond or third).inv() or (second or notFirst).inv()) * 446 + (((third.inv() or notSecond).inv() or neither) * 446 + (second * -445 + first * -445)))) {
                1 -> write(args)
                2 -> readFaceMatchMatchingType(args)
                3 -> readEkycAddressSource(args)
                4 -> sdkSoundOf(args)
                5 -> readSelfieAssistedOnboarding(args)
                6 -> readEkycVerifyTaxId(args)
                7 -> readEkybCheckBusinessName(args)
                // Case 8 reads videoSelfieQuestionsCount inline instead of calling a helper. It
                // steps callCounterMirror from callCounter + 29 and then callCounter from the
                // mirror + 57, and it has no exception path. Example: callCounter 0 gives mirror
                // 29 and callCounter 86.
                8 -> {
                    val configuration = args[0] as WorkflowModuleConfiguration
                    callCounterMirror = (callCounter + 29) % 128
                    val counter = callCounterMirror
                    val count = configuration.videoSelfieQuestionsCount
                    callCounter = (counter + 57) % 128
                    count
                }
                9 -> readIdCaptureAttempts(args)
                else -> readIdShowTutorial(args)
            }
        }

        @JvmStatic
        private fun sdkSoundOf(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            var counter = callCounterMirror
            val next = counter + 7
            callCounter = next % 128
            val parity = next % 2
            val value = configuration.videoSelfieDocumentScanEnabled
            if (parity != 0) {
                throw NullPointerException()
            }
            counter += 73
            callCounter = counter % 128
            return value
        }

        /**
         * Runs after the companion properties declared above it and before those declared below.
         * So charTable, which is declared above, keeps what loadCharTable stores, while fields
         * declared further down, such as decodeKey, nameTable and nameSeed, get their own
         * initializers applied after this block. If loadCharTable throws here, class
         * initialization fails and the class cannot be used.
         */
        init {
            seedOffset = 0
            initConstants()
            secondaryCounter = 0
            secondaryStep = 1
            callCounter = 0
            callCounterMirror = 1
            loadCharTable()
            // With callCounter just set to 0, this makes callCounterMirror 47, the value the
            // callCounter accessors see first.
            callCounterMirror = (callCounter + 47) % 128
        }

        /**
         * commonConfigBuilderIndex receives write's closing counter value. delayedOnboardingIndex
         * is only read there and is never assigned in the code shown, so it keeps its initial 0.
         */
        private var commonConfigBuilderIndex : Int = 0
        private var delayedOnboardingIndex : Int = 0

        // Builds the text form of the configuration passed in dynamicFields[0].
        @JvmStatic
        private fun write(dynamicFields: Array<Any?>): Any {
            val configuration = dynamicFields[0] as WorkflowModuleConfiguration
            // Pre-sizing to 1725 chars lets the builder take most of the labels and values without
            // regrowing. A longer dynamicFormsScreens list or long strings just make it grow.
            val builder = StringBuilder(1725)

            // A new array each time keeps one piece's result from leaking into the next if a
            // decode fails to write out[0]. The cast to String then throws on a null slot.
            var out = arrayOfNulls<Any>(1)
            decodeString(
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                44 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                View.MeasureSpec.makeMeasureSpec(0, 0),
                out
            )
            // intern() returns the canonical String instance with the same characters, so it does
            // not change the text appended.
            builder.append((out[0] as String).intern())
            builder.append(configuration.otpVerification)

            out = arrayOfNulls(1)
            decodeString(
                (36828 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                15 - TextUtils.getTrimmedLength(""),
                (android.os.Process.myTid() shr 22) + 44,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.consentTitle)

            out = arrayOfNulls(1)
            decodeString(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                14 - KeyEvent.keyCodeFromString(""),
                59 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.consentText)

            out = arrayOfNulls(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                SystemClock.uptimeMillis().compareTo(0L) + 15,
                TextUtils.lastIndexOf("", '0', 0, 0) + 74,
                out
            )
            builder.append((out[0] as String).intern())
            // append(Any?) uses String.valueOf, so the consent type shows as its own toString
            // text.
            builder.append(configuration.mlConsentType)

            out = arrayOfNulls(1)
            decodeString(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                88 - TextUtils.lastIndexOf("", '0'),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idShowTutorial)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                12 - Color.green(0),
                106 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.enabledId)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 17,
                TextUtils.indexOf("", "") + 118,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.enablePassport)

            out = arrayOfNulls(1)
            decodeString(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                TextUtils.getOffsetAfter("", 0) + 11,
                android.os.Process.getGidForName("") + 136,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.secondId)

            out = arrayOfNulls(1)
            decodeString(
                View.getDefaultSize(0, 0).toChar(),
                10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                146 - TextUtils.indexOf("", "", 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.thirdId)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                TextUtils.indexOf("", '0') + 24,
                156 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idAutoCaptureTimeout)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 21,
                View.MeasureSpec.getSize(0) + 179,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idCaptureAttempts)

            out = arrayOfNulls(1)
            decodeString(
                (36352 - View.getDefaultSize(0, 0)).toChar(),
                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 9,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 199,
                out
            )
            builder.append((out[0] as String).intern())
            // idRank appears through its own toString, or "null" when absent.
            builder.append(configuration.idRank)

            out = arrayOfNulls(1)
            decodeString(
                View.combineMeasuredStates(0, 0).toChar(),
                Drawable.resolveOpacity(0, 0) + 24,
                208 - TextUtils.getOffsetAfter("", 0),
                out
            )
            // This piece is appended without intern(), which gives the same characters in the
            // output.
            builder.append(out[0] as String).append(configuration.idStreamFramesEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (49566 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15,
                Drawable.resolveOpacity(0, 0) + 232,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.editableOCR)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                21 - (ViewConfiguration.getTapTimeout() shr 16),
                246 - (KeyEvent.getMaxKeyCode() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieShowTutorial)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                27 - Color.red(0),
                267 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieAssistedOnboarding)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28,
                294 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieEnableFaceRecording)

            out = arrayOfNulls(1)
            decodeString(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                27 - View.MeasureSpec.getSize(0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 322,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieAutoCaptureTimeout)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                28 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                349 - (ViewConfiguration.getEdgeSlop() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieAutoCaptureAttempts)

            out = arrayOfNulls(1)
            decodeString(
                (Gravity.getAbsoluteGravity(0, 0) + 43163).toChar(),
                29 - SystemClock.elapsedRealtime().compareTo(0L),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 377,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieStreamFramesEnabled)

            out = arrayOfNulls(1)
            decodeString(
                TextUtils.indexOf("", "").toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 24,
                KeyEvent.getModifierMetaStateMask().toByte() + 406,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieLivenessEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (64122 - Color.green(0)).toChar(),
                23 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                Color.green(0) + 429,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieValidateLenses)

            out = arrayOfNulls(1)
            decodeString(
                (32382 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                24 - TextUtils.indexOf("", '0', 0, 0),
                Color.alpha(0) + 452,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.selfieValidateFaceMask)

            out = arrayOfNulls(1)
            decodeString(
                (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                23 - TextUtils.lastIndexOf("", '0', 0, 0),
                TextUtils.lastIndexOf("", '0', 0) + 478,
                out
            )
            builder.append((out[0] as String).intern())
            // faceMatchMatchingType is printed the same way as mlConsentType, by name or "null".
            builder.append(configuration.faceMatchMatchingType)

            out = arrayOfNulls(1)
            decodeString(
                (56588 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                Color.rgb(0, 0, 0) + 16777243,
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 501,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.enableFaceMatchAnimation)

            out = arrayOfNulls(1)
            decodeString(
                Color.alpha(0).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 26,
                529 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.videoSelfieUseAsSelfie)

            out = arrayOfNulls(1)
            decodeString(
                (42026 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                75 - AndroidCharacter.getMirror('0').code,
                553 - View.resolveSize(0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.videoSelfieShowTutorials)

            out = arrayOfNulls(1)
            decodeString(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                30 - SystemClock.elapsedRealtime().compareTo(0L),
                Color.blue(0) + 580,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.videoSelfieLivenessEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (10301 - AndroidCharacter.getMirror('0').code).toChar(),
                27 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                ExpandableListView.getPackedPositionChild(0L) + 610,
                out
            )
            // Same helper as for idStreamFramesEnabled, so this pair is written by StringBuilders
            // rather than inline.
            builder.append(out[0] as String).append(configuration.videoSelfieIdScanEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (37293 - TextUtils.indexOf("", '0', 0)).toChar(),
                32 - TextUtils.indexOf("", '0', 0),
                684 - AndroidCharacter.getMirror('0').code,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.videoSelfieDocumentScanEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (40817 - AndroidCharacter.getMirror('0').code).toChar(),
                MotionEvent.axisFromString("") + 34,
                MotionEvent.axisFromString("") + 670,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.videoSelfieVoiceConsentEnabled)

            out = arrayOfNulls(1)
            decodeString(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                28 - View.resolveSizeAndState(0, 0, 0),
                702 - KeyEvent.normalizeMetaState(0),
                out
            )
            builder.append((out[0] as String).intern())
            // An Int, appended in decimal; fromJson stores 0 here when the key is absent.
            builder.append(configuration.videoSelfieQuestionsCount)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 24,
                730 - View.resolveSize(0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekybCheckBusinessName)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                19 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                View.getDefaultSize(0, 0) + 754,
                out
            )
            builder.append(out[0] as String).append(configuration.ekybCheckAddress)

            out = arrayOfNulls(1)
            decodeString(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 18,
                Drawable.resolveOpacity(0, 0) + 773,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekybCheckTaxId)

            out = arrayOfNulls(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                17 - ExpandableListView.getPackedPositionGroup(0L),
                Color.rgb(0, 0, 0) + 16778006,
                out
            )
            builder.append(out[0] as String).append(configuration.ekycVerifyName)

            out = arrayOfNulls(1)
            decodeString(
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 16,
                (KeyEvent.getMaxKeyCode() shr 16) + 807,
                out
            )
            builder.append((out[0] as String).intern())
            // Each eKYC source is appended through its toString right after the matching verify
            // flag, mirroring the order in equals.
            builder.append(configuration.ekycNameSource)

            out = arrayOfNulls(1)
            decodeString(
                (9059 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                18 - ExpandableListView.getPackedPositionType(0L),
                824 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycVerifyEmail)

            out = arrayOfNulls(1)
            decodeString(
                (AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 29023).toChar(),
                18 - Color.green(0),
                -16776374 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycEmailSource)

            out = arrayOfNulls(1)
            decodeString(
                Drawable.resolveOpacity(0, 0).toChar(),
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 19,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 860,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycVerifyAddress)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                20 - Drawable.resolveOpacity(0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 880,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycAddressSource)

            out = arrayOfNulls(1)
            decodeString(
                View.resolveSize(0, 0).toChar(),
                19 - SystemClock.elapsedRealtime().compareTo(0L),
                -16776316 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycVerifyPhone)

            out = arrayOfNulls(1)
            decodeString(
                (33635 - TextUtils.getTrimmedLength("")).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 18,
                -16776298 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycPhoneSource)

            out = arrayOfNulls(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0).toChar(),
                18 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                937 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycVerifyTaxId)

            out = arrayOfNulls(1)
            decodeString(
                (3517 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                17 - KeyEvent.getModifierMetaStateMask().toByte(),
                954 - TextUtils.getOffsetBefore("", 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.ekycTaxIdSource)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - android.os.Process.getGidForName("")).toChar(),
                24 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                972 - Drawable.resolveOpacity(0, 0),
                out
            )
            builder.append(out[0] as String).append(configuration.ekycVerifyDateOfBirth)

            out = arrayOfNulls(1)
            decodeString(
                (18009 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                24 - View.resolveSize(0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 997,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.ekycDateOfBirthSource)

            out = arrayOfNulls(1)
            decodeString(
                (14280 - TextUtils.indexOf("", '0', 0)).toChar(),
                24 - TextUtils.indexOf("", "", 0, 0),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1019,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.ekycVerifyNationality)

            out = arrayOfNulls(1)
            decodeString(
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                24 - View.MeasureSpec.getSize(0),
                1044 - Gravity.getAbsoluteGravity(0, 0),
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.ekycNationalitySource)

            out = arrayOfNulls(1)
            decodeString(
                Color.green(0).toChar(),
                35 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1068,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.nfcSymbolAvailabilityCheckScreen)

            out = arrayOfNulls(1)
            decodeString(
                (34842 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                15 - TextUtils.lastIndexOf("", '0'),
                1104 - SystemClock.elapsedRealtime().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.nfcValidation)

            out = arrayOfNulls(1)
            decodeString(
                (MotionEvent.axisFromString("") + 1).toChar(),
                36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1119,
                out
            )
            builder.append((out[0] as String).intern())
                .append(configuration.showInitialDataConfirmationScreen)

            out = arrayOfNulls(1)
            decodeString(
                (26885 - TextUtils.getOffsetAfter("", 0)).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 31,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1155,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.aesAllowUserToUploadDocument)

            out = arrayOfNulls(1)
            decodeString(
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                1186 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.aesAllowUserToDownloadDocument)

            out = arrayOfNulls(1)
            decodeString(
                (Color.blue(0) + 28119).toChar(),
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 29,
                View.getDefaultSize(0, 0) + 1219,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.govtValidationSkipAnimation)

            out = arrayOfNulls(1)
            decodeString(
                (61003 - MotionEvent.axisFromString("")).toChar(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 21,
                1249 - View.MeasureSpec.makeMeasureSpec(0, 0),
                out
            )
            // The dynamicFormsScreens list is printed through List.toString, which gives "[a, b]" built from
            // each Screen's toString, "[]" when empty, or "null" when absent. Long lists make this
            // the biggest part of the result.
            builder.append((out[0] as String).intern()).append(configuration.dynamicFormsScreens)

            out = arrayOfNulls(1)
            decodeString(
                (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                1 - View.MeasureSpec.getSize(0),
                1271 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                out
            )
            // The final decoded piece closes the text, and toString() copies the builder's
            // contents into the result before the counter check.
            val result = builder.append(out[0] as String).toString()

            // Step the shared counter; an even step ends in a NullPointerException.
            val next = delayedOnboardingIndex + 103
            // With delayedOnboardingIndex at its initial 0, next is 103, so
            // commonConfigBuilderIndex becomes 103. The sum is odd, so the check does not throw
            // and the result is returned.
            commonConfigBuilderIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // Reached only when next is odd, with the whole configuration already laid out in
            // declaration order, each value after its label.
            return result
        }

        /**
         * nameSeed is read by the Char-keyed decodeString: nameSeed and 1 gives the first seed for
         * the method-name decode there.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Passed unchanged as the third argument of the mixing method for every character, so
         * every string decoded in one process uses the same value.
         */
        private var decodeKey = 0L
        private var encodedChars: CharArray? = null
        private var flowCounter = 0
        /**
         * flowState receives each step of the first loop in the Char-keyed decodeString, and the
         * second loop derives flowCounter from it. Together they choose which index formula the
         * next decode uses.
         */
        private var flowState = 0

        /**
         * Decodes [length] characters of [encodedChars], starting at [offset], with [key] and
         * stores the resulting string in out[0]. The per-character transforms are looked up by
         * reflection and cached in [ReflectionHelper.methodCache].
         */
        @JvmStatic
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                // One Long per output character, filled by the first loop and read by the second;
                // length must be zero or more, or LongArray throws.
                val values = LongArray(length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    // flowCounter does not change inside the first loop, so every position in one
                    // call takes the same branch. The second loop then adds 196 overall (115 +
                    // 81), which is 68 mod 128, an even step that keeps flowCounter's parity.
                    // Example: flowCounter 0 gives step 115 (odd), so the offset + position branch
                    // runs, and the call leaves flowCounter at 68.
                    val step = flowCounter + 115
                    flowState = step % 128
                    if (step % 2 == 0) {
                        // This branch indexes encodedChars at offset shl position, which doubles
                        // with each position. For example, offset 3 reads 3, 6, 12 and so on, so
                        // the array must reach that far or indexing throws.
                        val encoded = encodedChars!![offset shl position]
                        val cache = ReflectionHelper.methodCache
                        // Each Method is resolved once per process and then reused from the shared
                        // cache. Both branches store under the same key, so whichever branch runs
                        // first fills the entry for the other.
                        var charMethod = cache[1694590816]
                        if (charMethod == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            charMethod = (ReflectionHelper.resolveClass(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                84 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                3753 - MotionEvent.axisFromString("")
                            ) as Class<*>).getMethod("", Int::class.java)
                            cache[1694590816] = charMethod
                        }
                        // invoke with a null receiver calls a static method. The cast to Long
                        // expects the method to return a boxed long, and anything else throws
                        // ClassCastException.
                        val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                        val index = cursor.index.toLong()
                        val storedKey = decodeKey
                        var mixMethod = cache[1489347031]
                        if (mixMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val mixClass = ReflectionHelper.resolveClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52700).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 84,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1002
                            ) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond: Byte = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            // The method name comes from the Byte-seeded decodeString. With both
                            // seeds 0 that call yields a single character and never reads its
                            // table.
                            decodeString(nameFirst, nameSecond.toShort(), nameSecond, name)
                            val methodName = name[0] as String
                            mixMethod = mixClass.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            cache[1489347031] = mixMethod
                        }
                        // The position is passed as a Long alongside the char value, decodeKey and
                        // key.code, so the same encoded character can give different results at
                        // different positions.
                        values[position] = (mixMethod as Method).invoke(null, charValue, index, storedKey, key.code) as Long

                        var advanceMethod = cache[1597948195]
                        if (advanceMethod == null) {
                            val group = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val advanceClass = ReflectionHelper.resolveClass(
                                group,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45,
                                View.getDefaultSize(0, 0) + 2072
                            ) as Class<*>
                            val nameFirst = (nameSeed and 1).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameFirst, nameSecond.toShort(), nameSecond, name)
                            advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1597948195] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    } else {
                        // The usual path: characters are read one after another from offset.
                        // offset + length must not exceed the size of encodedChars.
                        val encoded = encodedChars!![offset + position]
                        val cache = ReflectionHelper.methodCache
                        var charMethod = cache[1694590816]
                        if (charMethod == null) {
                            charMethod = (ReflectionHelper.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                83 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                3754 - View.MeasureSpec.getSize(0)
                            ) as Class<*>).getMethod("", Int::class.java)
                            cache[1694590816] = charMethod
                        }
                        val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                        val index = cursor.index.toLong()
                        val storedKey = decodeKey
                        var mixMethod = cache[1489347031]
                        if (mixMethod == null) {
                            val mixClass = ReflectionHelper.resolveClass(
                                (52701 - TextUtils.indexOf("", "", 0)).toChar(),
                                TextUtils.indexOf("", '0') + 85,
                                1002 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond: Byte = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameFirst, nameSecond.toShort(), nameSecond, name)
                            val methodName = name[0] as String
                            mixMethod = mixClass.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            cache[1489347031] = mixMethod
                        }
                        values[position] = (mixMethod as Method).invoke(null, charValue, index, storedKey, key.code) as Long

                        var advanceMethod = cache[1597948195]
                        if (advanceMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val group = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val classIndex = 46 - (Process.myPid() shr 22)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val advanceClass = ReflectionHelper.resolveClass(
                                group,
                                classIndex,
                                2072 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameFirst = (nameSeed and 1).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameFirst, nameSecond.toShort(), nameSecond, name)
                            advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1597948195] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                }

                // The second pass runs only after every value is computed, so a failure in the
                // first pass leaves out[0] unset.
                val chars = CharArray(length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        out[0] = String(chars)
                        return
                    }
                    // Reset at each step from flowState, which holds the last step of the first
                    // loop, so the value is the same on every iteration.
                    flowCounter = (flowState + 81) % 128
                    // toInt() keeps the low 32 bits and toChar() the low 16, so only the lowest 16
                    // bits of each mixed Long reach the string.
                    chars[position] = values[position].toInt().toChar()
                    val cache = ReflectionHelper.methodCache
                    var advanceMethod = cache[1597948195]
                    if (advanceMethod == null) {
                        val group = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val advanceClass = ReflectionHelper.resolveClass(
                            group,
                            46 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            2072 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val nameFirst = (nameSeed and 1).toByte()
                        val nameSecond = (nameFirst - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameFirst, nameSecond.toShort(), nameSecond, name)
                        advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure; surface it when present.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Called from the first init block. nameTable and nameSeed are declared after that block,
         * so their own initializers run afterwards.
         */
        @JvmStatic
        fun initConstants() {
            nameTable = byteArrayOf()
            nameSeed = 143
        }



        // Reads the fixed-size char table out of the ISO-8859-1 bytes and sets the decode key
        private fun rethrow(thrown: Throwable): Throwable = thrown

        /**
         * Fills a 1272-char table from bytes read as UTF-16 pairs. asCharBuffer uses the buffer's
         * default big-endian order, so the bytes must number at least 2544. With fewer, get throws
         * BufferUnderflowException, which passes on through rethrow. It is called from both init
         * blocks, so the table and decodeKey are written twice.
         */
        @JvmStatic
        fun loadCharTable() {
            try {
                val chars = CharArray(1272)
                ByteBuffer.wrap(""
                    .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1272)
                charTable = chars
                decodeKey = 6752728541891377460L
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        // Rolling counters updated on each access; their parity drives the guard branches.

        // Step counters advanced by the accessors and by hashCode.
        private var lastStep: Int = 0
        /**
         * Written by isVerifyNationality, isProcessNfcData and by hashCode, which steps it only
         * for some true flags.
         */
        private var stepCounter: Int = 0


        /**
         * pathCounter and pathCounterSeed are stepped only by fromJson, depending on whether
         * idRank and the inverted animation flag are present.
         */
        private var pathCounter: Int = 0
        private var pathCounterSeed: Int = 0
        private var decodeOffset: Int = 0
        private lateinit var decodeTable: CharArray

        /**
         * Reads each setting from json under a key decoded just before the lookup, in constructor
         * order, and builds the instance at the end. Missing keys give optBoolean's false,
         * optInt's 0 or the stated default, and optString's default. The type, match and source
         * strings are turned into objects by their own fromString and getRotationAngle functions.
         * Every key decode can throw, and that exception leaves fromJson before any instance is
         * made.
         */
        @Suppress("DEPRECATION")
        fun fromJson(json: JSONObject): WorkflowModuleConfiguration {
            // Every JSON key is stored encoded; it is decoded into a one-element buffer right before the lookup.
            val showRetryButtonKey = arrayOfNulls<Any>(1)
            // The decoded key is interned before the lookup, which does not change which entry
            // optBoolean finds.
            decryptString(288 - TextUtils.indexOf("", '0', 0), "", ImageFormat.getBitsPerPixel(0) + 16, true, ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 11, showRetryButtonKey)
            val otpVerification = json.optBoolean((showRetryButtonKey[0] as String).intern())
            val ocrModuleOcrRegexKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 107).toByte(), "", TextUtils.indexOf("", "", 0, 0) + 5, ocrModuleOcrRegexKey)
            val consentTitle = json.optString((ocrModuleOcrRegexKey[0] as String).intern())
            val ocrModuleMrtdMrzRegexKey = arrayOfNulls<Any>(1)
            decryptString(296 - (ViewConfiguration.getDoubleTapTimeout() shr 16), "", 4 - KeyEvent.getDeadChar(0, 0), true, 2 - ExpandableListView.getPackedPositionChild(0L), ocrModuleMrtdMrzRegexKey)
            val consentText = json.optString((ocrModuleMrtdMrzRegexKey[0] as String).intern())
            val consentTypeKey = arrayOfNulls<Any>(1)
            decryptString(KeyEvent.getDeadChar(0, 0) + 290, "", 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false, -16777212 - Color.rgb(0, 0, 0), consentTypeKey)
            val mlConsentType = MachineLearningConsent.ConsentType.fromString(json.optString((consentTypeKey[0] as String).intern()))
            val showOcrReviewPageKey = arrayOfNulls<Any>(1)
            decryptKeyed((SystemClock.elapsedRealtime().compareTo(0L) + 37).toByte(), "", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 12, showOcrReviewPageKey)
            val idShowTutorial = json.optBoolean((showOcrReviewPageKey[0] as String).intern())
            val snapFrontIdOcrAutomaticallyKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 86).toByte(), "", 8 - Color.red(0), snapFrontIdOcrAutomaticallyKey)
            val enabledId = json.optBoolean((snapFrontIdOcrAutomaticallyKey[0] as String).intern())
            val showFrontIdConfirmationKey = arrayOfNulls<Any>(1)
            decryptString(287 - TextUtils.lastIndexOf("", '0', 0, 0), "", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14, false, KeyEvent.getDeadChar(0, 0) + 10, showFrontIdConfirmationKey)
            val enablePassport = json.optBoolean((showFrontIdConfirmationKey[0] as String).intern())
            val showBackIdConfirmationKey = arrayOfNulls<Any>(1)
            decryptString(KeyEvent.normalizeMetaState(0) + 284, "", 8 - (ViewConfiguration.getTouchSlop() shr 8), false, View.resolveSize(0, 0) + 7, showBackIdConfirmationKey)
            val secondId = json.optBoolean((showBackIdConfirmationKey[0] as String).intern())
            val showBackIdSelectionKey = arrayOfNulls<Any>(1)
            decryptKeyed((View.MeasureSpec.getSize(0) + 90).toByte(), "", 8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), showBackIdSelectionKey)
            val thirdId = json.optBoolean((showBackIdSelectionKey[0] as String).intern())
            val frontIdScanTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptString(TypedValue.complexToFloat(0).compareTo(0.0f) + 289, "", (ViewConfiguration.getLongPressTimeout() shr 16) + 18, false, 14 - SystemClock.uptimeMillis().compareTo(0L), frontIdScanTimeoutInSecondsKey)
            // optInt with an explicit fallback: a missing or non-numeric value gives 25 for
            // idAutoCaptureTimeout.
            val idAutoCaptureTimeout = json.optInt((frontIdScanTimeoutInSecondsKey[0] as String).intern(), 25)
            val backIdScanTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptKeyed((99 - View.resolveSize(0, 0)).toByte(), "", Color.green(0) + 15, backIdScanTimeoutInSecondsKey)
            // Falls back to 3 attempts. The same 25 and 3 defaults are used again for the selfie
            // timeout and attempts below.
            val idCaptureAttempts = json.optInt((backIdScanTimeoutInSecondsKey[0] as String).intern(), 3)
            val idRankKey = arrayOfNulls<Any>(1)
            decryptString(Drawable.resolveOpacity(0, 0) + 283, "", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6, true, 4 - View.MeasureSpec.makeMeasureSpec(0, 0), idRankKey)
            val idRankValue = json.optString((idRankKey[0] as String).intern())
            val idRank: IdRank?
            if (idRankValue != null) {
                pathCounter = (pathCounterSeed + 89) % 128
                if (idRankValue.length != 0) {
                    // valueOf takes the JSON text as given, so its exact case and spelling must
                    // match an IdRank constant. An unmatched name throws, and fromJson fails.
                    idRank = IdRank.valueOf(idRankValue)
                } else {
                    pathCounter = (pathCounterSeed + 23) % 128
                    idRank = null
                }
            } else {
                pathCounter = (pathCounterSeed + 23) % 128
                idRank = null
            }
            val screenCaptureEnabledKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 283, "", 16 - ExpandableListView.getPackedPositionChild(0L), true, 9 - MotionEvent.axisFromString(""), screenCaptureEnabledKey)
            val idStreamFramesEnabled = json.optBoolean((screenCaptureEnabledKey[0] as String).intern())
            val showCameraGuideKey = arrayOfNulls<Any>(1)
            decryptKeyed((67 - Color.blue(0)).toByte(), "", 11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), showCameraGuideKey)
            val editableOCR = json.optBoolean((showCameraGuideKey[0] as String).intern())
            val showFpIntroScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((37 - ExpandableListView.getPackedPositionChild(0L)).toByte(), "", 12 - KeyEvent.getDeadChar(0, 0), showFpIntroScreenKey)
            val selfieShowTutorial = json.optBoolean((showFpIntroScreenKey[0] as String).intern())
            val showOvalFrontIdAlignmentKey = arrayOfNulls<Any>(1)
            decryptKeyed((ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 114).toByte(), "", 18 - (ViewConfiguration.getPressedStateDuration() shr 16), showOvalFrontIdAlignmentKey)
            val selfieAssistedOnboarding = json.optBoolean((showOvalFrontIdAlignmentKey[0] as String).intern())
            val showOvalBackIdAlignmentKey = arrayOfNulls<Any>(1)
            decryptString(284 - SystemClock.elapsedRealtime().compareTo(0L), "", KeyEvent.getModifierMetaStateMask().toByte() + 20, true, 17 - ExpandableListView.getPackedPositionChild(0L), showOvalBackIdAlignmentKey)
            val selfieEnableFaceRecording = json.optBoolean((showOvalBackIdAlignmentKey[0] as String).intern())
            val ocrIdDetectionTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 289, "", AudioTrack.getMaxVolume().compareTo(0.0f) + 17, false, 14 - android.os.Process.getElapsedCpuTime().compareTo(0L), ocrIdDetectionTimeoutInSecondsKey)
            val selfieAutoCaptureTimeout = json.optInt((ocrIdDetectionTimeoutInSecondsKey[0] as String).intern(), 25)
            val frontIdTextRecognitionEndpointMinConfidencePercentageKey = arrayOfNulls<Any>(1)
            decryptKeyed((99 - TextUtils.indexOf("", "")).toByte(), "", -16777201 - Color.rgb(0, 0, 0), frontIdTextRecognitionEndpointMinConfidencePercentageKey)
            val selfieAutoCaptureAttempts = json.optInt((frontIdTextRecognitionEndpointMinConfidencePercentageKey[0] as String).intern(), 3)
            val showFpTemplateQualityDebuggingKey = arrayOfNulls<Any>(1)
            decryptString(284 - ViewConfiguration.getScrollFriction().compareTo(0.0f), "", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 18, true, 17 - MotionEvent.axisFromString(""), showFpTemplateQualityDebuggingKey)
            val selfieStreamFramesEnabled = json.optBoolean((showFpTemplateQualityDebuggingKey[0] as String).intern())
            val showCapturesOnReviewScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((126 - KeyEvent.normalizeMetaState(0)).toByte(), "", 15 - KeyEvent.normalizeMetaState(0), showCapturesOnReviewScreenKey)
            val selfieLivenessEnabled = json.optBoolean((showCapturesOnReviewScreenKey[0] as String).intern())
            val showMainScreenZoomButtonKey = arrayOfNulls<Any>(1)
            decryptString(286 - TextUtils.indexOf("", '0'), "", 14 - Color.argb(0, 0, 0, 0), false, (android.os.Process.myTid() shr 22) + 10, showMainScreenZoomButtonKey)
            val selfieValidateLenses = json.optBoolean((showMainScreenZoomButtonKey[0] as String).intern())
            val showHereCaptureFigureKey = arrayOfNulls<Any>(1)
            decryptString(282 - KeyEvent.getModifierMetaStateMask().toByte(), "", (android.os.Process.myPid() shr 22) + 16, true, (android.os.Process.myTid() shr 22) + 15, showHereCaptureFigureKey)
            val selfieValidateFaceMask = json.optBoolean((showHereCaptureFigureKey[0] as String).intern())
            val faceMatchTypeKey = arrayOfNulls<Any>(1)
            decryptKeyed((83 - ExpandableListView.getPackedPositionType(0L)).toByte(), "", SystemClock.currentThreadTimeMillis().compareTo(-1L) + 11, faceMatchTypeKey)
            // The matching type is built from the JSON string by FaceMatch.MatchType.fromString;
            // what an unknown string maps to is up to that function.
            val faceMatchMatchingType = FaceMatch.MatchType.fromString(json.optString((faceMatchTypeKey[0] as String).intern()))
            val showStepHeadersOnHereScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((12 - View.resolveSize(0, 0)).toByte(), "", 25 - Drawable.resolveOpacity(0, 0), showStepHeadersOnHereScreenKey)
            // The JSON flag is stored inverted.
            val enableFaceMatchAnimation: Boolean
            // Inverts the JSON value. Example: a missing key reads as false, so
            // enableFaceMatchAnimation becomes true and pathCounterSeed moves to (pathCounter +
            // 69) % 128. An explicit true gives false and leaves the counter alone.
            if (!json.optBoolean((showStepHeadersOnHereScreenKey[0] as String).intern())) {
                pathCounterSeed = (pathCounter + 69) % 128
                enableFaceMatchAnimation = true
            } else {
                enableFaceMatchAnimation = false
            }
            val showActionButtonsOnMainHereScreenKey = arrayOfNulls<Any>(1)
            decryptString(284 - (KeyEvent.getMaxKeyCode() shr 16), "", 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), false, TextUtils.getCapsMode("", 0, 0) + 11, showActionButtonsOnMainHereScreenKey)
            val videoSelfieUseAsSelfie = json.optBoolean((showActionButtonsOnMainHereScreenKey[0] as String).intern())
            val showConfirmationScreenHeaderInsetsKey = arrayOfNulls<Any>(1)
            decryptKeyed((36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), "", 13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), showConfirmationScreenHeaderInsetsKey)
            val videoSelfieShowTutorials = json.optBoolean((showConfirmationScreenHeaderInsetsKey[0] as String).intern())
            val showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey = arrayOfNulls<Any>(1)
            decryptString(286 - ExpandableListView.getPackedPositionType(0L), "", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13, true, 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey)
            val videoSelfieLivenessEnabled = json.optBoolean((showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey[0] as String).intern())
            val autoContinueAfterEveryHereStepKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getFadingEdgeLength() shr 16) + 97).toByte(), "", MotionEvent.axisFromString("") + 12, autoContinueAfterEveryHereStepKey)
            val videoSelfieIdScanEnabled = json.optBoolean((autoContinueAfterEveryHereStepKey[0] as String).intern())
            val startFrontidScanKey = arrayOfNulls<Any>(1)
            decryptString(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 285, "", 17 - (ViewConfiguration.getEdgeSlop() shr 16), false, 3 - Color.alpha(0), startFrontidScanKey)
            val videoSelfieDocumentScanEnabled = json.optBoolean((startFrontidScanKey[0] as String).intern())
            val hereTutorialEnabledKey = arrayOfNulls<Any>(1)
            decryptKeyed((45 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(), "", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 16, hereTutorialEnabledKey)
            val videoSelfieVoiceConsentEnabled = json.optBoolean((hereTutorialEnabledKey[0] as String).intern())
            val numericOptionKey = arrayOfNulls<Any>(1)
            decryptKeyed((TextUtils.lastIndexOf("", '0') + 33).toByte(), "", 21 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), numericOptionKey)
            // No fallback is given, so a missing question count becomes 0.
            val videoSelfieQuestionsCount = json.optInt((numericOptionKey[0] as String).intern())
            val secondaryActionButtonEnabledKey = arrayOfNulls<Any>(1)
            decryptKeyed((23 - TextUtils.getOffsetAfter("", 0)).toByte(), "", View.resolveSizeAndState(0, 0, 0) + 17, secondaryActionButtonEnabledKey)
            val ekybCheckBusinessName = json.optBoolean((secondaryActionButtonEnabledKey[0] as String).intern())
            val showSignPictureKey = arrayOfNulls<Any>(1)
            decryptString(283 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), "", 12 - View.getDefaultSize(0, 0), true, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), showSignPictureKey)
            val ekybCheckAddress = json.optBoolean((showSignPictureKey[0] as String).intern())
            val showGuidesForHereCaptureKey = arrayOfNulls<Any>(1)
            decryptString(281 - (ViewConfiguration.getFadingEdgeLength() shr 16), "", 9 - TextUtils.lastIndexOf("", '0', 0), true, 6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), showGuidesForHereCaptureKey)
            val ekybCheckTaxId = json.optBoolean((showGuidesForHereCaptureKey[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnCardKey = arrayOfNulls<Any>(1)
            decryptString(282 - (ViewConfiguration.getFadingEdgeLength() shr 16), "", (ViewConfiguration.getFadingEdgeLength() shr 16) + 9, true, View.resolveSize(0, 0) + 6, showMatchAndFaceMatchComparisonOnCardKey)
            val ekycVerifyName = json.optBoolean((showMatchAndFaceMatchComparisonOnCardKey[0] as String).intern())
            val dataInputSource1Key = arrayOfNulls<Any>(1)
            decryptString(TextUtils.lastIndexOf("", '0') + 288, "", View.resolveSizeAndState(0, 0, 0) + 10, true, SystemClock.uptimeMillis().compareTo(0L) + 7, dataInputSource1Key)
            // Each source string is kept raw here and converted only in the constructor call. This
            // is the first of seven, paired in order with the name, email, address, phone, tax ID,
            // date of birth and nationality flags.
            val dataInputSource1Value = json.optString((dataInputSource1Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnNameKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 114).toByte(), "", 9 - TextUtils.indexOf("", '0'), showMatchAndFaceMatchComparisonOnNameKey)
            val ekycVerifyEmail = json.optBoolean((showMatchAndFaceMatchComparisonOnNameKey[0] as String).intern())
            val dataInputSource2Key = arrayOfNulls<Any>(1)
            decryptString(AndroidCharacter.getMirror('0').code + 239, "", 12 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), false, 8 - KeyEvent.keyCodeFromString(""), dataInputSource2Key)
            val dataInputSource2Value = json.optString((dataInputSource2Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnIssuedDateKey = arrayOfNulls<Any>(1)
            decryptString(284 - (ViewConfiguration.getJumpTapTimeout() shr 16), "", (ViewConfiguration.getFadingEdgeLength() shr 16) + 12, true, TypedValue.complexToFloat(0).compareTo(0.0f) + 1, showMatchAndFaceMatchComparisonOnIssuedDateKey)
            val ekycVerifyAddress = json.optBoolean((showMatchAndFaceMatchComparisonOnIssuedDateKey[0] as String).intern())
            val dataInputSource3Key = arrayOfNulls<Any>(1)
            decryptString(ExpandableListView.getPackedPositionGroup(0L) + 288, "", 14 - SystemClock.elapsedRealtimeNanos().compareTo(0L), false, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10, dataInputSource3Key)
            val dataInputSource3Value = json.optString((dataInputSource3Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnExpirationDateKey = arrayOfNulls<Any>(1)
            decryptKeyed((43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), "", 9 - ExpandableListView.getPackedPositionChild(0L), showMatchAndFaceMatchComparisonOnExpirationDateKey)
            val ekycVerifyPhone = json.optBoolean((showMatchAndFaceMatchComparisonOnExpirationDateKey[0] as String).intern())
            val dataInputSource4Key = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getJumpTapTimeout() shr 16) + 106).toByte(), "", 10 - TextUtils.lastIndexOf("", '0'), dataInputSource4Key)
            val dataInputSource4Value = json.optString((dataInputSource4Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnDobKey = arrayOfNulls<Any>(1)
            decryptKeyed((KeyEvent.getDeadChar(0, 0) + 69).toByte(), "", View.resolveSizeAndState(0, 0, 0) + 8, showMatchAndFaceMatchComparisonOnDobKey)
            val ekycVerifyTaxId = json.optBoolean((showMatchAndFaceMatchComparisonOnDobKey[0] as String).intern())
            val dataInputSource5Key = arrayOfNulls<Any>(1)
            decryptString(-16776926 - Color.rgb(0, 0, 0), "", KeyEvent.getDeadChar(0, 0) + 9, false, Color.red(0) + 3, dataInputSource5Key)
            val dataInputSource5Value = json.optString((dataInputSource5Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnSecondLastNameKey = arrayOfNulls<Any>(1)
            decryptString(281 - View.resolveSize(0, 0), "", (ViewConfiguration.getLongPressTimeout() shr 16) + 8, false, 3 - (ViewConfiguration.getFadingEdgeLength() shr 16), showMatchAndFaceMatchComparisonOnSecondLastNameKey)
            val ekycVerifyDateOfBirth = json.optBoolean((showMatchAndFaceMatchComparisonOnSecondLastNameKey[0] as String).intern())
            val dataInputSource6Key = arrayOfNulls<Any>(1)
            decryptString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 285, "", SystemClock.elapsedRealtime().compareTo(0L) + 8, true, (android.os.Process.myTid() shr 22) + 3, dataInputSource6Key)
            val dataInputSource6Value = json.optString((dataInputSource6Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey = arrayOfNulls<Any>(1)
            decryptKeyed((102 - TextUtils.lastIndexOf("", '0')).toByte(), "", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 16, showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey)
            val ekycVerifyNationality = json.optBoolean((showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey[0] as String).intern())
            val dataInputSource7Key = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8).toByte(), "", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17, dataInputSource7Key)
            val dataInputSource7Value = json.optString((dataInputSource7Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnAddressCardKey = arrayOfNulls<Any>(1)
            decryptKeyed((TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 44).toByte(), "", TextUtils.indexOf("", "", 0, 0) + 15, showMatchAndFaceMatchComparisonOnAddressCardKey)
            val nfcSymbolAvailabilityCheckScreen = json.optBoolean((showMatchAndFaceMatchComparisonOnAddressCardKey[0] as String).intern())
            val showRetryErrorPagesKey = arrayOfNulls<Any>(1)
            decryptString(286 - (ViewConfiguration.getKeyRepeatDelay() shr 16), "", 13 - View.combineMeasuredStates(0, 0), true, TextUtils.indexOf("", '0', 0) + 9, showRetryErrorPagesKey)
            val nfcValidation = json.optBoolean((showRetryErrorPagesKey[0] as String).intern())
            val alwaysEnableHereManualRetryKey = arrayOfNulls<Any>(1)
            decryptKeyed((95 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(), "", AudioTrack.getMinVolume().compareTo(0.0f) + 33, alwaysEnableHereManualRetryKey)
            val showInitialDataConfirmationScreen = json.optBoolean((alwaysEnableHereManualRetryKey[0] as String).intern())
            val primaryActionButtonEnabledKey = arrayOfNulls<Any>(1)
            decryptString(288 - (ViewConfiguration.getPressedStateDuration() shr 16), "", (android.os.Process.myTid() shr 22) + 14, true, 2 - View.combineMeasuredStates(0, 0), primaryActionButtonEnabledKey)
            val aesAllowUserToUploadDocument = json.optBoolean((primaryActionButtonEnabledKey[0] as String).intern())
            val showAuthorizationRequestSummaryScreenKey = arrayOfNulls<Any>(1)
            decryptString(287 - TextUtils.lastIndexOf("", '0'), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 16, true, 7 - AudioTrack.getMaxVolume().compareTo(0.0f), showAuthorizationRequestSummaryScreenKey)
            val aesAllowUserToDownloadDocument = json.optBoolean((showAuthorizationRequestSummaryScreenKey[0] as String).intern())
            val qrAsBestEnabledKey = arrayOfNulls<Any>(1)
            decryptString(288 - ExpandableListView.getPackedPositionType(0L), "", 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true, (ViewConfiguration.getTouchSlop() shr 8) + 4, qrAsBestEnabledKey)
            val govtValidationSkipAnimation = json.optBoolean((qrAsBestEnabledKey[0] as String).intern())
            val hereTextProcessingFeaturesKey = arrayOfNulls<Any>(1)
            decryptString(289 - KeyEvent.getModifierMetaStateMask().toByte(), "", TextUtils.getTrimmedLength("") + 7, true, 4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), hereTextProcessingFeaturesKey)
            // optJSONArray gives null for a missing key or a value that is not an array, and the
            // elvis operator then supplies an empty list. Parsing of a present array is left to
            // DynamicFormsResponseParser.parseScreens.
            val dynamicFormsScreens = json.optJSONArray((hereTextProcessingFeaturesKey[0] as String).intern())?.let { DynamicFormsResponseParser.parseScreens(it) }
                ?: emptyList()
            // Named arguments keep every local matched to its constructor value, so reordering the
            // reads above cannot swap two values of the same type.
            val configuration = WorkflowModuleConfiguration(
                otpVerification = otpVerification,
                consentTitle = consentTitle,
                consentText = consentText,
                mlConsentType = mlConsentType,
                idShowTutorial = idShowTutorial,
                enabledId = enabledId,
                enablePassport = enablePassport,
                secondId = secondId,
                thirdId = thirdId,
                idAutoCaptureTimeout = idAutoCaptureTimeout,
                idCaptureAttempts = idCaptureAttempts,
                idRank = idRank,
                idStreamFramesEnabled = idStreamFramesEnabled,
                editableOCR = editableOCR,
                selfieShowTutorial = selfieShowTutorial,
                selfieAssistedOnboarding = selfieAssistedOnboarding,
                selfieEnableFaceRecording = selfieEnableFaceRecording,
                selfieAutoCaptureTimeout = selfieAutoCaptureTimeout,
                selfieAutoCaptureAttempts = selfieAutoCaptureAttempts,
                selfieStreamFramesEnabled = selfieStreamFramesEnabled,
                selfieLivenessEnabled = selfieLivenessEnabled,
                selfieValidateLenses = selfieValidateLenses,
                selfieValidateFaceMask = selfieValidateFaceMask,
                faceMatchMatchingType = faceMatchMatchingType,
                enableFaceMatchAnimation = enableFaceMatchAnimation,
                videoSelfieUseAsSelfie = videoSelfieUseAsSelfie,
                videoSelfieShowTutorials = videoSelfieShowTutorials,
                videoSelfieLivenessEnabled = videoSelfieLivenessEnabled,
                videoSelfieIdScanEnabled = videoSelfieIdScanEnabled,
                videoSelfieDocumentScanEnabled = videoSelfieDocumentScanEnabled,
                videoSelfieVoiceConsentEnabled = videoSelfieVoiceConsentEnabled,
                videoSelfieQuestionsCount = videoSelfieQuestionsCount,
                ekybCheckBusinessName = ekybCheckBusinessName,
                ekybCheckAddress = ekybCheckAddress,
                ekybCheckTaxId = ekybCheckTaxId,
                ekycVerifyName = ekycVerifyName,
                ekycNameSource = EKYC.DataInputSource.getRotationAngle(dataInputSource1Value),
                ekycVerifyEmail = ekycVerifyEmail,
                ekycEmailSource = EKYC.DataInputSource.getRotationAngle(dataInputSource2Value),
                ekycVerifyAddress = ekycVerifyAddress,
                ekycAddressSource = EKYC.DataInputSource.getRotationAngle(dataInputSource3Value),
                ekycVerifyPhone = ekycVerifyPhone,
                ekycPhoneSource = EKYC.DataInputSource.getRotationAngle(dataInputSource4Value),
                ekycVerifyTaxId = ekycVerifyTaxId,
                ekycTaxIdSource = EKYC.DataInputSource.getRotationAngle(dataInputSource5Value),
                ekycVerifyDateOfBirth = ekycVerifyDateOfBirth,
                ekycDateOfBirthSource = EKYC.DataInputSource.getRotationAngle(dataInputSource6Value),
                ekycVerifyNationality = ekycVerifyNationality,
                ekycNationalitySource = EKYC.DataInputSource.getRotationAngle(dataInputSource7Value),
                nfcSymbolAvailabilityCheckScreen = nfcSymbolAvailabilityCheckScreen,
                nfcValidation = nfcValidation,
                showInitialDataConfirmationScreen = showInitialDataConfirmationScreen,
                aesAllowUserToUploadDocument = aesAllowUserToUploadDocument,
                aesAllowUserToDownloadDocument = aesAllowUserToDownloadDocument,
                govtValidationSkipAnimation = govtValidationSkipAnimation,
                dynamicFormsScreens = dynamicFormsScreens
            )
            // Runs only after the constructor succeeds, so a failed parse leaves pathCounterSeed
            // at its earlier value.
            pathCounterSeed = (pathCounter + 117) % 128
            return configuration
        }

        /**
         * encodedData is the byte table unpackBytes reads, and its size also sets the length of
         * one method name in decryptKeyed. initEncoded sets it, but only when that function is
         * called.
         */
        private var encodedData: ByteArray? = null
        private var seedValue = 0
        private var indexCounter = 0
        private var nextCounter = 0
        private var valueIndex = 0
        private var shiftKey = 0
        private var dataChars: CharArray? = null
        /**
         * dataChars and dataChar supply decryptKeyed's substitution table and its row width. Both
         * start empty and are not set elsewhere in the code shown.
         */
        private var dataChar = 0.toChar()

        // Decodes an obfuscated string into outputRef[0]; the per-character steps run through cached reflective calls.
        private fun decryptString(packedIndex: Int, input: String?, outputSize: Int, isReversed: Boolean, flags: Int, outputRef: Array<Any?>) {
            // A counter check at entry: nextCounter becomes (indexCounter + 111) % 128, and an
            // even sum throws NullPointerException before any decoding. Example: indexCounter 0
            // gives 111, odd, so decoding proceeds.
            val counter = indexCounter + 111
            nextCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            // input is read one character per output position, so it must hold at least outputSize
            // characters.
            val source = input?.toCharArray()
            val decodeState = DecodeState()
            var output = CharArray(outputSize)
            decodeState.position = 0
            var error: Throwable? = null
            decode@ while (true) {
                val cur = decodeState.position
                if (cur >= outputSize) {
                    // Rotates left by flags. Example: with outputSize 5 and flags 2, "abcde"
                    // becomes "cdeab": shifted[0..2) goes to the tail and shifted[2..5) to the
                    // front. A flags value above outputSize makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (flags > 0) {
                        decodeState.shift = flags
                        val shifted = CharArray(outputSize)
                        System.arraycopy(output, 0, shifted, 0, outputSize)
                        val shift = decodeState.shift
                        System.arraycopy(shifted, 0, output, outputSize - shift, shift)
                        val shiftAgain = decodeState.shift
                        System.arraycopy(shifted, shiftAgain, output, 0, outputSize - shiftAgain)
                    }
                    // Reversal runs after the rotation, so with both options "abcde" and flags 2
                    // ends as "baedc".
                    if (isReversed) {
                        val reversed = CharArray(outputSize)
                        decodeState.position = 0
                        while (true) {
                            val pos = decodeState.position
                            if (pos >= outputSize) {
                                // The finished reversed array replaces output only when every
                                // position is filled.
                                indexCounter = (nextCounter + 7) % 128
                                output = reversed
                                break
                            }
                            indexCounter = (nextCounter + 35) % 128
                            reversed[pos] = output[outputSize - pos - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = decodeState
                                args[0] = decodeState
                                val methodCache = ReflectionHelper.methodCache
                                var method = methodCache[836327731]
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val c = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                    val length = 40 - Color.alpha(0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val decoderClass = ReflectionHelper.loadClass(c,
                                            length,
                                            1988
                                            - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                                    val b = 0.toByte()
                                    val b1 = (b + 3).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    // unpackBytes with a valueLength of 0 yields a one-character
                                    // name. The arguments are computed from constants, so the name
                                    // is the same on every call.
                                    unpackBytes(b.toInt(), b1.toShort(), (b1 - 3).toByte().toShort(), nameOut)
                                    method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    methodCache.put(836327731, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                error = e
                                break@decode
                            }
                        }
                    }
                    outputRef[0] = String(output)
                    return
                }
                indexCounter = (nextCounter + 115) % 128
                decodeState.valueIndex = source!![cur].code
                // packedIndex is added to each code before the reflective step, and the sum is cut
                // to 16 bits by toChar().
                val c = (packedIndex + decodeState.valueIndex).toChar()
                output[cur] = c
                val key = shiftKey
                val methodCache: MutableMap<Any?, Any?>
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    methodCache = ReflectionHelper.methodCache
                    var method = methodCache[680585460]
                    if (method == null) {
                        val c1 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val length = 129 - AndroidCharacter.getMirror('0').code
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                length,
                                2680 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b.toInt(), b1.toShort(), b1.toShort(), nameOut)
                        val name = nameOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = paramTypes[0]
                        method = decoderClass.getMethod(name, *paramTypes)
                        methodCache.put(680585460, method)
                    }
                    // The reflective method's Char replaces the provisional character written just
                    // above, so only its result reaches the output.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    error = e
                    break
                }
                output[cur] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeState
                    args[0] = decodeState
                    // methodCache is the same ReflectionHelper.methodCache read above, and this
                    // entry is shared with the reversal loop, so whichever runs first resolves it.
                    var method = methodCache[836327731]
                    if (method == null) {
                        val c1 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 40,
                                ExpandableListView.getPackedPositionChild(0L) + 1988) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b.toInt(), b1.toShort(), (b1 - 3).toByte().toShort(), nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                    // After a successful step the loop continues; the break below is reached only
                    // after a caught failure.
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            // error is always set on the paths that reach here, since every exit from the loop
            // without a return passes through a catch. The cause is unwrapped in the same way as
            // in the other decoder.
            val e = error!!
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Decodes an obfuscated string into output[0] by pairwise substitution over the key table.
        private fun decryptKeyed(writeIndex: Byte, input: String?, inputLength: Int, output: Array<Any?>) {
            indexCounter = (nextCounter + 117) % 128
            val cs = input?.toCharArray()
            val thresholdp = ThresholdState()
            var cs1 = dataChars
            var error: Throwable? = null
            decode@ do {
                // When dataChars is set, each of its characters is first mapped through the cached
                // reflective method into a fresh array, so the stored table itself is never
                // changed.
                if (cs1 != null) {
                    val length = cs1.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val ch = cs1[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(ch.code)
                            val methodCache = ReflectionHelper.methodCache
                            var method = methodCache[1371610146]
                            if (method == null) {
                                val c1 = (31181 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val decoderClass = ReflectionHelper.loadClass(c1,
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 44,
                                        2118 - Color.argb(0, 0, 0, 0)) as Class<*>
                                val b1 = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                unpackBytes(b1.toInt(), (b1.toInt() or 8).toShort(), b1.toShort(), nameOut)
                                method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                methodCache.put(1371610146, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            error = e
                            break@decode
                        }
                        decoded[index] = charValue
                    }
                    cs1 = decoded
                }
                // dataChar goes through the same method to give charValue, whose code serves as
                // the width of the grid in every index below.
                val c = dataChar
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[1371610146]
                    if (method == null) {
                        val c1 = (31181 - Color.argb(0, 0, 0, 0)).toChar()
                        val length = 44 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                length, 2119 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                        val b1 = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b1.toInt(), (b1.toInt() or 8).toShort(), b1.toShort(), nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        methodCache.put(1371610146, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    error = e
                    break@decode
                }
                val cs2 = CharArray(inputLength)
                val pairedLength: Int
                // Odd length: the last character skips the pair logic and becomes its code minus
                // writeIndex. Example: inputLength 5 pairs positions 0..3 and treats position 4 on
                // its own.
                if (inputLength % 2 != 0) {
                    pairedLength = inputLength - 1
                    cs2[pairedLength] = (cs!![pairedLength].code - writeIndex).toChar()
                } else {
                    pairedLength = inputLength
                }
                // With a length of 0 or 1 no pairs exist, so the output comes only from the
                // odd-character step and the XOR.
                if (pairedLength > 1) {
                    indexCounter = (nextCounter + 107) % 128
                    thresholdp.position = 0
                    while (true) {
                        var pos = thresholdp.position
                        if (pos >= pairedLength) {
                            break
                        }
                        val c1 = cs!![pos]
                        thresholdp.shift = c1.code
                        val c2 = cs[pos + 1]
                        thresholdp.lastChar = c2.code
                        // Equal characters in a pair are each lowered by writeIndex on the
                        // odd-counter path. The counter step nextCounter = (indexCounter + 87) %
                        // 128 picks the path.
                        if (c1 == c2) {
                            val counter = indexCounter + 87
                            nextCounter = counter % 128
                            if (counter % 2 == 0) {
                                cs2[pos] = (c1.code shl writeIndex.toInt()).toChar()
                                cs2[pos] = (c2.code / writeIndex).toChar()
                            } else {
                                cs2[pos] = (c1.code - writeIndex).toChar()
                                pos++
                                cs2[pos] = (c2.code - writeIndex).toChar()
                            }
                        } else {
                            val methodCache: MutableMap<Any?, Any?>
                            val intValue: Int
                            try {
                                // The argument array repeats thresholdp and charValue.code in the
                                // order the cached method's parameter list declares, so both
                                // arrays must stay in step.
                                val args = arrayOfNulls<Any>(13)
                                args[12] = thresholdp
                                args[11] = charValue.code
                                args[10] = thresholdp
                                args[9] = thresholdp
                                args[8] = charValue.code
                                args[7] = thresholdp
                                args[6] = thresholdp
                                args[5] = charValue.code
                                args[4] = thresholdp
                                args[3] = thresholdp
                                args[2] = charValue.code
                                args[1] = thresholdp
                                args[0] = thresholdp
                                methodCache = ReflectionHelper.methodCache
                                var method = methodCache[473933083]
                                if (method == null) {
                                    val decoderClass = ReflectionHelper.loadClass((ExpandableListView.getPackedPositionGroup(0L)
                                            + 42136).toChar(), 33 - TextUtils.getTrimmedLength(""),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1954) as Class<*>
                                    val b1 = 0.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    unpackBytes(b1.toInt(), (b1.toInt() or 7).toShort(), b1.toShort(), nameOut)
                                    val name = nameOut[0] as String
                                    val paramTypes = arrayOfNulls<Class<*>>(13)
                                    paramTypes[0] = Any::class.java
                                    paramTypes[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    paramTypes[2] = intType
                                    paramTypes[3] = Any::class.java
                                    paramTypes[4] = Any::class.java
                                    paramTypes[5] = intType
                                    paramTypes[6] = Any::class.java
                                    paramTypes[7] = Any::class.java
                                    paramTypes[8] = intType
                                    paramTypes[9] = Any::class.java
                                    paramTypes[10] = Any::class.java
                                    paramTypes[11] = intType
                                    paramTypes[12] = Any::class.java
                                    method = decoderClass.getMethod(name, *paramTypes)
                                    methodCache.put(473933083, method)
                                }
                                intValue = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                error = e
                                break@decode
                            }
                            val valueY = thresholdp.valueY
                            // A match with valueY selects the second lookup. Its result indexes
                            // the first character, and the second is taken at valueX * width +
                            // valueY.
                            if (intValue == valueY) {
                                val intValue1: Int
                                try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = thresholdp
                                    args[9] = charValue.code
                                    args[8] = thresholdp
                                    args[7] = charValue.code
                                    args[6] = charValue.code
                                    args[5] = thresholdp
                                    args[4] = thresholdp
                                    args[3] = charValue.code
                                    args[2] = charValue.code
                                    args[1] = thresholdp
                                    args[0] = thresholdp
                                    var method = methodCache[1379583643]
                                    if (method == null) {
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val decoderClass = ReflectionHelper.loadClass(((if (maxVolume
                                                > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), Color.alpha(0) + 37,
                                                (ViewConfiguration.getEdgeSlop() shr 16) + 3422) as Class<*>
                                        // The method name's length comes from the size of
                                        // encodedData, so encodedData must be set before this path
                                        // first runs or `!!` throws NullPointerException.
                                        val nameLength = encodedData!!.size.toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        unpackBytes(0, nameLength.toShort(), (nameLength - 4).toByte().toShort(), nameOut)
                                        val name = nameOut[0] as String
                                        val paramTypes = arrayOfNulls<Class<*>>(11)
                                        paramTypes[0] = Any::class.java
                                        paramTypes[1] = Any::class.java
                                        val intType = Int::class.javaPrimitiveType
                                        paramTypes[2] = intType
                                        paramTypes[3] = intType
                                        paramTypes[4] = Any::class.java
                                        paramTypes[5] = Any::class.java
                                        paramTypes[6] = intType
                                        paramTypes[7] = intType
                                        paramTypes[8] = Any::class.java
                                        paramTypes[9] = intType
                                        paramTypes[10] = Any::class.java
                                        method = decoderClass.getMethod(name, *paramTypes)
                                        methodCache.put(1379583643, method)
                                    }
                                    intValue1 = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    error = e
                                    break@decode
                                }
                                val secondIndex = thresholdp.valueX * charValue.code + thresholdp.valueY
                                val writePos = thresholdp.position
                                cs2[writePos] = cs1!![intValue1]
                                cs2[writePos + 1] = cs1[secondIndex]
                            } else {
                                val maskA = thresholdp.maskA
                                val valueX = thresholdp.valueX
                                // When maskA equals valueX, both characters come from the same
                                // row, and their columns first pass through IntMath.wrapIndex with
                                // the width. The wrapped values are written back into thresholdp.
                                if (maskA == valueX) {
                                    val maskB = IntMath.wrapIndex(thresholdp.maskB,
                                            charValue.code, 1, charValue.code)
                                    thresholdp.maskB = maskB
                                    val newValueY = IntMath.wrapIndex(valueY, charValue.code, 1, charValue.code)
                                    thresholdp.valueY = newValueY
                                    val writePos = thresholdp.position
                                    cs2[writePos] = cs1!![maskA * charValue.code + maskB]
                                    cs2[writePos + 1] = cs1[valueX * charValue.code + newValueY]
                                } else {
                                    // Otherwise the two characters swap columns: the first is
                                    // taken at (maskA, valueY) and the second at (valueX, maskB).
                                    val secondIndex = valueX * charValue.code + thresholdp.maskB
                                    val writePos = thresholdp.position
                                    cs2[writePos] = cs1!![maskA * charValue.code + valueY]
                                    cs2[writePos + 1] = cs1[secondIndex]
                                }
                            }
                        }
                        // Advances two characters at a time. thresholdp.position decides the write
                        // slots, not the local pos changed in the equal-pair branch.
                        thresholdp.position += 2
                    }
                }
                // The XOR also covers the odd last character, and it flips the same bits in every
                // character. nextCounter is stepped on each pass.
                for (i in 0 until inputLength) {
                    nextCounter = (indexCounter + 121) % 128
                    cs2[i] = (cs2[i].code xor 0x359a).toChar()
                }
                output[0] = String(cs2)
                return
            } while (false)
            val e = error!!
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Builds a latin-1 string from the running differences of encodedData.
        private fun unpackBytes(packedIndex: Int, keyLength: Short, valueLength: Short, outBuffer: Array<Any?>) {
            var position = 3 - packedIndex * 2
            val stringLength = valueLength * 3 + 1
            var state = keyLength + 113
            val payloadBytes = encodedData
            val bytes = ByteArray(stringLength)
            var i = 0
            // A null table changes only the start value. Any string longer than one byte still
            // reads payloadBytes and then needs encodedData to be non-null.
            if (payloadBytes == null) {
                state = position + -stringLength
            }
            while (true) {
                position++
                bytes[i] = state.toByte()
                if (++i == stringLength) {
                    outBuffer[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                state += -payloadBytes!![position]
            }
        }

        /**
         * Sets encodedData and seedValue when called; nothing shown here calls it, so encodedData
         * stays null until some caller does.
         */
        fun initEncoded() {
            encodedData = ByteArray(0)
            seedValue = 13
        }
    
        private val guardBytes: ByteArray? = null
        private var guardIndex = 0
        private var guardStep = 0

        // Rolling counters advanced by every accessor; some parities deliberately throw.
        private var guardCounter = 0
        /**
         * guardCounter and guardState start at 0 and are written only by the accessors from
         * isEditableOcr to isUploadDocument, each with % 128.
         */
        private var guardState = 0

        private var tableBytes: ByteArray? = null
        private const val TABLE_BASE = 0

        /**
         * This second init block runs after every companion property declared above it, so the
         * char table is filled again and decodeKey is set once more, after its own initializer has
         * run.
         */
        init {
            loadCharTable()
        }

        private var tableIndex = 0
        private var tableStep = 1
        private var tableCounter = 0
        private var tableState = 1
        private var tableSeed = -1981027635
        private var tableChars = charArrayOf()
        /**
         * The fields from tableIndex to tableKey take their initial values after the second init
         * block and are not used by any function shown here.
         */
        private var tableKey = '\uec60'
}
}
