package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's native ad: text and urls from the position id and index. */
public class NativeUnifiedADData {
    private final String posId;
    private final int index;

    NativeUnifiedADData(String posId, int index) {
        this.posId = posId;
        this.index = index;
    }

    public String getTitle() {
        return "Ad " + index + " of " + posId;
    }

    public String getDesc() {
        return "Description of ad " + index + " of " + posId;
    }

    public String getImgUrl() {
        return "https://example.com/gdt/" + posId + "/" + index + "/img.jpg";
    }

    public String getIconUrl() {
        return "https://example.com/gdt/" + posId + "/" + index + "/icon.png";
    }
}
