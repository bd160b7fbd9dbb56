/*
 * Binds the unlock layout's confirm button and cancel view to typed fields; inflate builds the
 * tree and bind looks up both ids before returning a binding, throwing otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** Binding for layout unlock: the deleted-messages unlock sheet (watch an ad or subscribe). */
public final class UnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelView;

  private UnlockBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the call returns the inflated root, which bind casts to LinearLayout;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirm_button is checked first, so when both views are missing the message names it, not
      // cancel_view.
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the view passed in is not a
      // LinearLayout.
      return new UnlockBinding((LinearLayout) rootView, confirmButton, cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
