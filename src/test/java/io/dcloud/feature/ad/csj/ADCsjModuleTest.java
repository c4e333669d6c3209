/*
 * Checks the CSJ module against a test SDK: reward load, show and errors; template and custom feed
 * lists; lookups by entry; heights; flow views; and release and clean. Callbacks land in events as
 * short strings and the last success array in result, so each test checks the order of events
 * after idling the main looper. putMeta and logged are shared with the dispatcher tests.
 */
package io.dcloud.feature.ad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.dcloud.feature.ad.AdFlowView;
import io.dcloud.feature.ad.IADBaseModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADCsjModuleTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private ADCsjModule module;

    /** Puts key, value, ... into the app's meta-data, where the host keeps the provider ids. */
    public static void putMeta(String... keyValues) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            meta.putString(keyValues[i], keyValues[i + 1]);
        }
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    /**
     * True when any debug log line contains the text; the module's statistics commits and reward
     * checks are asserted this way.
     */
    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.contains(text));
    }

    @Before
    public void setUp() {
        // Resets the static handler state that earlier tests may have set.
        AdCsjHandler.mInit = false;
        AdCsjHandler.AD_APP_KEY = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new ADCsjModule();
    }

    private final IADBaseModule.RewardResultListener reward = new IADBaseModule.RewardResultListener() {
        public void load() {
            events.add("load");
        }

        public void verify(boolean verified) {
            events.add("verify " + verified);
        }

        public void close(boolean videoEnded) {
            events.add("close " + videoEnded);
        }

        public void error(int code, String message, boolean afterLoad) {
            events.add("error " + code + " " + afterLoad);
        }
    };

    private final IADBaseModule.ADsRequestResultListener ads = new IADBaseModule.ADsRequestResultListener() {
        public void success(JSONArray ja, String provider) {
            events.add("success " + provider);
            result = ja;
        }

        public void fail(JSONObject error, String provider) {
            events.add("fail " + provider + " " + error);
        }
    };
    /**
     * The array from the last success; a later failed request leaves it unchanged.
     */
    private JSONArray result;

    /**
     * Uses "dc-1" as the DCloud ad id and idles before returning, so the answer has already
     * arrived.
     */
    private JSONArray getADs(String adpId, String type, int count) {
        module.getADs(null, activity, adpId, "dc-1", count, type, "-1", ads);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void rewardLoadsShowsOnceAndReportsTheShow() throws Exception {
        putMeta("UNIAD_CSJ_APPID", "app-1");
        module.loadReward(null, activity, "reward-1", "dc-r", reward, new JSONObject("{\"amount\":\"10\",\"name\":\"coin\"}"));
        // Loading is asynchronous: nothing is reported until the looper runs.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        module.showReward();
        module.showReward();
        // The second showReward finds no loaded video and reports error -9999 with afterLoad true,
        // so a video shows only once.
        assertEquals(List.of("load", "verify true", "close true", "error -9999 true"), events);
        // The reward data's amount and name come back in the verification log.
        assertTrue(logged("verify:true amount:10 name:coin"));
        assertTrue(logged("commit type=40 adid_ad=reward-1 adid_dcloud=dc-r"));
    }

    @Test
    public void rewardFailsWithoutAppIdOrAdIdAndBeforeLoad() {
        module.loadReward(null, activity, "reward-1", "dc-r", reward, null);
        putMeta("UNIAD_CSJ_APPID", "app-1");
        module.loadReward(null, activity, "", "dc-r", reward, null);
        module.loadReward(null, activity, "reward-1", "dc-r", reward, null);
        module.showReward();
        shadowOf(Looper.getMainLooper()).idle();
        // With no app id and with an empty ad id the error comes before any load (afterLoad
        // false); showing before idle gives error with afterLoad true, and load arrives only after
        // idle.
        assertEquals(List.of("error -9999 false", "error -9999 false", "error -9999 true", "load"), events);
    }

    @Test
    public void templateAdsAreListedLookedUpAndMeasured() throws Exception {
        putMeta("UNIAD_CSJ_APPID", "app-1");
        JSONArray ja = getADs("tpl-1", "template", 2);
        assertEquals(2, ja.length());
        JSONObject entry = ja.getJSONObject(1);
        assertEquals("csj", entry.getString("provider"));
        Object ad = module.findADs(entry);
        assertTrue(ad instanceof TTNativeExpressAd);
        assertSame(ad, ADCsjModule.getTTFeedAdById(entry.getInt("__id")));
        // A TreeMap puts the keys in sorted order, so the printed string is stable.
        assertEquals("{adid_ad=tpl-1, adid_dcloud=dc-1}", String.valueOf(new java.util.TreeMap<>(module.findAdpIdMap(entry))));
        // the full screen width, at the 640x320 image ratio
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The test SDK's images are 640x320, so the content is half the width, within 1 px.
        assertEquals(width / 2f, module.getContentHeight(activity, width, ad), 1);
        // A template ad has no title row.
        assertEquals(0f, module.getTopHeight(activity, ad), 0);
        assertEquals(width / 2f + module.getBottomHeight(activity), module.getTotalHeight(activity, ad, width), 1);

        // An id no request handed out finds no ad and no id map.
        JSONObject unknown = new JSONObject("{\"__id\":7}");
        assertNull(module.findADs(unknown));
        assertNull(module.findAdpIdMap(unknown));
        assertNull(module.findADs(new JSONObject()));
        assertNull(ADCsjModule.getTTFeedAdById(7));
    }

    @Test
    public void customAdsCarryEachImageModeAndScaleToTheWidth() throws Exception {
        putMeta("UNIAD_CSJ_APPID", "app-1");
        JSONArray ja = getADs("feed-1", "custom", 4);
        assertEquals(4, ja.length());
        for (int i = 0; i < 4; i++) {
            // The custom ads take showMode 2, 3, 4 and 5 in order, one per image mode.
            assertEquals(2 + i, ja.getJSONObject(i).getInt("showMode"));
        }
        JSONObject small = ja.getJSONObject(0);
        JSONObject large = ja.getJSONObject(1);
        assertEquals("Ad 0 of feed-1", small.getString("title"));
        // The small image is 213 wide, a third of 640 rounded down.
        assertEquals(213, small.getInt("imgWidth"));
        assertEquals(640, large.getInt("imgWidth"));
        assertEquals(3, ja.getJSONObject(2).getJSONArray("imgs").length());
        assertTrue(ja.getJSONObject(3).getString("img").endsWith("/feed-1/3/img0.jpg"));

        Object largeAd = module.findADs(large);
        float density = activity.getResources().getDisplayMetrics().density;
        // The large image at 320 px: 320 * 320 / 640 = 160.
        assertEquals(160f, module.getContentHeight(activity, 320, largeAd), 0.01);
        // The small image is in mode 2, so at 639 px its shown width is 639 / 3 = 213, its own
        // width, and the content height is its own height, 106.
        assertEquals(106f, module.getContentHeight(activity, 639, module.findADs(small)), 0.01);
        assertEquals(36 * density + 320 + 30 * density, module.getTotalHeight(activity, largeAd, 1280), 0.01);
    }

    @Test
    public void adsFailOnEmptyIdOrSdkError() {
        // An empty ad id fails at once with an empty error; result was never set, so this returns
        // null.
        assertNull(getADs("", "template", 1));
        getADs("tpl-1", "template", 1);
        getADs("feed-1", "custom", 1);
        // Without an app id the template request fails with code 40000, and the custom request
        // with code -1 and its own message.
        assertEquals(List.of("fail csj {}",
                "fail csj {\"code\":40000,\"message\":\"sdk not initialised\"}",
                "fail csj {\"code\":-1,\"message\":\"获取广告模块失败\"}"), events);
    }

    @Test
    public void flowViewShowsTheAdWhichStaysUntilCleaned() throws Exception {
        putMeta("UNIAD_CSJ_APPID", "app-1");
        JSONObject entry = getADs("tpl-2", "template", 1).getJSONObject(0);
        AdFlowView view = new AdFlowView(activity);
        view.showAd(module, "tpl-2", "dc-1", entry);
        TTNativeExpressAd ad = (TTNativeExpressAd) module.findADs(entry);
        assertTrue(view.getChildView() instanceof ADCsjFlowView);
        assertSame(ad, view.getChildView().getADData());
        assertSame(ad.getExpressAdView(), view.getChildAt(0));

        module.releaseAdData(entry, view);
        // Release keeps the ad the view is showing.
        assertSame(ad, module.findADs(entry));
        module.cleanAdData(view);
        // Clean drops that ad and its id map together.
        assertNull(module.findADs(entry));
        assertNull(module.findAdpIdMap(entry));
    }

    @Test
    public void customFlowViewReportsClicksAndReleaseDropsAnAdNotShown() throws Exception {
        putMeta("UNIAD_CSJ_APPID", "app-1");
        JSONArray ja = getADs("feed-2", "custom", 2);
        AdFlowView view = new AdFlowView(activity);
        view.showAd(module, "feed-2", "dc-2", ja.getJSONObject(0));
        assertTrue(view.getChildView().getADData() instanceof TTFeedAd);
        // A click on a custom ad's view commits event type 41 with both ad ids.
        view.performClick();
        assertTrue(logged("commit type=41 adid_ad=feed-2 adid_dcloud=dc-2"));

        module.releaseAdData(ja.getJSONObject(1), view);
        // Releasing an entry the view does not show drops its ad, but its id map stays.
        assertNull(module.findADs(ja.getJSONObject(1)));
        assertEquals("feed-2", module.findAdpIdMap(ja.getJSONObject(1)).get("adid_ad"));
    }
}
