package io.dcloud.feature.ad;

import android.app.Activity;
import android.content.Context;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.feature.nativeObj.NativeView;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the host framework's base of an ad provider module: the calls the host makes. */
public abstract class IADBaseModule {
    public String AD_TAG;
    public int mAdStutus;
    public int mCsjStatus;

    public interface RewardResultListener {
        void load();

        void verify(boolean verified);

        void close(boolean videoEnded);

        void error(int code, String message, boolean afterLoad);
    }

    public interface ADsRequestResultListener {
        void success(JSONArray ads, String provider);

        void fail(JSONObject error, String provider);
    }

    public void setCsjStatus(int status) {
        mCsjStatus = status;
    }

    public abstract void destroyReward();

    public abstract void loadReward(IApp app, Activity activity, String adpId, String dcloudAdid, RewardResultListener listener, JSONObject options);

    public abstract void showReward();

    public abstract Object findADs(JSONObject jo);

    public abstract Map findAdpIdMap(JSONObject jo);

    public abstract void getADs(IApp app, Activity activity, String providerAdId, String dcloudAdid, int count, String type, String width, ADsRequestResultListener listener);

    public abstract IADFlowView createADFlowView(AdFlowView view, String adpId, String dcloudAdpid);

    public abstract void releaseAdData(JSONObject adDataJson, AdFlowView extendsView);

    public abstract float getTopHeight(Context context, Object adData);

    public abstract float getTotalHeight(Context context, Object adData, int imageWidth);

    public abstract float getContentHeight(Context context, int uiWidth, Object adData);

    public abstract float getBottomHeight(Context context);

    public abstract void cleanAdData(NativeView extendsView);
}
