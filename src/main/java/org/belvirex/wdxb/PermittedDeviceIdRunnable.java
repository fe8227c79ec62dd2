/*
 * Adds nothing to DeviceIdRunnable; running it pushes the current getIMEI() value into scripts.
 */
package org.belvirex.wdxb;

class PermittedDeviceIdRunnable extends DeviceIdRunnable {
}
