package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

class WorkflowModuleConfiguration {

    private val enabled: Boolean
    private val displayLabel: String
    private val secondaryLabel: String
    private val consentType: MachineLearningConsent.ConsentType
    private val firstToggle: Boolean
    private val secondToggle: Boolean
    private val thirdToggle: Boolean
    private val fourthToggle: Boolean
    private val fifthToggle: Boolean
    private val firstCount: Int
    private val secondCount: Int
    private val idRank: IdRank
    private val sixthToggle: Boolean
    private val seventhToggle: Boolean
    private val eighthToggle: Boolean
    private val ninthToggle: Boolean
    private val tenthToggle: Boolean
    private val thirdCount: Int
    private val fourthCount: Int
    private val eleventhToggle: Boolean
    private val twelfthToggle: Boolean
    private val thirteenthToggle: Boolean
    private val fourteenthToggle: Boolean
    private val matchType: FaceMatch.MatchType
    private val fifteenthToggle: Boolean
    private val sixteenthToggle: Boolean
    private val seventeenthToggle: Boolean
    private val eighteenthToggle: Boolean
    private val nineteenthToggle: Boolean
    private val sdkSound: Boolean
    private val twentiethToggle: Boolean
    private val fifthCount: Int
    private val twentyFirstToggle: Boolean
    private val twentySecondToggle: Boolean
    private val twentyThirdToggle: Boolean
    private val firstInputEnabled: Boolean
    private val firstInputSource: EKYC.DataInputSource
    private val secondInputEnabled: Boolean
    private val secondInputSource: EKYC.DataInputSource
    private val thirdInputEnabled: Boolean
    private val thirdInputSource: EKYC.DataInputSource
    private val fourthInputEnabled: Boolean
    private val fourthInputSource: EKYC.DataInputSource
    private val fifthInputEnabled: Boolean
    private val fifthInputSource: EKYC.DataInputSource
    private val sixthInputEnabled: Boolean
    private val sixthInputSource: EKYC.DataInputSource
    private val seventhInputEnabled: Boolean
    private val seventhInputSource: EKYC.DataInputSource
    private val twentyFourthToggle: Boolean
    private val twentyFifthToggle: Boolean
    private val twentySixthToggle: Boolean
    private val twentySeventhToggle: Boolean
    private val twentyEighthToggle: Boolean
    private val twentyNinthToggle: Boolean
    private val screens: List<DynamicForms.Screen>

    fun getDisplayLabel(): String {
        // The sum is odd whenever callCounterMirror is even; for example, 0 + 65 = 65, which
        // throws before the label is read.
        val next = callCounterMirror + 65
        var counter = next % 128
        callCounter = counter
        // The check runs before displayLabel is read, so a throwing call leaves callCounter
        // updated but callCounterMirror unchanged.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val label = displayLabel
        counter += 37
        callCounterMirror = counter % 128
        return label
    }

    fun isEnabled(): Boolean {
        val next = callCounter + 29
        callCounterMirror = next % 128
        val parity = next % 2
        val value = enabled
        // When the sum is even, the integer division by zero throws ArithmeticException after the
        // field is read but before it is returned.
        if (parity == 0) {
            val quotient = 53 / 0
        }
        return value
    }

