package io.dcloud.feature.ad.csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Px heights of the parts of an ad: a title row on top of a custom ad, the content (a template
 * ad's express view, or a custom ad's images scaled to the width) and a fixed bottom row.
 */
public class HeightUtil {
    private static final int TITLE_DP = 36;
    private static final int BOTTOM_DP = 30;

    /**
     * dp times screen density; at density 2, 36 dp becomes 72 px.
     */
    private static float px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A template ad or an empty title gives 0.
     */
    public static float getTopHeight(Context context, Object adData) {
        if (adData instanceof TTFeedAd && !TextUtils.isEmpty(((TTFeedAd) adData).getTitle())) {
            return px(context, TITLE_DP);
        }
        return 0;
    }

    /** A width of 0 or less keeps the images' own size; small and group images share a third of it. */
    public static float getContentHeight(Context context, Object adData, int width) {
        // The view's own laid-out height; the width plays no part here.
        if (adData instanceof TTNativeExpressAd) {
            return ((TTNativeExpressAd) adData).getExpressAdView().getHeight();
        }
        if (!(adData instanceof TTFeedAd)) {
            return 0;
        }
        TTFeedAd ad = (TTFeedAd) adData;
        List<TTImage> images = ad.getImageList();
        if (images == null || images.isEmpty()) {
            return 0;
        }
        TTImage image = images.get(0);
        if (image == null || !image.isValid()) {
            return 0;
        }
        if (width <= 0) {
            return image.getHeight();
        }
        int mode = ad.getImageMode();
        // Modes 2 and 4 take a third: at width 639 the image is drawn 213 px wide.
        float shownWidth = mode == 2 || mode == 4 ? width / 3f : width;
        // Keeps the image's ratio: a 640x320 image at width 320 gives 160.
        return image.getHeight() * shownWidth / image.getWidth();
    }

    public static float getBottomHeight(Context context) {
        return px(context, BOTTOM_DP);
    }

    /**
     * The bottom row is always counted, so even an unknown ad gives the bottom height.
     */
    public static float getTotalHeight(Context context, Object adData, int width) {
        return getTopHeight(context, adData) + getContentHeight(context, adData, width) + getBottomHeight(context);
    }
}
