/*
 * Drives the CSJ and GDT dispatchers with action names and argument arrays, as the host does, and
 * checks the saved splash data and views. splashRoundTrip checks that no splash view exists until
 * the looper has delivered the fetched ad, that the view then holds one child, and that closing
 * empties both the DCloud and provider views. backDropsPendingSplash checks that onBack before the
 * answer arrives leaves nothing saved. Preferences are cleared between these steps so each starts
 * from nothing saved.
 */
package io.dcloud.feature.ad;

import static io.dcloud.feature.ad.csj.ADCsjModuleTest.putMeta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import io.dcloud.feature.ad.csj.AdCsjFeatureImpl;
import io.dcloud.feature.ad.csj.AdCsjHandler;
import io.dcloud.feature.ad.csj.AdCsjSplashView;
import io.dcloud.feature.ad.dcloud.ADHandler;
import io.dcloud.feature.ad.dcloud.SplashADView;
import io.dcloud.feature.ad.gdt.AdGdtFeatureImpl;
import io.dcloud.feature.ad.gdt.AdGdtSplashView;

import java.util.HashMap;
import java.util.function.BiFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both dispatchers, as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdFeatureImplTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The CSJ handler's flag and key are static and outlive each test, so they are reset
        // before each one.
        AdCsjHandler.mInit = false;
        AdCsjHandler.AD_APP_KEY = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** onAppCreate and pull save the splash ad; onCreateAdSplash shows it; onWillCloseSplash empties both view kinds. */
    private void splashRoundTrip(BiFunction<String, Object, Object> feature, View providerView, String title) {
        feature.apply("onAppCreate", activity.getApplication());
        feature.apply("pull", new Object[]{activity});
        // The fetched ad is still queued on the looper, so no splash data exists yet and no view
        // is built.
        assertNull(feature.apply("onCreateAdSplash", new Object[]{activity, null, "splash"}));
        shadowOf(Looper.getMainLooper()).idle();
        SplashADView view = (SplashADView) feature.apply("onCreateAdSplash", new Object[]{activity, null, "splash"});
        assertEquals(1, view.getChildCount());
        // The expected title is the one the test SDK gives its first ad for that slot id.
        assertTrue(ADHandler.getBestAdData(activity, "splash").mTitle.equals(title));
        feature.apply("onWillCloseSplash", new Object[]{activity, null, view});
        // Both the DCloud splash view and a provider's splash view must be emptied by
        // onWillCloseSplash.
        feature.apply("onWillCloseSplash", new Object[]{activity, null, providerView});
        assertEquals(0, view.getChildCount());
        assertEquals(0, ((AdCsjSplashView) providerView).getChildCount());
    }

    private void backDropsPendingSplash(BiFunction<String, Object, Object> feature) {
        feature.apply("pull", new Object[]{activity});
        // onBack runs before idle, so when the queued answer arrives its listener is no longer
        // pending and saves nothing.
        feature.apply("onBack", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ADHandler.SplashAdIsEnable(activity));
    }

    @Test
    public void csjActions() {
        putMeta("UNIAD_CSJ_APPID", "app-1", "UNIAD_CSJ_SPLASH_ADPID", "splash-1");
        splashRoundTrip(AdCsjFeatureImpl::doForAdFeature, new AdCsjSplashView(activity, new View(activity)), "Ad 0 of splash-1");
        assertTrue(AdCsjHandler.mInit);
        // Clears the saved splash so the back check cannot see the round trip's data.
        activity.getSharedPreferences(AdSplashUtil.SPLASH_PREFS, 0).edit().clear().commit();
        backDropsPendingSplash(AdCsjFeatureImpl::doForAdFeature);

        HashMap<String, String> data = new HashMap<>();
        data.put("title", "saved");
        data.put("img", "https://example.com/a.jpg");
        // save stores the host's data directly, with no SDK involved, and it becomes the best
        // splash entry.
        AdCsjFeatureImpl.doForAdFeature("save", new Object[]{activity, "https://example.com/logo.png", data});
        assertEquals("saved", ADHandler.getBestAdData(activity, "splash").mTitle);
    }

    @Test
    public void gdtActions() {
        putMeta("UNIAD_GDT_APPID", "gdt-app", "UNIAD_GDT_SPLASH_ADPID", "pos-1");
        splashRoundTrip(AdGdtFeatureImpl::doForAdFeature, new AdGdtSplashView(activity, new View(activity)), "Ad 0 of pos-1");
        activity.getSharedPreferences(AdSplashUtil.SPLASH_PREFS, 0).edit().clear().commit();
        backDropsPendingSplash(AdGdtFeatureImpl::doForAdFeature);
    }

    @Test
    public void noAppIdInitsNothingAndSavesNoSplash() {
        AdCsjFeatureImpl.doForAdFeature("onAppCreate", activity);
        AdGdtFeatureImpl.doForAdFeature("onAppCreate", activity);
        AdCsjFeatureImpl.doForAdFeature("pull", new Object[]{activity});
        AdGdtFeatureImpl.doForAdFeature("pull", new Object[]{activity});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdCsjHandler.mInit);
        assertFalse(ADHandler.SplashAdIsEnable(activity));
        assertNull(AdCsjFeatureImpl.doForAdFeature("onCreateAdSplash", new Object[]{activity, null, "splash"}));
    }
}
