/*
 * Gives typed access to the country screen's views. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child by ID and wraps the toolbar include
 * in its own binding. It returns a complete instance, or throws naming the first ID it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.country.IndexBar;

/** View binding of layout activity_country (CountryActivity: the A–Z country list with sticky headers and an index bar, and the search results). */
public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by binding the included view found under the toolbar ID, so that binding checks the
   * include's own children.
   */
  @NonNull
  public final LayoutCountryToolbarBinding toolbar;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final TextView hintView;

  private ActivityCountryBinding(@NonNull LinearLayout rootView, @NonNull LayoutCountryToolbarBinding toolbar, @NonNull RecyclerView allRecycler, @NonNull RecyclerView searchRecycler, @NonNull IndexBar indexBar, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.allRecycler = allRecycler;
    this.searchRecycler = searchRecycler;
    this.indexBar = indexBar;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent,
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just tried. If indexBar is absent,
    // id is R.id.indexBar and the exception reports that name.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This may throw for a missing child of the toolbar before any later ID here is checked.
      LayoutCountryToolbarBinding binding_toolbar = LayoutCountryToolbarBinding.bind(toolbar);

      id = R.id.allRecycler;
      RecyclerView allRecycler = rootView.findViewById(id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = rootView.findViewById(id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCountryBinding((LinearLayout) rootView, binding_toolbar, allRecycler, searchRecycler, indexBar, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
