// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNativeImageView, an image
// view that loads an ad image by URL. No network: a URL shows the plain placeholder image.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view for native ad images; any URL shows the placeholder image. */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImageDrawable(TextUtils.isEmpty(url) ? null : placeholder(getContext()));
    }

    /** The placeholder ad image: a blue 48 dp square. */
    static Drawable placeholder(Context context) {
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF1E88E5);
        drawable.setSize(size, size);
        return drawable;
    }
}
