package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's image of an ad. */
public class TTImage {
    private final String url;
    private final int width;
    private final int height;

    public TTImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public boolean isValid() {
        return url != null && width > 0 && height > 0;
    }

    public String getImageUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
