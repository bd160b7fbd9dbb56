/*
 * Holds typed references to the toolbar, select-all checkbox and list of the chat_detail layout,
 * found once so callers avoid repeated lookups. Both inflate overloads end in bind, which checks
 * that each required view exists and then builds the binding; the private constructor is reached
 * only through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.TitleView;

/** View binding of layout chat_detail (ChatDetailActivity: the recovered messages of one chat, with a select-all toggle). */
public final class ChatDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView toolbar;

  @NonNull
  public final CheckBox toggle;

  @NonNull
  public final RecyclerView recyclerView;

  private ChatDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView toolbar, @NonNull CheckBox toggle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toggle = toggle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order: toolbar, then toggle, then recyclerView.
    missingId: {
      id = R.id.toolbar;
      TitleView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toggle;
      CheckBox toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChatDetailBinding((LinearLayout) rootView, toolbar, toggle, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
