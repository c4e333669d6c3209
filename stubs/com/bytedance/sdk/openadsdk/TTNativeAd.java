package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's base of a feed ad: image mode 2, 3, 4, 5 in turn through a batch. */
public abstract class TTNativeAd {
    final AdSlot slot;
    final int index;

    TTNativeAd(AdSlot slot, int index) {
        this.slot = slot;
        this.index = index;
    }

    public String getTitle() {
        return "Ad " + index + " of " + slot.codeId;
    }

    public int getImageMode() {
        return 2 + index % 4;
    }

    /** 3 opens a landing page, 4 downloads an app. */
    public int getInteractionType() {
        return index % 2 == 0 ? 3 : 4;
    }
}
