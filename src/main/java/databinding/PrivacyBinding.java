/*
 * Holds typed references to the views of the privacy layout: a LinearLayout root, a back image,
 * three text views, and an agree container holding a button. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required view by ID and creates the binding
 * only when every lookup succeeds. The fields are final, so a binding keeps pointing at the same
 * views for as long as the tree lives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout privacy (PrivacyActivity: the policy text and a countdown; the agree button is enabled when the countdown ends). */
public final class PrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final Button agreeButton;

  private PrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView policyText, @NonNull TextView linkText, @NonNull TextView countdownText, @NonNull LinearLayout agreeContainer, @NonNull Button agreeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.policyText = policyText;
    this.linkText = linkText;
    this.countdownText = countdownText;
    this.agreeContainer = agreeContainer;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view itself; the parent is passed only so its
    // layout params apply. Attaching happens on the next line, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it was
    // looking for. The error therefore names the first missing view in lookup order: if policyText
    // is absent, backButton is found and the message names policyText.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.agreeContainer;
      LinearLayout agreeContainer = rootView.findViewById(id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreeButton;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PrivacyBinding((LinearLayout) rootView, backButton, policyText, linkText, countdownText, agreeContainer, agreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
