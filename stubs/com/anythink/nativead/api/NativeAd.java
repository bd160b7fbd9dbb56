// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.NativeAd, one loaded
// native ad (self-rendered, never express). prepare() writes the placeholder title, text, call to
// action and icon into the views of the ATNativePrepareInfo, makes its click views report a click
// and its close view report a close, and reports one impression later on the main looper.
// "destory" is the SDK's own spelling.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

/** One loaded placeholder native ad. */
public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial(context);
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    /** Puts the self-rendered container into the ad view unless it already sits inside it. */
    public void renderAdContainer(ATNativeAdView view, View container) {
        if (view == null || container == null || isInside(container, view)) return;
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(container);
        view.addView(container);
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo info) {
        if (destroyed) return;
        if (info != null) {
            ATNativeMaterial material = getAdMaterial();
            setText(info.getTitleView(), material.getTitle());
            setText(info.getDescView(), material.getDescriptionText());
            setText(info.getCtaView(), material.getCallToActionText());
            if (info.getIconView() instanceof ImageView) {
                ((ImageView) info.getIconView()).setImageDrawable(ATNativeImageView.placeholder(context));
            }
            if (info.getClickViewList() != null) {
                for (View clickView : info.getClickViewList()) {
                    clickView.setOnClickListener(v -> {
                        if (!destroyed && eventListener != null) eventListener.onAdClicked(view, adInfo);
                    });
                }
            }
            if (info.getCloseView() != null) {
                info.getCloseView().setOnClickListener(v -> {
                    if (!destroyed && dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || impressed || eventListener == null) return;
            impressed = true;
            eventListener.onAdImpressed(view, adInfo);
        });
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    private static boolean isInside(View child, View ancestor) {
        ViewParent parent = child.getParent();
        while (parent != null) {
            if (parent == ancestor) return true;
            parent = parent.getParent();
        }
        return false;
    }
}
