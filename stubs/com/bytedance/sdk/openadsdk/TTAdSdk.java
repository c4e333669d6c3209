package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK's entry point: init binds the SDK to the running app. */
public class TTAdSdk {
    static Context sInitApp;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        if (config.appId != null && !config.appId.isEmpty()) {
            sInitApp = context.getApplicationContext();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
