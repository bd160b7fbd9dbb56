/*
 * Binds the rate_us layout's rating bar view and its submit and later buttons to typed fields;
 * inflate builds the view tree and bind either returns a binding with all three or throws naming
 * the first one absent.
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
import com.fenrolia.chat.ios.view.widget.RatingBarView;

/** Binding for layout rate_us: the rate-us dialog. */
public final class RateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView laterButton;

  private RateUsBinding(@NonNull LinearLayout rootView, @NonNull RatingBarView ratingBar, @NonNull TextView submitButton, @NonNull TextView laterButton) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind; the parent is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // RatingBarView is looked up by id like the plain views; its class is checked only when the
      // result is assigned.
      id = R.id.rating_bar;
      RatingBarView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      TextView laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      return new RateUsBinding((LinearLayout) rootView, ratingBar, submitButton, laterButton);
    }
    // Reached only through a break; id then holds the first id, in the order rating_bar,
    // submit_button, later_button, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
