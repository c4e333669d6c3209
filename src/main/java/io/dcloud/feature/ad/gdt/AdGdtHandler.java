/*
 * Starts the GDT SDK when the meta-data carries a GDT app id, and fetches one native ad whose
 * title, description, image and icon URLs are saved as the next splash's data. onCreate must run
 * before getNativeSplashAd, which does nothing until mInit is set. As with the CSJ handler, only
 * the listener held in mPendingSplash may save: a newer request replaces it, onBack clears it, and
 * callbacks from any other listener do nothing.
 */
package io.dcloud.feature.ad.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.ad.AdSplashUtil;

import java.util.HashMap;
import java.util.List;

/** Inits the GDT SDK at app start and fetches the next splash ad's data. */
public class AdGdtHandler {
    /**
     * Per instance, unlike the CSJ handler's static flag.
     */
    private boolean mInit;

    /** The splash request still waiting for its answer; onBack drops it. */
    private NativeUnifiedAD.NativeADUnifiedListener mPendingSplash;

    public void onCreate(Context context) {
        String appKey = AdSplashUtil.getAppKey("UNIAD_GDT_APPID", "gdt");
        if (!PdrUtil.isEmpty(appKey)) {
            GDTAdSdk.init(context, appKey);
            mInit = true;
        }
    }

    public void getNativeSplashAd(final Context context) {
        if (!mInit) {
            return;
        }
        String posId = AdSplashUtil.getAppKey("UNIAD_GDT_SPLASH_ADPID", "gdt");
        mPendingSplash = new NativeUnifiedAD.NativeADUnifiedListener() {
            @Override
            public void onNoAD(int code, String message) {
                Logger.d("AdGdtHandler", "splash ad error " + code + " " + message);
                // Clears only this request's own entry, leaving a newer pending request in place.
                if (mPendingSplash == this) {
                    mPendingSplash = null;
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // A dropped or replaced request, and an empty answer, save nothing.
                if (mPendingSplash != this || ads == null || ads.isEmpty()) {
                    return;
                }
                mPendingSplash = null;
                NativeUnifiedADData ad = ads.get(0);
                HashMap<String, String> data = new HashMap<>();
                data.put("provider", "gdt");
                data.put("title", ad.getTitle());
                data.put("description", ad.getDesc());
                data.put("img", ad.getImgUrl());
                AdSplashUtil.saveOperate(context, ad.getIconUrl(), data);
            }
        };
        // Requests a single ad.
        new NativeUnifiedAD(context, posId, mPendingSplash).loadData(1);
    }

    public void onBack() {
        mPendingSplash = null;
    }
}
