/*
 * Records the user's biometric consent choice through the repository and reports the outcome once
 * on the biometric consent bus. submitConsent runs the repository call on the io scheduler and
 * handles the reply on the main thread; handleConsentResponse and handleError each map it to
 * exactly one published result and then close the screen. The companion object rebuilds the two
 * log messages at run time from key tables, using 16-round Feistel-style block decoding. Its round
 * and step methods are found by reflection and kept in ClassResolver's shared method cache.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotGiven
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotReceived
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Presenter for Biometric Consent screen.
 */
class BiometricConsentPresenter(private val repository: IncodeWelcomeRepository,
                                private val view: BiometricConsentContract.View)
  : BaseModulePresenter(view), BiometricConsentContract.Presenter {

  /**
   * Holds the consent subscription so that onDestroy can cancel a request still in flight and no
   * result is delivered after the screen is gone.
   */
  private val disposables = CompositeDisposable()

  /**
   * Disposing makes this CompositeDisposable reject any later add, so submitConsent has no effect
   * after this call.
   */
  override fun onDestroy() {
    disposables.dispose()
  }

  /**
   * Uses subscribeOn to send the network call to the io pool and observeOn to run both callbacks
   * on the main thread, where the view may be touched. isSigned is captured so the success
   * callback knows which result to publish.
   */
  override fun submitConsent(isSigned: Boolean, consentId: String) {
    disposables.add(repository.addConsent(isSigned,
                                        consentId)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe({ responseSuccess -> handleConsentResponse(responseSuccess, isSigned) },
                                     this::handleError))
  }

  /**
   * Picks the result from two inputs: a successful reply with isSigned true gives SUCCESS, a
   * successful reply with isSigned false gives USER_CANCELLED, and a reply that is not successful
   * gives ERROR whatever the user chose.
   */
  private fun handleConsentResponse(responseSuccess: ResponseSuccess, isSigned: Boolean) {
    if (responseSuccess.isSuccess()) {
      if (isSigned) {
        publishSuccessResult()
      } else {
        publishUserCancelledResult()
      }
    } else {
      // The length argument works out to 61, because TextUtils.indexOf on an empty string returns
      // -1. The decoded text is interned before it is logged as a warning.
      Timber.Forest.w(decodeResponseString(intArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 62).intern())
      publishConsentNotReceivedResult()
    }
    // Runs after every branch, so the screen closes only once a result has been published.
    view.closeScreen()
  }

  /**
   * A failed request, such as a network or parsing error, is treated like an unsuccessful reply.
   * It publishes ERROR and closes the screen, so callers always get a result.
   */
  private fun handleError(error: Throwable) {
    // The length argument works out to 34. '0' has no mirrored form, so getMirror returns it
    // unchanged (code 48), and 82 - 48 = 34.
    Timber.Forest.e(error, decodeErrorString(intArrayOf(), 82 - AndroidCharacter.getMirror('0').code).intern())
    publishConsentNotReceivedResult()
    view.closeScreen()
  }

  /**
   * Sends the result to the singleton's biometric consent bus through publishResult, which is
   * inherited from BaseModulePresenter.
   */
  private fun publish(result: BiometricConsentResult) {
    publishResult(IncodeWelcome.getInstance()
                 .getBiometricConsentBus(), result)
  }

  /**
   * Here the exception is BiometricConsentNotGiven and isSigned is set to false explicitly.
   */
  private fun publishUserCancelledResult() {
    publish(result = BiometricConsentResult(code = ResultCode.USER_CANCELLED,
                                            exception = BiometricConsentNotGiven(),
                                            isSigned = false))
  }

  private fun publishSuccessResult() {
    publish(result = BiometricConsentResult(code = ResultCode.SUCCESS,
                                            isSigned = true))
  }

  /**
   * Sets no isSigned value, so the flag keeps the default that BiometricConsentResult's
   * constructor gives it.
   */
  private fun publishConsentNotReceivedResult() {
    publish(result = BiometricConsentResult(code = ResultCode.ERROR,
                                            exception = BiometricConsentNotReceived()))
  }

  /**
   * Two parallel groups of decoders, one for the response warning and one for the error log. They
   * differ only in their tables and in how they compute method names and class arguments.
   */
  companion object {
    // Key tables and method name data used by the string decoders below.
    private val responseKeyTable: IntArray? = intArrayOf()
    private val responseNameData: ByteArray? = byteArrayOf()
    private val errorKeyTable: IntArray? = intArrayOf()
    private val errorNameData: ByteArray? = byteArrayOf()
    private const val errorNameSeed = 195

    // Runs a reflective call and rethrows the underlying cause of a failure, if any.
    private fun invokeUnwrapped(call: () -> Any?): Any? {
      try {
        return call()
      } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException, so the
        // cause is rethrown in its place. Any other throwable that has a cause is unwrapped in the
        // same way.
        throw e.cause ?: e
      }
    }

    // Looks up a reflected runtime method in the shared cache, resolving it on first use.
    private fun cachedMethod(cacheKey: Int, lookup: () -> Method): Method {
      // The cache is shared across classes and keyed by int. A lookup runs only on a miss, and its
      // result is stored for later calls.
      val cache = ClassResolver.methodCache
      var method = cache[cacheKey]
      if (method == null) {
        method = lookup()
        cache[cacheKey] = method
      }
      // A cache hit that is not a Method fails here with a ClassCastException.
      return method as Method
    }

    // Same as the String(byte[], int hibyte) constructor with a zero high byte.
    private fun asciiString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

    /**
     * Builds count*3+1 bytes. The first byte is base+108, and each later byte adds the next entry
     * of responseNameData to the running value, starting after index 3-offset*4. With count 0 the
     * loop returns after writing one byte, and the data array is never read.
     */
    private fun decodeResponseName(offset: Int, base: Byte, count: Byte): String {
      var value = base + 108
      val source = responseNameData
      val last = count * 3
      var position = 3 - offset * 4
      val bytes = ByteArray(last + 1)
      var index = 0
      // A null table only shifts the starting value by position. The later non-null assertion is
      // reached only when count is above 0.
      if (source == null) {
        value += position
      }
      while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
          return asciiString(bytes)
        }
        position++
        index++
        value += source!![position]
      }
    }

    private fun responseKeyEntry(value: Int): Int {
      return invokeUnwrapped {
        // The same int key is used by errorKeyEntry, so whichever of the two runs first stores the
        // Method that the other reuses.
        cachedMethod(-2048914987) {
          val type = ClassResolver.resolveClass((ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                                46 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                                2071 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
          val base: Byte = 0
          val count = (base + 2).toByte()
          // This passes offset 0, base 2 and count 0, which gives a one-character method name
          // taking a single int.
          type.getMethod(decodeResponseName(base.toInt(), count, (count - 2).toByte()),
                         Int::class.javaPrimitiveType)
        }.invoke(null, value)
      } as Int
    }

    private fun responseRound(state: CipherState, value: Int): Int {
      return invokeUnwrapped {
        cachedMethod(-488173847) {
          val type = ClassResolver.resolveClass(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 60168).toChar(),
                                                51 - Color.blue(0),
                                                TextUtils.indexOf("", '0', 0, 0) + 802) as Class<*>
          val base: Byte = 0
          val count = (base + 3).toByte()
          // This passes offset 0, base 3 and count 0, which also gives a one-character name. The
          // target takes the state object three times around the int.
          type.getMethod(decodeResponseName(base.toInt(), count, (count - 3).toByte()),
                         Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
        }.invoke(null, state, value, state, state)
      } as Int
    }

    private fun responseAdvance(state: CipherState) {
      invokeUnwrapped {
        cachedMethod(819596022) {
          val first = (31181 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
          val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 44
          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val type = ClassResolver.resolveClass(first,
                                                second,
                                                2119 - java.lang.Long.signum(globalActionKeyTimeout)) as Class<*>
          val base: Byte = 0
          // All three arguments are zero here, giving a one-character name whose method takes the
          // state twice.
          type.getMethod(decodeResponseName(base.toInt(), base, base), Any::class.java, Any::class.java)
        }.invoke(null, state, state)
      }
    }

    // Decodes a string stored as enciphered blocks, for the consent response handler.
    private fun decodeResponseString(data: IntArray, length: Int): String {
      // Each pass reads two ints at state.index, splits them into four 16-bit chars, decodes them
      // as one 64-bit block and writes four chars into output at index*2. The string is then cut
      // to length.
      val state = CipherState()
      val block = CharArray(4)
      val output = CharArray(data.size * 2)
      var table = responseKeyTable
      if (table != null) {
        val mapped = IntArray(table.size)
        for (i in table.indices) {
          mapped[i] = responseKeyEntry(table[i])
        }
        table = mapped
      }
      // keySize comes from a first pass over the table through responseKeyEntry. The key's
      // contents come from a second, separate pass over the same table.
      val keySize = table!!.size
      val key = IntArray(keySize)
      var source = responseKeyTable
      if (source != null) {
        val mapped = IntArray(source.size)
        for (i in source.indices) {
          mapped[i] = responseKeyEntry(source[i])
        }
        source = mapped
      }
      // The rounds below read key[0] to key[17], so the mapped table needs at least 18 entries.
      System.arraycopy(source!!, 0, key, 0, keySize)
      state.index = 0
      // The loop ends only once responseAdvance has moved state.index to data.size or past it.
      while (state.index < data.size) {
        val position = state.index
        val first = data[position]
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (data[position + 1] shr 16).toChar()
        block[3] = data[position + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.updateKey(key)
        // In each round, left is XORed with the round key and passed through roundFunction and
        // responseRound. The old right becomes the new left, and the mixed value becomes the new
        // right.
        for (round in 0 until 16) {
          state.left = state.left xor key[round]
          val mixed = responseRound(state, CipherState.roundFunction(state.left))
          state.left = state.right
          state.right = mixed
        }
        // The halves are swapped back after the last round and then XORed with key[16] and key[17]
        // to give the output words.
        val left = state.left
        val right = state.right
        state.left = right
        state.right = left
        val newRight = left xor key[16]
        state.right = newRight
        val newLeft = right xor key[17]
        state.left = newLeft
        block[0] = (newLeft ushr 16).toChar()
        block[1] = newLeft.toChar()
        block[2] = (newRight ushr 16).toChar()
        block[3] = newRight.toChar()
        CipherState.updateKey(key)
        val index = state.index
        output[index * 2] = block[0]
        output[index * 2 + 1] = block[1]
        output[index * 2 + 2] = block[2]
        output[index * 2 + 3] = block[3]
        // Both the position of the next block and where it is written in output depend on how far
        // this call moves state.index.
        responseAdvance(state)
      }
      return String(output, 0, length)
    }

    /**
     * Mirrors decodeResponseName but runs downward. Its bytes array has 1-last slots, and index
     * starts at -1 and is incremented before each write. With count 0 there is one slot, so the
     * first write returns.
     */
    private fun decodeErrorName(base: Int, start: Int, count: Int): String {
      var value = base + 108
      val last = count * 3
      val source = errorNameData
      var position = start + 4
      val bytes = ByteArray(1 - last)
      val end = 0 - last
      var index = -1
      if (source == null) {
        // For a null table the starting value becomes position minus value. The later non-null
        // assertion is reached only when the loop continues past the first byte.
        value = -value + position
      }
      while (true) {
        position++
        index++
        bytes[index] = value.toByte()
        if (index == end) {
          return asciiString(bytes)
        }
        // Each later byte subtracts the next entry of errorNameData from the running value,
        // whereas the response variant adds.
        value = -source!![position] + value
      }
    }

    private fun errorKeyEntry(value: Int): Int {
      return invokeUnwrapped {
        // Uses the same cache key and base as responseKeyEntry, so both produce the same name.
        cachedMethod(-2048914987) {
          val first = TextUtils.indexOf("", "").toChar()
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val type = ClassResolver.resolveClass(first,
                                                47 - java.lang.Long.signum(elapsedCpuTime),
                                                ExpandableListView.getPackedPositionType(0L) + 2072) as Class<*>
          // 195 is 0xC3, so 0xC3 and 0xE gives 2; start is then -1 and count is 0.
          val base = (errorNameSeed and 0xe).toByte()
          val start = (base - 3).toByte()
          type.getMethod(decodeErrorName(base.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                         Int::class.javaPrimitiveType)
        }.invoke(null, value)
      } as Int
    }

    private fun errorRound(state: CipherState, value: Int): Int {
      return invokeUnwrapped {
        cachedMethod(-488173847) {
          val first = (60168 - TextUtils.getOffsetAfter("", 0)).toChar()
          val minVolume = AudioTrack.getMinVolume()
          val type = ClassResolver.resolveClass(first,
                                                51 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                                801 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
          // 0xC3 and 0xF gives 3, which matches the base that responseRound uses under the same
          // cache key.
          val base = (errorNameSeed and 0xf).toByte()
          val start = (base - 4).toByte()
          type.getMethod(decodeErrorName(base.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                         Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
        }.invoke(null, state, value, state, state)
      } as Int
    }

    private fun errorAdvance(state: CipherState) {
      invokeUnwrapped {
        cachedMethod(819596022) {
          val type = ClassResolver.resolveClass((-16746035 - Color.rgb(0, 0, 0)).toChar(),
                                                44 - KeyEvent.normalizeMetaState(0),
                                                KeyEvent.getModifierMetaStateMask().toByte() + 2119) as Class<*>
          val base: Byte = 0
          // Base 0 with start -1 gives count 0, the same one-character case as responseAdvance.
          val start = (base - 1).toByte()
          type.getMethod(decodeErrorName(base.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                         Any::class.java, Any::class.java)
        }.invoke(null, state, state)
      }
    }

    // Decodes a string stored as enciphered blocks, for the consent error handler.
    private fun decodeErrorString(data: IntArray, length: Int): String {
      // Follows the same block steps as decodeResponseString, but uses errorKeyTable for its key
      // and errorRound and errorAdvance for its steps.
      val state = CipherState()
      val block = CharArray(4)
      val output = CharArray(data.size * 2)
      var table = errorKeyTable
      if (table != null) {
        val mapped = IntArray(table.size)
        for (i in table.indices) {
          mapped[i] = errorKeyEntry(table[i])
        }
        table = mapped
      }
      val keySize = table!!.size
      val key = IntArray(keySize)
      var source = errorKeyTable
      if (source != null) {
        val mapped = IntArray(source.size)
        for (i in source.indices) {
          mapped[i] = errorKeyEntry(source[i])
        }
        source = mapped
      }
      System.arraycopy(source!!, 0, key, 0, keySize)
      state.index = 0
      // As in the response decoder, only errorAdvance moves state.index, so the loop ends only
      // after that call has moved it to data.size or past it.
      while (state.index < data.size) {
        val position = state.index
        val first = data[position]
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (data[position + 1] shr 16).toChar()
        block[3] = data[position + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.updateKey(key)
        for (round in 0 until 16) {
          state.left = state.left xor key[round]
          val mixed = errorRound(state, CipherState.roundFunction(state.left))
          state.left = state.right
          state.right = mixed
        }
        val left = state.left
        val right = state.right
        state.left = right
        state.right = left
        val newRight = left xor key[16]
        state.right = newRight
        val newLeft = right xor key[17]
        state.left = newLeft
        block[0] = (newLeft ushr 16).toChar()
        block[1] = newLeft.toChar()
        block[2] = (newRight ushr 16).toChar()
        block[3] = newRight.toChar()
        CipherState.updateKey(key)
        val index = state.index
        output[index * 2] = block[0]
        output[index * 2 + 1] = block[1]
        output[index * 2 + 2] = block[2]
        output[index * 2 + 3] = block[3]
        errorAdvance(state)
      }
      // Only the first length chars of output are returned; anything after them is dropped.
      return String(output, 0, length)
    }
  }
}
