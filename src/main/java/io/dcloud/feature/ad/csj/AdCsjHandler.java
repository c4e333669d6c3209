/*
 * Starts the CSJ SDK when the app's meta-data carries a CSJ app id, and fetches one feed ad whose
 * texts and image URLs are saved as the next splash's data. onCreate must run first: it sets the
 * static key and mInit, and getNativeSplashAd does nothing until mInit is true. At most one splash
 * request counts at a time: mPendingSplash names it, a newer request replaces it, onBack clears
 * it, and a callback from any listener that is no longer mPendingSplash is ignored.
 */
package io.dcloud.feature.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.ad.AdSplashUtil;

import java.util.HashMap;
import java.util.List;

/** Inits the CSJ SDK at app start and fetches the next splash ad's data. */
public class AdCsjHandler {
    /**
     * Static, so it outlives any handler instance and carries over between tests unless reset;
     * only onCreate sets it, and only when an app id was found.
     */
    public static boolean mInit;
    /**
     * Static and read by buildConfig, so it must be set (by onCreate) before a config is built.
     */
    public static String AD_APP_KEY;

    /** The splash request still waiting for its answer; onBack drops it. */
    private TTAdNative.FeedAdListener mPendingSplash;

    /**
     * Uses the app's label from the package manager as the SDK's app name.
     */
    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AD_APP_KEY)
                .appName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())))
                .build();
    }

    public void onCreate(Context context) {
        AD_APP_KEY = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", "csj");
        if (!PdrUtil.isEmpty(AD_APP_KEY)) {
            TTAdSdk.init(context, buildConfig(context));
            mInit = true;
        }
    }

    public void getNativeSplashAd(final Context context) {
        if (!mInit) {
            return;
        }
        // The slot's ad id comes from the same meta-data as the app id.
        String adpid = AdSplashUtil.getAppKey("UNIAD_CSJ_SPLASH_ADPID", "csj");
        // One ad per request, asking for images at a 1080x1920 size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adpid).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setAdCount(1).build();
        mPendingSplash = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("AdCsjHandler", "splash ad error " + code + " " + message);
                // Clears the field only if it still names this listener, so an old request's error
                // cannot drop a newer pending one.
                if (mPendingSplash == this) {
                    mPendingSplash = null;
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Ignores the answer if onBack cleared this request or a newer one replaced it,
                // and also an empty or null list.
                if (mPendingSplash != this || ads == null || ads.isEmpty()) {
                    return;
                }
                mPendingSplash = null;
                TTFeedAd ad = ads.get(0);
                HashMap<String, String> data = new HashMap<>();
                data.put("provider", "csj");
                data.put("title", ad.getTitle());
                data.put("description", ad.getDescription());
                data.put("buttonText", ad.getButtonText());
                // The image is optional: without a first image no img key is saved, and a missing
                // icon saves a null icon URL.
                if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                    data.put("img", ad.getImageList().get(0).getImageUrl());
                }
                AdSplashUtil.saveOperate(context, ad.getIcon() == null ? null : ad.getIcon().getImageUrl(), data);
            }
        };
        // The field is assigned before loadFeedAd, so the identity checks in the callbacks match
        // even if the SDK answers quickly.
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot, mPendingSplash);
    }

    public void onBack() {
        mPendingSplash = null;
    }
}
