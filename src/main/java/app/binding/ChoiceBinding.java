/*
 * Looks up the choice layout's two radio buttons and two text buttons once and holds them as typed
 * fields, so callers reach them without repeated id searches; inflate builds the view tree and
 * hands it to bind, which either returns a complete binding or throws naming a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** Binding for layout choice: the two-option mode dialog. */
public final class ChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each of the four
   * views is present.
   */
  private ChoiceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton optionA, @NonNull RadioButton optionB, @NonNull TextView okButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.optionA = optionA;
    this.optionB = optionB;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // params, and the call returns the inflated root rather than the parent, which bind needs to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.choice, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view; if option_b is
    // absent, id is R.id.option_b and the message reports that resource name.
    int id;
    missingId: {
      id = R.id.option_a;
      RadioButton optionA = rootView.findViewById(id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      RadioButton optionB = rootView.findViewById(id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ChoiceBinding((LinearLayout) rootView, optionA, optionB, okButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
