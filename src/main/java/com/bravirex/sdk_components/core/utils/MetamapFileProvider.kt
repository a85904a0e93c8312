/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.bravirex.sdk_components.core.utils

import androidx.core.content.FileProvider

internal class MetamapFileProvider : FileProvider()
