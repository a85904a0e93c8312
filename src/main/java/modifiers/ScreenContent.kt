package modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps a full screen's content clear of the system bars and display cutouts. */
fun Modifier.screenContent(): Modifier = safeDrawingPadding()
