/*
 * Collects the language screen's views: a title bar, a list and an ad container. The inflate
 * overloads build the tree and hand its root to bind. bind resolves titleBar, recyclerView and
 * flAdContainer in that order, then returns a complete binding or throws naming the first ID it
 * could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.TitleView;

/** View binding of layout language (LanguageActivity: the language list, the confirm action in the title bar and a native ad slot). */
public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flAdContainer;

  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull RecyclerView recyclerView, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, so the returned view is always the layout's root,
    // which bind expects. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    int id;
    // If titleBar resolves but recyclerView does not, id is R.id.recyclerView when the block is
    // left. The message names that view, never the ones after it.
    missingId: {
      id = R.id.titleBar;
      TitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LanguageBinding((LinearLayout) rootView, titleBar, recyclerView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
