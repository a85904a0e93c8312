package extensions

import java.io.File

/**
 * True for a file with the pdf extension, in any case.
 */
val File.isPdf: Boolean get() = extension.equals("pdf", ignoreCase = true)
