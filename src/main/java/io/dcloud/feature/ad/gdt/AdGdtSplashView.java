package io.dcloud.feature.ad.gdt;

import android.content.Context;
import android.view.View;

import io.dcloud.feature.ad.csj.AdCsjSplashView;

/** Holds a GDT splash ad view until the splash closes, as the CSJ one does. */
public class AdGdtSplashView extends AdCsjSplashView {
    /**
     * Being an AdCsjSplashView, it is emptied on close the same way.
     */
    public AdGdtSplashView(Context context, View adView) {
        super(context, adView);
    }
}
