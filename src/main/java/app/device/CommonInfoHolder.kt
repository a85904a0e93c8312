/*
 * Holds a single CommonDeviceInfo reference, set once at construction.
 */
package app.device

class CommonInfoHolder(val commonInfo: CommonDeviceInfo)
