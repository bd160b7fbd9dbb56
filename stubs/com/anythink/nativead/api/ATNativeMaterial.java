// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNativeMaterial, the
// assets of a self-rendered native ad. The placeholder ad has a title, a text, a call to action
// and an icon view; no image URLs, media view, logo, "from" text or shake view.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.anythink.core.api.ATShakeViewListener;

/** The assets of the placeholder native ad. */
public class ATNativeMaterial {
    private final Context context;

    ATNativeMaterial(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Placeholder ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad text";
    }

    public String getCallToActionText() {
        return "Open";
    }

    /** A new view showing the placeholder icon on each call, so each render gets its own. */
    public View getAdIconView() {
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(ATNativeImageView.placeholder(context));
        return icon;
    }

    public String getIconImageUrl() {
        return null;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    public View getShakeView(int width, int height, ATShakeViewListener listener) {
        return null;
    }
}
