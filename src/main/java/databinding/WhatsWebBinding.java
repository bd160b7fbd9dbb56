/*
 * Binds the whats_web layout: a LinearLayout root holding a back image, a title text, eight
 * further image views and a FrameLayout container. Both inflate overloads produce the root and
 * pass it to bind. bind resolves all eleven views by ID in declaration order and returns a binding
 * only when each one is present. Every field is final and non-null, so callers can use any view
 * without checking it first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout whats_web (WhatsWebActivity: the web client page (WhatsView added to webContainer) under a toolbar of page actions). */
public final class WhatsWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivSpy;

  @NonNull
  public final ImageView ivDownloadTip;

  @NonNull
  public final ImageView darkModeIcon;

  @NonNull
  public final ImageView keepScreenIcon;

  @NonNull
  public final ImageView reloadButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView moreButton;

  /**
   * The only FrameLayout in this binding; it is looked up last, so it is the last view checked in
   * bind.
   */
  @NonNull
  public final FrameLayout webContainer;

  private WhatsWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView titleText, @NonNull ImageView ivSpy, @NonNull ImageView ivDownloadTip, @NonNull ImageView darkModeIcon, @NonNull ImageView keepScreenIcon, @NonNull ImageView reloadButton, @NonNull ImageView clearButton, @NonNull ImageView infoButton, @NonNull ImageView moreButton, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titleText = titleText;
    this.ivSpy = ivSpy;
    this.ivDownloadTip = ivDownloadTip;
    this.darkModeIcon = darkModeIcon;
    this.keepScreenIcon = keepScreenIcon;
    this.reloadButton = reloadButton;
    this.clearButton = clearButton;
    this.infoButton = infoButton;
    this.moreButton = moreButton;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, then added to parent only on request. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.whats_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsWebBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven lookups, so a break leaves the ID of the first
    // view that returned null. If ivSpy is missing, for example, ivBack and titleText were found
    // and the message names ivSpy; views further down the list are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ivSpy;
      ImageView ivSpy = rootView.findViewById(id);
      if (ivSpy == null) {
        break missingId;
      }

      id = R.id.ivDownloadTip;
      ImageView ivDownloadTip = rootView.findViewById(id);
      if (ivDownloadTip == null) {
        break missingId;
      }

      id = R.id.darkModeIcon;
      ImageView darkModeIcon = rootView.findViewById(id);
      if (darkModeIcon == null) {
        break missingId;
      }

      id = R.id.keepScreenIcon;
      ImageView keepScreenIcon = rootView.findViewById(id);
      if (keepScreenIcon == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      ImageView reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new WhatsWebBinding((LinearLayout) rootView, ivBack, titleText, ivSpy, ivDownloadTip, darkModeIcon, keepScreenIcon, reloadButton, clearButton, infoButton, moreButton, webContainer);
    }
    // getResourceName returns the full package:type/entry name of the ID, which makes the
    // exception text say exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
