/*
 * Acts as the host app under Robolectric: it writes the CSJ and GDT ids into the app's meta-data,
 * loads the CSJ module by class name, and runs jobs J1 to J8 once each, printing what every call
 * returns. The jobs cover a reward video, two feed requests (template, then custom), lookups, a
 * flow view, ad heights, release and clean, and the splash actions of both providers. Each
 * asynchronous request is followed by idle() before its result is read. The only state the jobs
 * share is lastAds, which the feed listener fills and the next lines read.
 */
package io.dcloud.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import io.dcloud.feature.ad.AdFlowView;
import io.dcloud.feature.ad.IADBaseModule;
import io.dcloud.feature.ad.csj.ADCsjModule;
import io.dcloud.feature.ad.csj.AdCsjFeatureImpl;
import io.dcloud.feature.ad.gdt.AdGdtFeatureImpl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: puts the app ids into the meta-data, loads the module and runs each job once. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Holds the array from the most recent success callback; it is null until the first success,
     * so it may be read only after idle() has let that callback run.
     */
    private JSONArray lastAds;

    /**
     * Runs every task queued on the main looper, so callbacks posted there happen before the next
     * line instead of never.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UNIAD_CSJ_APPID", "5001121");
        meta.putString("UNIAD_CSJ_SPLASH_ADPID", "887382972");
        meta.putString("UNIAD_GDT_APPID", "1101152570");
        meta.putString("UNIAD_GDT_SPLASH_ADPID", "8863364436303842593");
        // Replaces the meta-data bundle that the handlers read their ids from; it has to be in
        // place before the module or any onAppCreate reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Loaded by class name and used only through IADBaseModule, as a host without a
        // compile-time link to the CSJ classes would use it.
        IADBaseModule module = (IADBaseModule) Class.forName("io.dcloud.feature.ad.csj.ADCsjModule").getDeclaredConstructor().newInstance();

        System.out.println("J1 reward video:");
        module.loadReward(null, activity, "945493676", "dc-reward", new IADBaseModule.RewardResultListener() {
            public void load() {
                System.out.println("  load()");
            }

            public void verify(boolean verified) {
                System.out.println("  verify(" + verified + ")");
            }

            public void close(boolean videoEnded) {
                System.out.println("  close(" + videoEnded + ")");
            }

            public void error(int code, String message, boolean afterLoad) {
                System.out.println("  error(" + code + ", " + message + ", " + afterLoad + ")");
            }
        }, new JSONObject("{\"amount\":\"5\",\"name\":\"gold\"}"));
        // The load callback must run before showReward; in the module test a show before idle
        // reports error -9999 with afterLoad true.
        idle();
        module.showReward();
        module.destroyReward();

        IADBaseModule.ADsRequestResultListener listener = new IADBaseModule.ADsRequestResultListener() {
            public void success(JSONArray ads, String provider) {
                System.out.println("  success(" + ads + ", " + provider + ")");
                lastAds = ads;
            }

            public void fail(JSONObject error, String provider) {
                System.out.println("  fail(" + error + ", " + provider + ")");
            }
        };
        System.out.println("J2 feed ads, template then custom:");
        // Asks for one template ad, so the entry at index 0 of the answer is the only one.
        module.getADs(null, activity, "945198260", "dc-feed", 1, "template", "-1", listener);
        idle();
        JSONObject template = lastAds.getJSONObject(0);
        // Asks for two custom ads; index 1 is the second of them, whose showMode in the module
        // test's pattern (2 plus its index) is 3.
        module.getADs(null, activity, "945198261", "dc-feed", 2, "custom", "100%", listener);
        idle();
        JSONObject custom = lastAds.getJSONObject(1);

        // Looks up by an entry, then by a bare number that no entry here was built from.
        System.out.println("J3 lookup: " + module.findADs(custom) + " " + module.findAdpIdMap(custom)
                + " unknown: " + ADCsjModule.getTTFeedAdById(42));

        AdFlowView flowView = new AdFlowView(activity);
        // The template entry goes into the flow view, which (as the module test checks) ends up
        // with an ADCsjFlowView child and the express ad's view as its single child view.
        flowView.showAd(module, "945198260", "dc-feed", template);
        System.out.println("J4 flow view: " + flowView.getChildView().getClass().getSimpleName()
                + " shows " + flowView.getChildView().getADData() + " in " + flowView.getChildCount() + " view");

        Object ad = module.findADs(custom);
        // Content height scales the first image to the width, but to a third of it in modes 2 and
        // 4; a 640x320 image in mode 3 at 540 px gives 320 * 540 / 640 = 270. The total adds a 36
        // dp title row (only when the ad has a title) and the 30 dp bottom row.
        System.out.println("J6 heights of a custom ad at 540 px: top " + module.getTopHeight(activity, ad)
                + " content " + module.getContentHeight(activity, 540, ad) + " bottom " + module.getBottomHeight(activity)
                + " total " + module.getTotalHeight(activity, ad, 540));

        // Release drops only an ad the given view does not show, and clean drops the one it shows;
        // the custom ad was never shown and the template was, so J5 should print null twice.
        module.releaseAdData(custom, flowView);
        module.cleanAdData(flowView);
        System.out.println("J5 after release and clean: " + module.findADs(custom) + " " + module.findADs(template));

        // The same call list runs once through each provider's dispatcher; the csj flag chooses
        // which.
        for (String provider : new String[]{"J7 CSJ", "J8 GDT"}) {
            System.out.println(provider + " actions:");
            boolean csj = provider.contains("CSJ");
            HashMap<String, String> saved = new HashMap<>();
            saved.put("title", "saved by the host");
            // onAppCreate starts the SDK, pull requests a splash ad, idle lets its answer be
            // saved, onCreateAdSplash builds the view, onBack drops any pending request, save
            // stores the host's own data, and the second onCreateAdSplash shows that data.
            Object[][] calls = {{"onAppCreate", app}, {"pull", new Object[]{activity}}, {"idle", null},
                    {"onCreateAdSplash", new Object[]{activity, null, "splash"}}, {"onBack", null},
                    {"save", new Object[]{activity, "logo.png", saved}},
                    {"onCreateAdSplash", new Object[]{activity, null, "splash"}}};
            Object splash = null;
            for (Object[] call : calls) {
                if ("idle".equals(call[0])) {
                    idle();
                    continue;
                }
                Object result = csj ? AdCsjFeatureImpl.doForAdFeature((String) call[0], call[1])
                        : AdGdtFeatureImpl.doForAdFeature((String) call[0], call[1]);
                // Keeps the last non-null result, which is the splash view, because the close step
                // after the loop needs it.
                splash = result == null ? splash : result;
                System.out.println("  " + call[0] + " -> " + result + " " + activity.getSharedPreferences("dcloud_ad_splash", 0).getAll());
            }
            Object[] close = {activity, null, splash};
            // Closing empties the splash view, so the child count printed next should be 0.
            Object result = csj ? AdCsjFeatureImpl.doForAdFeature("onWillCloseSplash", close) : AdGdtFeatureImpl.doForAdFeature("onWillCloseSplash", close);
            System.out.println("  onWillCloseSplash -> " + result + ", splash view children: " + ((android.view.ViewGroup) splash).getChildCount());
            // Clears the saved splash so the GDT round starts without the CSJ round's data.
            activity.getSharedPreferences("dcloud_ad_splash", 0).edit().clear().commit();
        }
    }
}
