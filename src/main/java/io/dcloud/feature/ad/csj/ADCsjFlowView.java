package io.dcloud.feature.ad.csj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.dcloud.feature.ad.AdFlowView;
import io.dcloud.feature.ad.IADFlowView;
import io.dcloud.feature.ad.dcloud.ADHandler;

import org.json.JSONObject;

/**
 * The CSJ part of an AdFlowView: finds the SDK ad of the entry the host hands it, then adds a
 * template ad's view, or registers a custom ad (drawn by the page) for clicks.
 */
public class ADCsjFlowView implements IADFlowView {
    private final AdFlowView mAdFlowView;
    private final String mAdpId;
    private final String mDcloudAdpid;
    /**
     * Null when the entry's __id is unknown; then neither branch runs and the view stays as it
     * was.
     */
    private Object mAdData;

    public ADCsjFlowView(AdFlowView view, String adpId, String dcloudAdpid) {
        mAdFlowView = view;
        mAdpId = adpId;
        mDcloudAdpid = dcloudAdpid;
    }

    @Override
    public void setADData(JSONObject adJson) {
        // -1 when __id is missing.
        mAdData = ADCsjModule.getTTFeedAdById(adJson.optInt("__id", -1));
        // Null unless the flow view sits in an Activity; it is passed on to the statistics as it
        // is.
        final Activity activity = mAdFlowView.getContext() instanceof Activity ? (Activity) mAdFlowView.getContext() : null;
        if (mAdData instanceof TTNativeExpressAd) {
            View adView = ((TTNativeExpressAd) mAdData).getExpressAdView();
            // Android refuses to add a view that still has a parent, and the express view may
            // still be inside an earlier flow view.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Leaves the express view as the only child.
            mAdFlowView.removeAllViews();
            mAdFlowView.addView(adView);
            // A template ad counts as shown as soon as it is attached.
            commitRewardData(activity, 40, mAdpId, mDcloudAdpid);
        } else if (mAdData instanceof TTFeedAd) {
            ((TTFeedAd) mAdData).registerViewForInteraction(mAdFlowView, mAdFlowView, new TTFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTFeedAd ad) {
                    // The flow view is both container and click target, so a click anywhere on it
                    // reports 41.
                    commitRewardData(activity, 41, mAdpId, mDcloudAdpid);
                }

                @Override
                public void onAdShow(TTFeedAd ad) {
                    commitRewardData(activity, 40, mAdpId, mDcloudAdpid);
                }
            });
        }
    }

    @Override
    public Object getADData() {
        return mAdData;
    }

    /** Hands an ad event (40 shown, 41 clicked) with the provider's and DCloud's ad ids to the host's statistics. */
    public static void commitRewardData(Activity activity, int type, String adpid, String dcloudAdid) {
        ADHandler.commitData(activity, type, adpid, dcloudAdid);
    }
}
