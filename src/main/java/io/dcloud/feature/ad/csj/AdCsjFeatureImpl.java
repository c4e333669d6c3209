/*
 * Dispatches ad-feature action strings to a shared AdCsjHandler and to common splash helpers. The
 * parameter's shape depends on the action: a bare Context for "onAppCreate", and otherwise an
 * Object[] whose slots are read by position. The handler is kept in a static field. doForAdFeature
 * creates it lazily, so calling getImpl first is not required. Only "onCreateAdSplash" can return
 * a non-null value.
 */
package io.dcloud.feature.ad.csj;

import android.app.Activity;
import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.feature.ad.AdSplashUtil;
import io.dcloud.feature.ad.dcloud.ADHandler;
import io.dcloud.feature.ad.dcloud.AdFeatureImpl;
import io.dcloud.feature.ad.dcloud.SplashADView;

import java.util.HashMap;

public class AdCsjFeatureImpl {
    public static AdCsjFeatureImpl mImpl;

    /**
     * Shared by the static dispatcher and every instance; each constructor call replaces it with a
     * fresh handler.
     */
    private static AdCsjHandler mAdHandler;

    public static AdCsjFeatureImpl getImpl() {
        if (mImpl == null) {
            mImpl = new AdCsjFeatureImpl();
        }
        return mImpl;
    }

    public AdCsjFeatureImpl() {
        mAdHandler = new AdCsjHandler();
    }

    /**
     * An action string that matches no branch falls through and returns null.
     */
    public static Object doForAdFeature(String action, Object param) {
        if (mAdHandler == null) {
            mAdHandler = new AdCsjHandler();
        }
        if ("onAppCreate".equals(action)) {
            Context context = (Context) param;
            mAdHandler.onCreate(context);
            Logger.d("doForFeature", "AdCsjFeatureImpl onAppCreate");
        } else if ("pull".equals(action)) {
            Context context =  (Context) ((Object[])param)[0];
            Logger.d("doForFeature", "AdCsjFeatureImpl pull");
            // Forwards the same parameter array unchanged under "pull_360" before requesting a
            // native splash ad with the Context from slot 0.
            AdFeatureImpl.doForFeature("pull_360", param);
            mAdHandler.getNativeSplashAd(context);
        } else if ("save".equals(action)) {

            Object[] obj = (Object[])param;
            // Expects slot 0 to be a Context, slot 1 the logo string and slot 2 a String-to-String
            // map.
            Context context =  (Context) obj[0];
            String splashADLogo = (String) obj[1];
            HashMap<String, String> dataFromNative = (HashMap<String, String>) obj[2];
            Logger.d("doForFeature", "AdCsjFeatureImpl save");
            AdSplashUtil.saveOperate(context, splashADLogo, dataFromNative);
        } else if ("onWillCloseSplash".equals(action)) {
            Object[] obj = (Object[]) param;
            Logger.d("doForFeature", "AdCsjFeatureImpl onWillCloseSplash");
            // Only slot 2 is read. A view of any other type is ignored.
            if (obj[2] instanceof AdCsjSplashView) {
                ((AdCsjSplashView)obj[2]).onWillCloseSplash();
            } else if (obj[2] instanceof SplashADView) {
                ((SplashADView)obj[2]).mSplashUnd.onWillCloseSplash();
            }
        } else if ("onCreateAdSplash".equals(action)) {
            Object[] obj = (Object[]) param;
            Activity activity = (Activity) obj[0];
            ICallBack cb = (ICallBack) obj[1];
            String splashId = (String)obj[2];
            Logger.d("doForFeature", "AdCsjFeatureImpl onCreateAdSplash");
            if (ADHandler.SplashAdIsEnable(activity)) {
                ADHandler.AdData adData = ADHandler.getBestAdData(activity, splashId);
                SplashADView view = null;
                // Builds a view only when ADHandler reports all ready and the chosen ad has image
                // data. Otherwise null is returned, as it also is when splash ads are disabled.
                if (ADHandler.allReady(activity) && adData.mImgData != null) {
                    view = new SplashADView(activity, cb, adData);
                }
                return view;
            }

        } else if ("onBack".equals(action)) {
            Logger.d("doForFeature", "AdCsjFeatureImpl onBack");
            mAdHandler.onBack();
        }
        return null;
    }
}
