package io.dcloud.feature.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.dcloud.common.util.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host framework's splash helper: app keys from meta-data, splash data kept in preferences. */
public class AdSplashUtil {
    public static final String SPLASH_PREFS = "dcloud_ad_splash";

    public static String getAppKey(String key, String tag) {
        Context app = ReflectUtils.getApplicationContext();
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null || meta.get(key) == null ? null : String.valueOf(meta.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void saveOperate(Context context, String splashADLogo, HashMap<String, String> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SPLASH_PREFS, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> e : data.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.putString("logo", splashADLogo).apply();
    }
}
