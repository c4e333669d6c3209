package io.dcloud.feature.ad;

import android.content.Context;

import io.dcloud.feature.nativeObj.NativeView;

import org.json.JSONObject;

/** Stand-in for the host framework's ad view: asks the module for its part and hands it the ad. */
public class AdFlowView extends NativeView {
    private IADFlowView mChildView;

    public AdFlowView(Context context) {
        super(context);
    }

    public void showAd(IADBaseModule module, String adpId, String dcloudAdpid, JSONObject adJson) {
        mChildView = module.createADFlowView(this, adpId, dcloudAdpid);
        mChildView.setADData(adJson);
    }

    public IADFlowView getChildView() {
        return mChildView;
    }
}
