/*
 * Holds the permission screen's views: a title, a description, and four row containers
 * (storageLayout, permissionLayout, notificationLayout, skipLayout). The inflate overloads build
 * the tree and pass its root to bind. bind resolves all six children in declaration order. It
 * either returns a complete binding or throws a NullPointerException naming the first ID it could
 * not find. Fields are final, so each instance keeps the views it was built with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout permission (PermissionActivity: the access steps still missing for a feature, and Continue once all are granted). */
public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout skipLayout;

  private PermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull LinearLayout storageLayout, @NonNull LinearLayout permissionLayout, @NonNull LinearLayout notificationLayout, @NonNull LinearLayout skipLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.storageLayout = storageLayout;
    this.permissionLayout = permissionLayout;
    this.notificationLayout = notificationLayout;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only sets layout params here, and the layout's root is returned for bind. Attaching
    // is done below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If notificationLayout is absent, the four views before it
    // were found and skipLayout is never looked up. id is then R.id.notificationLayout for the
    // message.
    missingId: {
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.storageLayout;
      LinearLayout storageLayout = rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      LinearLayout permissionLayout = rootView.findViewById(id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      LinearLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new PermissionBinding((LinearLayout) rootView, titleText, descriptionText, storageLayout, permissionLayout, notificationLayout, skipLayout);
    }
    // Turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
