/*
 * Binds the message layout's text and its three buttons to typed fields; inflate builds the tree,
 * and bind searches it for each id in turn, returning the binding only when all four are found.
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

/** Binding for layout message: the file options sheet (open, delete, share). */
public final class MessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView toolbarButton;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private MessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView actionButton, @NonNull TextView optionButton, @NonNull TextView toolbarButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.optionButton = optionButton;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the call returns the inflated root itself; with true it would return the
    // parent, and bind's cast to LinearLayout would act on the wrong view.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole tree under rootView, root included, so the four views may sit
   * at any depth; a view with a matching id but an incompatible class throws ClassCastException at
   * the assignment rather than reaching the null check.
   */
  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.option_button;
      TextView optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      TextView toolbarButton = rootView.findViewById(id);
      if (toolbarButton == null) {
        break missingId;
      }

      return new MessageBinding((LinearLayout) rootView, messageText, actionButton, optionButton, toolbarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
