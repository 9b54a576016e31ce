package com.dorlador.screen.always.on.display.jzz_services;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Tells whether the device has a secure lock (PIN, pattern or password).
 */
public class DetectLock {
    public static boolean doesDeviceHaveSecuritySetup(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }
}
