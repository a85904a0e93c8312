package device

import android.content.Context

/**
 * The context the battery state is read from, through the sticky battery broadcast.
 */
class BatteryInfo(val context: Context)
