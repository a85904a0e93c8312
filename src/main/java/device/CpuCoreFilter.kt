package device

import java.io.File
import java.io.FileFilter

/**
 * Accepts the per-core entries of the CPU sysfs directory: cpu0, cpu1, …
 */
internal class CpuCoreFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.matches(Regex("cpu[0-9]+"))
}
