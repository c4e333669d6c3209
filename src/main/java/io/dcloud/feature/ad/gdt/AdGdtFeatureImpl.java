/*
 * Routes ad-feature action strings to a shared AdGdtHandler and to common splash helpers.
 * "onAppCreate" takes a bare Context; every other action takes an Object[] read by slot position.
 * The handler lives in a static field that doForAdFeature fills on first use, and any later
 * constructor call overwrites it. Most actions return null; "onCreateAdSplash" may return a
 * SplashADView.
 */
package io.dcloud.feature.ad.gdt;

import android.app.Activity;
import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.feature.ad.AdSplashUtil;
import io.dcloud.feature.ad.dcloud.ADHandler;
import io.dcloud.feature.ad.dcloud.AdFeatureImpl;
import io.dcloud.feature.ad.dcloud.SplashADView;

import java.util.HashMap;

public class AdGdtFeatureImpl {
    public static AdGdtFeatureImpl mImpl;

    /**
     * Static, so every instance and the static dispatcher share one handler. Constructing a new
     * instance swaps it out.
     */
    private static AdGdtHandler mAdHandler;

    public static AdGdtFeatureImpl getImpl() {
        if (mImpl == null) {
            mImpl = new AdGdtFeatureImpl();
        }
        return mImpl;
    }

    public AdGdtFeatureImpl() {
        mAdHandler = new AdGdtHandler();
    }

    /**
     * Unrecognised actions do nothing and return null.
     */
    public static Object doForAdFeature(String action, Object param) {
        if (mAdHandler == null) {
            mAdHandler = new AdGdtHandler();
        }
        if ("onAppCreate".equals(action)) {
            Context context = (Context) param;
            mAdHandler.onCreate(context);
            Logger.d("doForFeature", "AdGdtFeatureImpl onAppCreate");
        } else if ("pull".equals(action)) {
            Context context = (Context) ((Object[]) param)[0];
            Logger.d("doForFeature", "AdGdtFeatureImpl pull");
            // Passes the whole parameter array to AdFeatureImpl as "pull_360" first. The handler
            // then fetches a native splash ad using slot 0's Context.
            AdFeatureImpl.doForFeature("pull_360", param);
            mAdHandler.getNativeSplashAd(context);
        } else if ("save".equals(action)) {

            Object[] obj = (Object[]) param;
            // Slot layout: 0 is the Context, 1 is the logo string, 2 is a String-to-String map
            // handed to AdSplashUtil.
            Context context = (Context) obj[0];
            String splashADLogo = (String) obj[1];
            HashMap<String, String> dataFromNative = (HashMap<String, String>) obj[2];
            Logger.d("doForFeature", "AdGdtFeatureImpl save");
            AdSplashUtil.saveOperate(context, splashADLogo, dataFromNative);
        } else if ("onWillCloseSplash".equals(action)) {
            Object[] obj = (Object[]) param;
            Logger.d("doForFeature", "AdGdtFeatureImpl onWillCloseSplash");
            // Slot 2 holds the view being closed; slots 0 and 1 are unused here.
            if (obj[2] instanceof AdGdtSplashView) {
                ((AdGdtSplashView) obj[2]).onWillCloseSplash();
            } else if (obj[2] instanceof SplashADView) {
                ((SplashADView) obj[2]).mSplashUnd.onWillCloseSplash();
            }
        } else if ("onCreateAdSplash".equals(action)) {
            Object[] obj = (Object[]) param;
            Activity activity = (Activity) obj[0];
            ICallBack cb = (ICallBack) obj[1];
            String splashId = (String) obj[2];
            Logger.d("doForFeature", "AdGdtFeatureImpl onCreateAdSplash");
            if (ADHandler.SplashAdIsEnable(activity)) {
                ADHandler.AdData adData = ADHandler.getBestAdData(activity, splashId);
                SplashADView view = null;
                // Returns null unless everything is ready and the best ad carries image data. A
                // disabled splash also yields null.
                if (ADHandler.allReady(activity) && adData.mImgData != null) {
                    view = new SplashADView(activity, cb, adData);
                }
                return view;
            }

        } else if ("onBack".equals(action)) {
            Logger.d("doForFeature", "AdGdtFeatureImpl onBack");
            mAdHandler.onBack();
        }
        return null;
    }
}
