package io.dcloud.feature.ad.dcloud;

import android.content.Context;
import android.content.SharedPreferences;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.feature.ad.AdSplashUtil;

/** Stand-in for the host framework's splash ad handler and ad statistics, reading what AdSplashUtil.saveOperate kept. */
public class ADHandler {
    public static class AdData {
        public String mImgData;
        public String mTitle;
    }

    private static SharedPreferences saved(Context context) {
        return context.getSharedPreferences(AdSplashUtil.SPLASH_PREFS, Context.MODE_PRIVATE);
    }

    public static boolean SplashAdIsEnable(Context context) {
        return !saved(context).getAll().isEmpty();
    }

    public static boolean allReady(Context context) {
        return saved(context).getString("logo", null) != null;
    }

    public static AdData getBestAdData(Context context, String splashId) {
        AdData data = new AdData();
        data.mImgData = saved(context).getString("img", null);
        data.mTitle = saved(context).getString("title", null);
        return data;
    }

    public static void commitData(Context context, int type, String adpid, String dcloudAdid) {
        Logger.d("ADHandler", "commit type=" + type + " adid_ad=" + adpid + " adid_dcloud=" + dcloudAdid);
    }
}
