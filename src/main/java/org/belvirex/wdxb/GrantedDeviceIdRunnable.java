/*
 * Reuses DeviceIdRunnable's run unchanged, so running it pushes the current getIMEI() value into
 * scripts.
 */
package org.belvirex.wdxb;

class GrantedDeviceIdRunnable extends DeviceIdRunnable {
    GrantedDeviceIdRunnable(AppActivity activity) {
    }
}