    fun getThirdToggle(): Boolean {
        val counter = callCounter
        val value = thirdToggle
        val next = counter + 37
        callCounterMirror = next % 128
        // thirdToggle is read before the check, so only the counter update survives a throwing
        // call.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getConsentType(): MachineLearningConsent.ConsentType {
        // Both counters are updated before the parity check, so a throwing call still shifts the
        // shared state.
        callCounter = (callCounterMirror + 109) % 128
        val counter = callCounter
        val type = consentType
        val next = counter + 117
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    fun getIdRank(): IdRank {
        // This is the only accessor shown with no parity guard; it always returns idRank and moves
        // both counters.
        callCounter = (callCounterMirror + 17) % 128
        val counter = callCounter
        val rank = idRank
        callCounterMirror = (counter + 105) % 128
        return rank
    }

    fun getSecondToggle(): Boolean {
        val next = callCounter + 47
        callCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return secondToggle
    }

    fun getFirstCount(): Int {
        var counter = callCounterMirror
        val next = counter + 65
        callCounter = next % 128
        // Two separate guards apply here: an odd first sum throws NullPointerException, and an odd
        // second sum divides by zero.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val count = firstCount
        // This adds 81 to the original callCounterMirror rather than to next, so callCounter is
        // overwritten twice within one call.
        counter += 81
        callCounter = counter % 128
        if (counter % 2 != 0) {
            val quotient = 68 / 0
        }
        return count
    }

    fun getSecondaryLabel(): String {
        val counter = callCounter
        val label = secondaryLabel
        val next = counter + 81
        callCounterMirror = next % 128
        // An even sum makes the division by zero throw, so the secondary label is only returned
        // when counter + 81 is odd.
        if (next % 2 == 0) {
            val quotient = 71 / 0
        }
        return label
    }

    companion object {

        private val seedBytes: ByteArray? = null
        private val seedOffset: Int
        private var longSeed: Long = 0L
        private var charTable: CharArray? = null
        private var secondaryCounter: Int = 0
        private var secondaryStep: Int = 0

        // Rolling counters updated by every accessor; their parity decides the guarded branches.
        private var callCounter: Int = 0
        private var callCounterMirror: Int = 0

        // Routes to an accessor picked from the three selector values.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val neither = (notFirst or notSecond).inv()
            // The selector expression is evaluated once and compared against 1 to 10, and any
            // result outside 1 to 9 falls to metadataGetOf, so changing any coefficient changes
            // which accessor every existing caller reaches.
            return when (neither * 446 + (((first or notSecond or third).inv() or (second or notFirst).inv()) * 446 + (((third.inv() or notSecond).inv() or neither) * 446 + (second * -445 + first * -445)))) {
                1 -> spoofGetOf(args)
                2 -> stepBackEndGetOf(args)
                3 -> spoofSetPlainOf(args)
                4 -> sdkSoundOf(args)
                5 -> exitBackgroundOf(args)
                6 -> limit2Of(args)
                7 -> metadataParamsOf(args)
                8 -> {
                    // Expects args[0] to be a WorkflowModuleConfiguration; any other value throws
                    // ClassCastException before a counter moves.
                    val configuration = args[0] as WorkflowModuleConfiguration
                    // Advances both counters by 29 and then 57, giving 86 per call modulo 128, so
                    // later parity checks in other accessors depend on this branch having run.
                    callCounterMirror = (callCounter + 29) % 128
                    val counter = callCounterMirror
                    val count = configuration.fifthCount
                    callCounter = (counter + 57) % 128
                    count
                }
                9 -> configEntryOf(args)
                else -> metadataGetOf(args)
            }
        }

        @JvmStatic
        private fun sdkSoundOf(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            // The value is read after the parity is computed, and the method throws when counter +
            // 7 is odd, for example when callCounterMirror is 0.
            var counter = callCounterMirror
            val next = counter + 7
            callCounter = next % 128
            val parity = next % 2
            val value = configuration.sdkSound
            if (parity != 0) {
                throw NullPointerException()
            }
            counter += 73
            callCounter = counter % 128
            return value
        }

        init {
            seedOffset = 0
            // initStatics runs before the counters are set, so anything it writes to them is
            // overwritten by the assignments that follow.
            initStatics()
            secondaryCounter = 0
            secondaryStep = 1
            callCounter = 0
            callCounterMirror = 1
            initTables()
            // This uses whatever callCounter holds after initTables, so it must stay after that
            // call.
            callCounterMirror = (callCounter + 47) % 128
        }
    }
}
