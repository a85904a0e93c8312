package device

/**
 * Stands for the processor among the device signals; the core count is read from sysfs when the
 * signals are built.
 */
class CpuInfo
