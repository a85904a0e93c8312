/*
 * Returns the AudioManager for the owner's application each time it is invoked, fetched with
 * ContextCompat, so callers must handle null.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.media.AudioManager
import androidx.core.content.ContextCompat

internal class AudioManagerProvider(private val owner: SystemInfo) :
    Function0<AudioManager?> {
    public override fun invoke(): AudioManager? {
        return ContextCompat.getSystemService(this.owner.application, AudioManager::class.java)
    }
}
