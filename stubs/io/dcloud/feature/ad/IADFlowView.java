package io.dcloud.feature.ad;

import org.json.JSONObject;

/** Stand-in for the host framework's provider part of an ad view. */
public interface IADFlowView {
    void setADData(JSONObject adJson);

    Object getADData();
}
