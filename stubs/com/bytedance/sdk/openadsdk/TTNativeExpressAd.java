package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the CSJ ad SDK's template ad: its view is sized from the request's width and image ratio. */
public class TTNativeExpressAd extends TTNativeAd {
    private final TextView view;

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        super(slot, index);
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (slot.expressWidth * density);
        int height = slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : width * slot.imageHeight / slot.imageWidth;
        view = new TextView(context);
        view.setText(getTitle());
        // Ready here without render(), unlike the real SDK.
        view.layout(0, 0, width, height);
    }

    public View getExpressAdView() {
        return view;
    }
}
