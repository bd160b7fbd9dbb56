/*
 * Binds the direct_message layout, keeping typed references to its toolbar, help icon, country
 * code label, phone and message inputs, link button and ad container. Callers get an instance from
 * inflate, which builds the view tree and passes it to bind, or from bind on a tree that already
 * exists. bind checks the seven views one at a time in field order and stops at the first that is
 * absent, so a layout change that drops one of them surfaces as an exception here rather than
 * later in the screen code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.TitleView;

/** View binding of layout direct_message (DirectMessageActivity: country code, phone number and message, from which a chat link is built and copied). */
public final class DirectMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView toolbar;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button linkButton;

  /**
   * Container the binding itself puts nothing into; whatever fills it does so through this
   * reference.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  private DirectMessageBinding(@NonNull LinearLayout rootView, @NonNull TitleView toolbar, @NonNull ImageView helpButton, @NonNull TextView countryCodeText, @NonNull EditText phoneInput, @NonNull EditText messageInput, @NonNull Button linkButton, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.helpButton = helpButton;
    this.countryCodeText = countryCodeText;
    this.phoneInput = phoneInput;
    this.messageInput = messageInput;
    this.linkButton = linkButton;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the inflated root; the root is only added to it when
   * attachToParent is true.
   */
  @NonNull
  public static DirectMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // findViewById is generic here, so a view with this id but an unrelated class fails at this
      // assignment with ClassCastException rather than with the missing-view message.
      TitleView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = rootView.findViewById(id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      return new DirectMessageBinding((LinearLayout) rootView, toolbar, helpButton, countryCodeText, phoneInput, messageInput, linkButton, flAdContainer);
    }
    // Example: if messageInput is absent, id still holds R.id.messageInput after the break, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
