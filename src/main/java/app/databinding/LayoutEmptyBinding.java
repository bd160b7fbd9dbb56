/*
 * Binds the layout_empty layout: the emptyView group, the btnAction text view and the adContainer
 * frame under a FrameLayout root. Besides its own inflate, it is bound through the includes in
 * DeleteChatBinding and DeleteMediaBinding, which pass the include's root view to bind. bind finds
 * the three views in that order and throws a NullPointerException naming the first that is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** Binding for layout layout_empty: the empty state (hint, how-it-works button, ad slot) of the deleted lists. */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout, so the empty_view element must be a LinearLayout for bind to assign it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final FrameLayout adContainer;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView, @NonNull TextView btnAction, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.btnAction = btnAction;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens below, not in the inflater; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // When reached through an include, rootView is the included root, so this cast needs the
      // layout's top element to be a FrameLayout.
      return new LayoutEmptyBinding((FrameLayout) rootView, emptyView, btnAction, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
