// Stand-in for Google Mobile Ads: com.google.android.gms.ads.rewarded.RewardedAd. No network:
// load() hands a plain placeholder ad to the callback later on the main looper; show() reports
// the ad shown and it then stays on screen. It never rewards by itself: only a test's call to
// completeWatching() says it was watched to the end (reward, then dismissed), and
// closeWithoutReward() dismisses it unwatched.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

/** One loaded placeholder rewarded ad. */
public final class RewardedAd {
    private static RewardedAd showingAd;

    private final ResponseInfo responseInfo = new ResponseInfo("placeholder-rewarded");
    private FullScreenContentCallback fullScreenContentCallback;
    private OnUserEarnedRewardListener rewardListener;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Puts the ad on screen, once; the reward waits for completeWatching(). */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) return;
        shown = true;
        rewardListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            showingAd = this;
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
    }

    /** Test's call: the ad on screen was watched to the end; grants the reward, then dismisses it. */
    public static void completeWatching() {
        RewardedAd ad = showingAd;
        showingAd = null;
        if (ad == null) return;
        if (ad.rewardListener != null) ad.rewardListener.onUserEarnedReward(new RewardItem() {
        });
        if (ad.fullScreenContentCallback != null) ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
    }

    /** Test's call: the ad on screen is closed before its end; dismisses it with no reward. */
    public static void closeWithoutReward() {
        RewardedAd ad = showingAd;
        showingAd = null;
        if (ad == null) return;
        if (ad.fullScreenContentCallback != null) ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
