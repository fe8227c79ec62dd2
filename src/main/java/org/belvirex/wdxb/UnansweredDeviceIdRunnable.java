/*
 * Behaves exactly like DeniedDeviceIdRunnable: running it sets Utils._deviceAndroidIMEI to an
 * empty string.
 */
package org.belvirex.wdxb;

class UnansweredDeviceIdRunnable extends DeniedDeviceIdRunnable {
    UnansweredDeviceIdRunnable(AppActivity activity) {
        super(activity);
    }
}
