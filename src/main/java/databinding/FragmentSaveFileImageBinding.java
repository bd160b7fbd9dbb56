/*
 * Binds a saved-media tab whose only required child is the rvStored list. bind checks that one ID
 * and returns the binding or throws naming it. The inflate overloads just build the tree first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** Binding for layout fragment_save_file_image: the saved images or videos tab. */
public final class FragmentSaveFileImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStored;

  private FragmentSaveFileImageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvStored) {
    this.rootView = rootView;
    this.rvStored = rvStored;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveFileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveFileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only. When requested, addView below attaches the root, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_file_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveFileImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found by ID under the root; a null result breaks out so the exception names rv_stored.
      id = R.id.rv_stored;
      RecyclerView rvStored = rootView.findViewById(id);
      if (rvStored == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new FragmentSaveFileImageBinding((FrameLayout) rootView, rvStored);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
