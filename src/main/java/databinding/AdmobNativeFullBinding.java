/*
 * Exposes the full-screen ad layout: its root and the container that receives the ad view. bind
 * looks up only flContainer. It returns a complete instance, or throws with that ID's resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout admob_native_full (AdmobNativeFullActivity: full-screen AdMob native ad added to flContainer over a random banner background). */
public final class AdmobNativeFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FrameLayout flContainer;

  private AdmobNativeFullBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-derived layout params.
    // When asked, addView below attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.admob_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // There is no lookup for rlRoot because the root itself fills that field. Both casts require
      // the root to be a RelativeLayout.
      return new AdmobNativeFullBinding((RelativeLayout) rootView, (RelativeLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
