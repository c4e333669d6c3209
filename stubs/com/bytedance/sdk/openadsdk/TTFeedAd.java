package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CSJ ad SDK's custom (self-drawn) feed ad: text and urls from the code id and index. */
public class TTFeedAd extends TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }

    TTFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }

    public String getDescription() {
        return "Description of ad " + index + " of " + slot.codeId;
    }

    public String getButtonText() {
        return getInteractionType() == 4 ? "Download" : "Open";
    }

    private String url(String name) {
        return "https://example.com/csj/" + slot.codeId + "/" + index + "/" + name;
    }

    public TTImage getIcon() {
        return new TTImage(url("icon.png"), 100, 100);
    }

    /** Mode 2 one small image, 3 one large, 4 three small, 5 a video's large cover. */
    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        int mode = getImageMode();
        boolean large = mode == 3 || mode == 5;
        int width = large ? slot.imageWidth : slot.imageWidth / 3;
        int height = large ? slot.imageHeight : slot.imageHeight / 3;
        for (int i = 0; i < (mode == 4 ? 3 : 1); i++) {
            images.add(new TTImage(url("img" + i + ".jpg"), width, height));
        }
        return images;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    /** Clicks on clickView are reported; the ad counts as shown once registered. */
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        // Reported at once here; the real SDK reports a show only once the view is on screen.
        listener.onAdShow(this);
    }
}
