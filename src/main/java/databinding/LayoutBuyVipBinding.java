/*
 * Exposes the VIP panel: a content column and a close button inside a FrameLayout root. bind
 * resolves vipContent, then closeButton, and throws naming the first one missing. The inflate
 * overloads build the tree and pass its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout layout_buy_vip (BuyActivity's VIP panel (included as vipLayout): shown instead of the plans once subscribed). */
public final class LayoutBuyVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vipContent;

  @NonNull
  public final Button closeButton;

  private LayoutBuyVipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vipContent, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.vipContent = vipContent;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the panel's own root with parent-fitted
    // layout params. addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break keeps id at the ID that failed, so the message after it names
    // that view.
    missingId: {
      id = R.id.vipContent;
      LinearLayout vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Requires the panel root to be a FrameLayout.
      return new LayoutBuyVipBinding((FrameLayout) rootView, vipContent, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
