package io.dcloud.feature.ad.dcloud;

import io.dcloud.common.adapter.util.Logger;

/** Stand-in for the host framework's own ad feature; its 360 pull has no service here. */
public class AdFeatureImpl {
    public static Object doForFeature(String action, Object param) {
        Logger.d("AdFeatureImpl", action);
        return null;
    }
}
