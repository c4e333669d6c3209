package io.dcloud.feature.ad.csj;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a provider's splash ad view until the splash closes. */
public class AdCsjSplashView extends FrameLayout {
    public AdCsjSplashView(Context context, View adView) {
        super(context);
        addView(adView);
    }

    /**
     * Drops the ad view so nothing of it stays in this container.
     */
    public void onWillCloseSplash() {
        removeAllViews();
    }
}
