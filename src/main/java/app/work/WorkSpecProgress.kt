/*
 * Pairs a work spec id with its reported progress data.
 */
package app.work

import androidx.work.Data

class WorkSpecProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: Data
)
