/*
 * Binds the country screen's toolbar: a back button and a search field in a LinearLayout. It can
 * be used on its own through inflate. It can also bind an include that is already inflated, as the
 * country screen binding does. bind resolves backButton, then searchInput, and throws naming the
 * first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout layout_country_toolbar (CountryActivity's toolbar (included as toolbar): back button and the search box). */
public final class LayoutCountryToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  private LayoutCountryToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. Attaching happens below via addView, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_country_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id holding its ID, which becomes the resource name in the
    // exception.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The view passed to bind, including an include root from another binding, must be a
      // LinearLayout or this cast throws.
      return new LayoutCountryToolbarBinding((LinearLayout) rootView, backButton, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
