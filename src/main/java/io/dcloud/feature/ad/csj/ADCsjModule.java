/*
 * Adapts the TTAdSdk advertising SDK to the IADBaseModule interface for rewarded video ads and
 * native feed ads. Each entry point starts the SDK lazily when neither this instance nor
 * AdCsjHandler has done so, builds an AdSlot and loads asynchronously, reporting the outcome
 * through the caller's listener. Rewarded video keeps its activity, ids, listener and loaded ad in
 * instance fields, so loadReward must run before showReward, and each load supports one show. Feed
 * and express ads go into two static lists shared by all instances: one of SDK ad objects and one
 * of SemiNativeAdEntry records. Both are keyed by the ad object's hashCode, which is also the __id
 * returned in the JSON results and later resolved by the lookup, release and cleanup methods.
 */
package io.dcloud.feature.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.DensityUtils;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.common.util.ReflectUtils;
import io.dcloud.feature.ad.AdFlowView;
import io.dcloud.feature.ad.AdSplashUtil;
import io.dcloud.feature.ad.IADBaseModule;
import io.dcloud.feature.ad.IADFlowView;
import io.dcloud.feature.nativeObj.NativeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADCsjModule extends IADBaseModule {
    private final String TAG = "ADCsjModule";

    private TTAdNative mTTAdNative;
    /**
     * Raw static list holding SDK ad objects of both kinds (TTNativeExpressAd from template loads,
     * TTFeedAd from custom loads); every instance of this module shares it, and entries are found
     * by comparing hashCode with an __id.
     */
    private static List mAdList = new ArrayList();
    /**
     * Static list of the entries built for each loaded ad, kept in step with mAdList so
     * getAdpIdMap can map an __id back to the provider and DCloud ad ids.
     */
    private static List<SemiNativeAdEntry> mNativeAdEntryList = new ArrayList<>();

    /**
     * Set on the first onDownloadActive callback so the download-progress message is logged only
     * once until onIdle or destroyReward clears it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Holds the loaded rewarded ad between onRewardVideoAdLoad and showReward; showReward sets it
     * back to null, so each load can be shown once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private RewardResultListener mRewardResultListener;
    private Activity mActivityUseByReward;
    private String mDcloudAdidUseByReward;
    private String mAdpidUseByReward;
    /**
     * Set by onVideoComplete and passed to the listener's close callback, letting the caller tell
     * a finished video from one closed early; reset on each load, show and destroy.
     */
    private boolean mIsVideoEnded;
    /**
     * Per-instance flag, so a second instance tries initialisation again unless AdCsjHandler.mInit
     * is already set.
     */
    private boolean isSdkInit;

    /**
     * AD_TAG is later passed to AdSplashUtil.getAppKey during lazy SDK initialisation.
     */
    public ADCsjModule() {
        AD_TAG = "csj";
    }

    @Override
    public void destroyReward() {
        Logger.d(TAG, "destroyReward");
        mttRewardVideoAd = null;
        mHasShowDownloadActive = false;
        mIsVideoEnded = false;
    }

    @Override
    public void loadReward(IApp iApp, Activity activity, String adpId, String dcloudAdid, IADBaseModule.RewardResultListener listener,JSONObject options) {
        Logger.d(TAG, dcloudAdid);
        mActivityUseByReward = activity;
        mDcloudAdidUseByReward = dcloudAdid;
        mAdpidUseByReward = adpId;
        mRewardResultListener = listener;
        mIsVideoEnded = false;
        // Initialises the SDK at most once per instance, and not at all if AdCsjHandler already
        // did. If the app key is empty, isSdkInit stays false and the next call tries again.
        if (!isSdkInit && !AdCsjHandler.mInit) { // 尚未初始化时在此处进行初始化
            AdCsjHandler.AD_APP_KEY = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", AD_TAG);
            if (!PdrUtil.isEmpty(AdCsjHandler.AD_APP_KEY)) {
                TTAdSdk.init(activity, AdCsjHandler.buildConfig(activity));
                isSdkInit = true;
            }
        }
        // The same error code and message are used whether the app key or the ad position id is
        // empty; a load request is sent only when both are present.
        if (PdrUtil.isEmpty(AdCsjHandler.AD_APP_KEY) || PdrUtil.isEmpty(adpId)) {
            listener.error(-9999, "appid为空", false);
        } else {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            //请求权限, 一般建议在应用程序启动时调用
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
            //step3:创建TTAdNative对象
            mTTAdNative = ttAdManager.createAdNative(activity);
            //step4:创建广告请求参数
            int orientation;
            // Maps the configuration to the SDK's orientation value: landscape gives 2, and
            // portrait or any other value (such as undefined) gives 1.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                orientation = 2;
                Logger.d(TAG, "landscape");
            } else {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientation = 1;
                    Logger.d(TAG, "portrait");
                } else {
                    orientation = 1;
                }
            }
            // The user id starts empty and is overwritten only when options supply a non-empty
            // userId.
            AdSlot.Builder builderSlot = new AdSlot.Builder().setCodeId(adpId).setSupportDeepLink(true)
                    .setUserID("").setImageAcceptedSize(1080, 1920).setOrientation(orientation);
            // optString returns an empty string for absent keys, so each option is applied only
            // when present and non-empty.
            if (options != null) {
                String userId = options.optString("userId");
                String amount = options.optString("amount");
                String name = options.optString("name");
                String extra = options.optString("extra");
                if (!PdrUtil.isEmpty(userId)) {
                    builderSlot.setUserID(userId);
            }
            // A non-numeric amount is ignored without an error: "10" sets a reward amount of 10,
            // while "ten" throws NumberFormatException and no amount is set.
            try {
                if (!PdrUtil.isEmpty(amount)) {
                    builderSlot.setRewardAmount(Integer.parseInt(amount));
                }
            } catch (Exception e) { }
            if (!PdrUtil.isEmpty(name)) {
                builderSlot.setRewardName(name);
            }
            if (!PdrUtil.isEmpty(extra)) {
                builderSlot.setMediaExtra(extra);
            }

            }
            AdSlot adSlot = builderSlot.build();
            //step5:请求广告
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Logger.d(TAG, message);
                    // Reports the SDK's own code and message, with false as the third argument,
                    // unlike the -9999 error raised by showReward.
                    mRewardResultListener.error(code, message, false);
                }

                @Override
                public void onRewardVideoCached() {
                    Logger.d(TAG, "rewardVideoAd video cached");
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Logger.d(TAG, "rewardVideoAd loaded 广告类型：" + ad.getInteractionType());
                    // The listener hears about the load before the ad is stored in
                    // mttRewardVideoAd and before its interaction and download listeners are
                    // attached.
                    mRewardResultListener.load();
                    mttRewardVideoAd = ad;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Logger.d(TAG, "rewardVideoAd showReward");
                            // Commits event value 40 when the ad appears and 41 on a bar click,
                            // using the ids saved by loadReward.
                            ADCsjFlowView.commitRewardData(mActivityUseByReward, 40, mAdpidUseByReward, mDcloudAdidUseByReward);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Logger.d(TAG, "rewardVideoAd bar click");
                            ADCsjFlowView.commitRewardData(mActivityUseByReward, 41, mAdpidUseByReward, mDcloudAdidUseByReward);
                        }

                        @Override
                        public void onAdClose() {
                            Logger.d(TAG, "rewardVideoAd close");
                            // Passes whether onVideoComplete fired for this showing; a video
                            // closed before completion reports false.
                            mRewardResultListener.close(mIsVideoEnded);
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            Logger.d(TAG, "rewardVideoAd complete");
                            mIsVideoEnded = true;
                        }

                        @Override
                        public void onVideoError() {
                            Logger.d(TAG, "rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s) {
                            Logger.d(TAG, "verify:" + b + " amount:" + i + " name:" + s);

                            // Only the verification result is forwarded; the reward amount and
                            // name are just logged.
                            mRewardResultListener.verify(b);
                        }

                        @Override
                        public void onSkippedVideo() {
                            Logger.d(TAG, "rewardVideoAd has onSkippedVideo");
                        }
                    });
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Clearing the flag here lets the next download's first progress
                            // callback log its message again.
                            mHasShowDownloadActive = false;

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d(TAG, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                                Logger.d(TAG, "下载中，点击下载区域暂停");

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d(TAG, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            Logger.d(TAG, "下载暂停，点击下载区域继续");

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d(TAG, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            Logger.d(TAG, "下载失败，点击下载区域重新下载");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.d(TAG, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                            Logger.d(TAG, "下载完成，点击下载区域重新下载");

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                            Logger.d(TAG, "安装完成，点击下载区域打开");

                        }
                    });
                }
			});
        }
    }

    @Override
    public void showReward() {
        Logger.d(TAG, "showReward");
        // Shows the ad in the activity saved by the latest loadReward, not the one on screen at
        // call time.
        if (mttRewardVideoAd != null) {
            mIsVideoEnded = false;
            mttRewardVideoAd.showRewardVideoAd(mActivityUseByReward);
            // Cleared right after showing, so calling showReward again without a new load takes
            // the error branch below.
            mttRewardVideoAd = null;
        } else {
            Logger.d(TAG, "请先加载广告");
            // The third argument is true here and false for load errors.
            mRewardResultListener.error(-9999, "请先加载广告", true);
        }
    }

    @Override
    public Object findADs(JSONObject jo) {
        // Ads are identified by the hashCode of the SDK object; -1 is the default when __id is
        // missing, and such a request returns null.
        int __id = jo.optInt("__id", -1);
        if (__id == -1) {
            return null;
        }
        for (Object obj : mAdList) {
            if (obj.hashCode() == __id) {
                return obj;
            }
        }
        return null;
    }

    @Override
    public Map findAdpIdMap(JSONObject jo) {
        return getAdpIdMap(jo);
    }

    /**
     * Static, so code holding no module instance can resolve an __id to a map with keys adid_ad
     * and adid_dcloud; returns null when __id is missing or no entry matches.
     */
    public static Map getAdpIdMap(JSONObject jsonObject) {
        int __id = jsonObject.optInt("__id", -1);
        if (__id == -1) {
            return null;
        }
        for (SemiNativeAdEntry semiNativeAdEntry : mNativeAdEntryList) {
            if (semiNativeAdEntry.get__id() == __id) {
                Map<String, String> map = new HashMap<>();
                map.put("adid_ad", semiNativeAdEntry.getAdpid());
                map.put("adid_dcloud", semiNativeAdEntry.getDcloudAdpid());
                return map;
            }
        }
        return null;
    }

    @Override
    public void getADs(IApp app, Activity wActivity, String providerAdId, String dcloudAdid, int count, final String type, String width, final ADsRequestResultListener adRequestResultListener) {
        // An empty provider ad id fails at once with an empty JSON object, before any SDK
        // initialisation.
        if (TextUtils.isEmpty(providerAdId)) {
            adRequestResultListener.fail(new JSONObject(), "csj");
            return;
        }
        if (!isSdkInit && !AdCsjHandler.mInit) {//尚未初始化时在此处进行初始化
            AdCsjHandler.AD_APP_KEY = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", AD_TAG);
            if (!PdrUtil.isEmpty(AdCsjHandler.AD_APP_KEY)) {
                TTAdSdk.init(wActivity, AdCsjHandler.buildConfig(wActivity));
                isSdkInit = true;
            }
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Reuses the TTAdNative from an earlier call when there is one; the first one is made from
        // the application context instead of the activity.
        if(mTTAdNative == null){
            mTTAdNative = ttAdManager.createAdNative(ReflectUtils.getApplicationContext());
        }
        // Only "custom" selects feed ads; "template" and every other value load express (template)
        // ads.
        switch (type) {
            case "custom":
                getCustomAd(wActivity, providerAdId, dcloudAdid, count, adRequestResultListener);
                break;
            case "template":
            default:
                getTemplateAd(wActivity, providerAdId, dcloudAdid, count, width, adRequestResultListener);
                break;
        }
    }

    private void getTemplateAd(final Activity activity, final String adpId, final String dcloudAdpid, final int count, String width, final ADsRequestResultListener adRequestResultListener) {
        // The CSJ status is set to 0 before the request, then to 2 on success or 3 on failure in
        // the callbacks.
        setCsjStatus(0);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        float density = activity.getResources().getDisplayMetrics().density;
        int widthInt;
        // Width "-1" means the full screen width in dp: a 1080 px screen at density 3.0 gives 1080
        // / 3.0 = 360 dp.
        if ("-1".equals(width)) {
            widthInt = (int) (screenWidth / density);
        } else {
            // Any other width is first turned into pixels against the screen width, then converted
            // to dp, since the express size below is given in dp.
            int widthPx = PdrUtil.convertToScreenInt(width, screenWidth, 0, density);
            widthInt = (int) DensityUtils.px2dp(activity, widthPx);
        }
        // The express view height is passed as 0, with only the width fixed.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adpId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(count)
                .setExpressViewAcceptedSize(widthInt, 0);
        mTTAdNative.loadNativeExpressAd(adSlotBuilder.build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("code", code);
                    jo.put("message", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mAdStutus and the CSJ status both record the outcome: -1 and 3 on error, 1 and 2
                // on success.
                mAdStutus = -1;
                setCsjStatus(3);
                if (adRequestResultListener != null) {
                    adRequestResultListener.fail(jo, "csj");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns without calling the listener, so neither success
                // nor fail reaches the caller.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // When the shared list is empty, the SDK's returned list itself becomes mAdList,
                // so later addAll and remove calls act on that list object.
                if (mAdList == null || mAdList.size() == 0) {
                    mAdList = ads;
                } else {
                    mAdList.addAll(ads);
                }
                // Each express ad's hashCode becomes its __id, so the JSON sent back can be mapped
                // to the stored object by findADs and getTTFeedAdById.
                List<SemiNativeAdEntry> entries = new ArrayList<>();
                for (TTNativeExpressAd feedAd : ads) {
                    SemiNativeAdEntry.Builder builder = new SemiNativeAdEntry.Builder()
                            .__id(feedAd.hashCode())
                            .provider("csj")
                            .showMode(feedAd.getImageMode())
                            .actionType(feedAd.getInteractionType())
                            .adpid(adpId)
                            .dcloudAdpid(dcloudAdpid);

                    SemiNativeAdEntry entry = builder.build();
                    entries.add(entry);
                }
                mNativeAdEntryList.addAll(entries);
                JSONArray ja = new JSONArray();
                for (int i = 0; i < entries.size(); i++) {
                    ja.put(entries.get(i).getJSONObject());
                }

                for (TTNativeExpressAd ttNativeExpressAd : ads) {
                    // Only logs the current height of each express view; nothing is rendered here.
                    Logger.d(TAG, "bindAdListener height = " + ttNativeExpressAd.getExpressAdView().getHeight());
                }
                mAdStutus = 1;
                setCsjStatus(2);

                if (adRequestResultListener != null) {
                    adRequestResultListener.success(ja, "csj");
                }
            }
        });
    }

    private void getCustomAd(final Activity activity, final String adpId, final String dcloudAdpid, final int count, final ADsRequestResultListener adRequestResultListener) {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adpId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(count);
        mTTAdNative.loadFeedAd(adSlotBuilder.build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                JSONObject jo = new JSONObject();
                try {
                    // The SDK's code and message are not forwarded; the caller always gets code -1
                    // and a fixed message.
                    jo.put("code", -1);
                    jo.put("message", "获取广告模块失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mAdStutus = -1;
                setCsjStatus(3);
                if (adRequestResultListener != null) {
                    adRequestResultListener.fail(jo, "csj");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // As with template ads, an empty result returns without calling the listener.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                List<SemiNativeAdEntry> entries = new ArrayList<>();
                for (TTFeedAd feedAd : ads) {
                    // Binds each feed ad to the requesting activity before its fields are copied
                    // into the entry.
                    feedAd.setActivityForDownloadApp(activity);
                    SemiNativeAdEntry.Builder builder = new SemiNativeAdEntry.Builder()
                            .__id(feedAd.hashCode())
                            .provider("csj")
                            .actionType(feedAd.getInteractionType())
                            .buttonText(feedAd.getButtonText())
                            .description(feedAd.getDescription())
                            .adpid(adpId)
                            .dcloudAdpid(dcloudAdpid)
                            .title(feedAd.getTitle())
                            .showMode(feedAd.getImageMode());
                    // Image fields are filled only when the ad has images; modes 2, 3, 5 and any
                    // unknown mode take the first image, and only if it is valid, while mode 4
                    // collects every URL.
                    if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                        switch (feedAd.getImageMode()) {
                            case 2:
                                //小图
                                TTImage image = feedAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    builder.img(image.getImageUrl());
                                    builder.imgWidth(image.getWidth());
                                    builder.imgHeight(image.getHeight());
                                }
                                break;
                            case 3:
                                //大图
                                TTImage largeImage = feedAd.getImageList().get(0);
                                if (largeImage != null && largeImage.isValid()) {
                                    builder.img(largeImage.getImageUrl());
                                    builder.imgWidth(largeImage.getWidth());
                                    builder.imgHeight(largeImage.getHeight());
                                }
                                break;
                            case 4:
                                //组图
                                ArrayList<String> urls = new ArrayList<>();
                                // Group images are added with no validity check, so every image in
                                // the list contributes its URL.
                                for (TTImage image2 : feedAd.getImageList()) {
                                    urls.add(image2.getImageUrl());
                                }
                                builder.imgs(urls);
                                break;
                            case 5:
                                //视频
                                TTImage image3 = feedAd.getImageList().get(0);
                                if (image3 != null && image3.isValid()) {
                                    builder.img(image3.getImageUrl());
                                    builder.imgWidth(image3.getWidth());
                                    builder.imgHeight(image3.getHeight());
                                }
                                break;
                            default://其他类型仅简单展示
                                TTImage defaultImage = feedAd.getImageList().get(0);
                                if (defaultImage != null && defaultImage.isValid()) {
                                    builder.img(defaultImage.getImageUrl());
                                    builder.imgWidth(defaultImage.getWidth());
                                    builder.imgHeight(defaultImage.getHeight());
                                }
                                break;
                        }
                    }
                    SemiNativeAdEntry entry = builder.build();
                    entries.add(entry);
                }
                // Unlike the template path, the entries are built before the ad objects are
                // stored; both lists grow by the same ads before the listener hears of success.
                if (mAdList == null || mAdList.size() == 0) {
                    mAdList = ads;
                } else {
                    mAdList.addAll(ads);
                }
                mNativeAdEntryList.addAll(entries);
                // The JSON array keeps the SDK's ad order, one object per built entry.
                JSONArray ja = new JSONArray();
                for (int i = 0; i < entries.size(); i++) {
                    ja.put(entries.get(i).getJSONObject());
                }
                mAdStutus = 1;
                setCsjStatus(2);

                if (adRequestResultListener != null) {
                    adRequestResultListener.success(ja, "csj");
                }
            }
        });

    }

    @Override
    public IADFlowView createADFlowView(AdFlowView view, String adpId, String dcloudAdpid) {
        return new ADCsjFlowView(view, adpId, dcloudAdpid);
    }

    /**
     * @param adDataJson  需要清理的数据
     * @param extendsView 页面View，在这里用于验证该数据是否在该页面使用了
     */
    @Override
    public void releaseAdData(JSONObject adDataJson, AdFlowView extendsView) {
        // Only mAdList is touched here; the matching SemiNativeAdEntry stays in
        // mNativeAdEntryList.
        int __id = adDataJson.optInt("__id", -1);
        if (__id == -1) {
            return;
        }
        for (Object obj : mAdList) {
            if (obj.hashCode() == __id) {
                // An ad is kept if it is the one currently bound to the given view, so data still
                // on display is not released.
                if (!obj.equals(extendsView.getChildView().getADData())) {
                    mAdList.remove(obj);
                }
                // Stops after the first hashCode match, removed or not, so at most one object goes
                // and the loop never goes on over a list it has changed.
                break;
            }
        }
    }

    @Override
    public float getTopHeight(Context context, Object adData) {
        return HeightUtil.getTopHeight(context, adData);
    }

    @Override
    public float getTotalHeight(Context context, Object adData, int imageWidth) {
        return HeightUtil.getTotalHeight(context, adData, 0);
    }

    @Override
    public float getContentHeight(Context context, int uiWidth, Object mAdData) {
        return HeightUtil.getContentHeight(context, mAdData, uiWidth);
    }

    @Override
    public float getBottomHeight(Context context) {
        return HeightUtil.getBottomHeight(context);
    }

    @Override
    public void cleanAdData(NativeView extendsView) {
        // Assumes the NativeView is an AdFlowView; the ad bound to its child view is the one
        // removed from both lists.
        Object nativeObj = ((AdFlowView) extendsView).getChildView().getADData();
        for (int i = 0; i < mAdList.size(); i++) {
            // Compares by identity, so only the exact object bound to the view is removed from
            // mAdList, at most once.
            if (nativeObj == mAdList.get(i)) {
                mAdList.remove(nativeObj);
                break;
            }
        }
        for (int i = 0; i < mNativeAdEntryList.size(); i++) {
            if (mNativeAdEntryList.get(i) instanceof SemiNativeAdEntry) {
                // The entry list is matched by __id, the hashCode the entry was built with, and
                // the first match is removed by index.
                if (nativeObj.hashCode() == mNativeAdEntryList.get(i).get__id()) {
                    mNativeAdEntryList.remove(i);
                    break;
                }
            }
        }
    }

    public static Object getTTFeedAdById(Integer __id) {
        // Linear scan by hashCode over both ad kinds; returns the first match or null, so the
        // caller must check the type of the result.
        for (int i = 0; i < mAdList.size(); i++) {
            if (mAdList.get(i).hashCode() == __id) {
                return mAdList.get(i);
            }
        }
        return null;
    }
}
