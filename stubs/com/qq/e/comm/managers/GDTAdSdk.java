package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT ad SDK's entry point: init binds the SDK to the running app. */
public class GDTAdSdk {
    private static Context sInitApp;

    public static void init(Context context, String appId) {
        if (appId != null && !appId.isEmpty()) {
            sInitApp = context.getApplicationContext();
        }
    }

    public static boolean isInitFor(Context context) {
        return sInitApp != null && sInitApp == context.getApplicationContext();
    }
}
