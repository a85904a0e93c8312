package com.telrofen.welcome_sdk.data.remote.beans;
import com.telrofen.welcome_sdk.modules.DynamicForms;
import com.telrofen.welcome_sdk.modules.EKYC;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;

/**
 * Holds the per-module workflow settings as private, read-only values; they are reached through
 * the companion's reader functions rather than getters.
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

    fun isFlagEnabled(): Boolean {
        // Passes this instance as args[0], which is the shape every reader below casts back from;
        // its identity hash goes along with the two fixed keys.
        return dispatch(arrayOf<Any?>(this), 1582416235, -1582416235, System.identityHashCode(this)) as Boolean
    }

    companion object {
        private val encodedBytes: ByteArray? = null

        // Counters that drive the opaque branch predicates below.
        private var primaryCounter: Int = 0
        /**
         * Both counters are always kept in 0..127 by the "% 128" on each update, and their parity
         * decides which branch a reader takes.
         */
        private var secondaryCounter: Int = 0

        /**
         * Each reader expects args[0] to be a WorkflowModuleConfiguration; any other value fails
         * the cast with ClassCastException before a counter changes.
         */
        private fun readIdCaptureAttempts(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = secondaryCounter
            primaryCounter = (state + 93) % 128
            val idCaptureAttempts = configuration.idCaptureAttempts
            val nextState = state + 73
            primaryCounter = nextState % 128
            // When nextState is odd, the integer division by zero throws ArithmeticException, so
            // the value is returned only on the even path.
            if (nextState % 2 != 0) {
                val trap = 2 / 0
                return idCaptureAttempts
            }
            return idCaptureAttempts
        }

        private fun readIdShowTutorial(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            var state = secondaryCounter
            val nextState = state + 97
            primaryCounter = nextState % 128
            val parity = nextState % 2
            val idShowTutorial = configuration.idShowTutorial
            // The field is read before this check, but an odd sum throws and nothing is returned;
            // primaryCounter was already updated.
            if (parity != 0) {
                throw NullPointerException()
            }
            state += 49
            primaryCounter = state % 128
            return idShowTutorial
        }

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

        private fun readEkybCheckBusinessName(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            // Unlike most readers, this one starts from primaryCounter and writes secondaryCounter
            // first, so calling readers in a different order changes later outcomes.
            val state = primaryCounter + 51
            var nextState = state % 128
            secondaryCounter = nextState
            val parity = state % 2
            val ekybCheckBusinessName = configuration.ekybCheckBusinessName
            // Here an even sum hits the division by zero and throws ArithmeticException, which is
            // the opposite parity from the readers above.
            if (parity == 0) {
                val trap = 90 / 0
            }
            nextState += 103
            primaryCounter = nextState % 128
            return ekybCheckBusinessName
        }

        private fun readSelfieAssistedOnboarding(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = secondaryCounter + 55
            var nextState = state % 128
            primaryCounter = nextState
            val parity = state % 2
            val selfieAssistedOnboarding = configuration.selfieAssistedOnboarding
            // Two checks with opposite rules follow: an odd first sum throws ArithmeticException,
            // and an even second sum throws NullPointerException. The value comes back only when
            // both pass.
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

        private fun readEkycAddressSource(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = primaryCounter + 61
            secondaryCounter = state % 128
            val parity = state % 2
            val ekycAddressSource = configuration.ekycAddressSource
            // An even sum throws, and secondaryCounter stays updated after the throw.
            if (parity == 0) {
                throw NullPointerException()
            }
            return ekycAddressSource
        }

        private fun readFaceMatchMatchingType(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            // primaryCounter is set before its value is reused, so state already holds the reduced
            // sum, for example secondaryCounter 120 gives 1.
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
            // The start offset grows by 4 per unit of offsetSeed, for example offsetSeed -2 gives
            // 12.
            var index = 4 - offsetSeed * 4
            // lengthSeed must be zero or negative to get a positive size, for example lengthSeed
            // -3 gives 7. A positive seed makes the array size negative and throws
            // NegativeArraySizeException.
            val length = 1 - lengthSeed * 2
            var value = 99 - valueSeed * 2
            val decoded = ByteArray(length)
            var position: Int
            if (source == null) {
                value = length + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each output byte is the running sum so far, cut to 8 bits, and each later step
                // adds the next source byte to it.
                decoded[position] = value.toByte()
                if (++position == length) {
                    // Builds the string with the high byte set to 0, so each byte becomes one char
                    // in the range 0..255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                value += source!![index]
                index++
            }
        }
    }
}
