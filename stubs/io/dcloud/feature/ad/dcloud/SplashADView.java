package io.dcloud.feature.ad.dcloud;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.common.DHInterface.ICallBack;

/** Stand-in for the host framework's splash view: shows the saved splash ad's title. */
public class SplashADView extends FrameLayout {
    public final SplashUnd mSplashUnd = new SplashUnd();

    public class SplashUnd {
        public void onWillCloseSplash() {
            removeAllViews();
        }
    }

    public SplashADView(Activity activity, ICallBack cb, ADHandler.AdData adData) {
        super(activity);
        TextView title = new TextView(activity);
        title.setText(adData.mTitle);
        addView(title);
    }
}
