/*
 * Binds the delete_media layout: a list, a delete button and an included empty-state layout with
 * its own nested binding. bind checks the views in the order recycler_view, delete_button,
 * include_empty, and the first absent one ends the search with a NullPointerException naming it;
 * otherwise the root, cast to LinearLayout, and the found views are wrapped.
 */
package app.databinding;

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

/** Binding for layout delete_media: the deleted-media tab. */
public final class DeleteMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView deleteButton;

  /**
   * Nested binding for the included layout, built from the include's root view, so callers reach
   * emptyView, btnAction and adContainer through it.
   */
  @NonNull
  public final LayoutEmptyBinding includeEmpty;

  private DeleteMediaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView deleteButton, @NonNull LayoutEmptyBinding includeEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.deleteButton = deleteButton;
    this.includeEmpty = includeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the root; the manual addView below
    // does that, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.delete_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmptyView = rootView.findViewById(id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // LayoutEmptyBinding.bind casts this view to FrameLayout, so the included layout's root must
      // be one.
      LayoutEmptyBinding includeEmpty = LayoutEmptyBinding.bind(includeEmptyView);

      return new DeleteMediaBinding((LinearLayout) rootView, recyclerView, deleteButton, includeEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
