// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.rewardvideo.api.ATRewardVideoAd. No
// network: load() makes a plain placeholder ad ready and reports it loaded; show() reports the
// play start and the ad then stays on screen. It never rewards by itself: only a test's call to
// completeWatching() says the video was watched to the end (play end, reward, close), and
// closeWithoutReward() closes it unwatched. Callbacks of load and show arrive later on the main
// looper, as the SDK's do.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

/** A rewarded video placement holding at most one ready placeholder ad. */
public class ATRewardVideoAd {
    private static ATRewardVideoAd playingAd;
    private static ATAdInfo playingInfo;

    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo readyAd;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            readyAd = new ATAdInfo(placementId, "RewardedVideo");
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd != null, readyAd);
    }

    /** Starts playing the ready ad; without a ready ad nothing happens. */
    public void show(Activity activity) {
        final ATAdInfo info = readyAd;
        if (info == null) return;
        readyAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            playingAd = this;
            playingInfo = info;
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        });
    }

    /** Test's call: the playing video was watched to the end; reports play end, the reward, then close. */
    public static void completeWatching() {
        ATRewardVideoAd ad = playingAd;
        ATAdInfo info = playingInfo;
        playingAd = null;
        playingInfo = null;
        if (ad == null || ad.listener == null) return;
        ad.listener.onRewardedVideoAdPlayEnd(info);
        ad.listener.onReward(info);
        ad.listener.onRewardedVideoAdClosed(info);
    }

    /** Test's call: the playing video is closed before its end; reports close only, no reward. */
    public static void closeWithoutReward() {
        ATRewardVideoAd ad = playingAd;
        ATAdInfo info = playingInfo;
        playingAd = null;
        playingInfo = null;
        if (ad == null || ad.listener == null) return;
        ad.listener.onRewardedVideoAdClosed(info);
    }
}
