/*
 * Binds layout activity_buy to one typed field per required view, so the screen reaches them
 * without its own lookups. inflate builds the tree detached from any parent, adds it to parent
 * only when attachToParent is true, and hands the root to bind. bind resolves thirteen ids in the
 * order of the fields, stops at the first one absent, and builds the included panel's own binding
 * from the view found under vipLayout. Any missing id ends in a NullPointerException carrying that
 * id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;

/** View binding of layout activity_buy (BuyActivity: subscription plans (normalLayout), the trial offer (subscribedLayout) and the VIP panel). */
public final class ActivityBuyBinding implements ViewBinding {
  /**
   * The root is kept private and handed out by getRoot, typed as the ScrollView the layout must
   * start with.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final LinearLayout planCard;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout subscribedLayout;

  @NonNull
  public final TextView trialText;

  @NonNull
  public final Button optionButton;

  @NonNull
  public final TextView underlineText;

  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView linkText;

  /**
   * Holds the nested binding of the included panel rather than its view, so the panel's children
   * are reached through it.
   */
  @NonNull
  public final LayoutBuyVipBinding vipLayout;

  private ActivityBuyBinding(@NonNull ScrollView rootView, @NonNull ImageView vipBadge, @NonNull LinearLayout planCard, @NonNull LinearLayout normalLayout, @NonNull RecyclerView recyclerView, @NonNull Button actionButton, @NonNull LinearLayout subscribedLayout, @NonNull TextView trialText, @NonNull Button optionButton, @NonNull TextView underlineText, @NonNull TextView restoreButton, @NonNull TextView privacyText, @NonNull TextView linkText, @NonNull LayoutBuyVipBinding vipLayout) {
    this.rootView = rootView;
    this.vipBadge = vipBadge;
    this.planCard = planCard;
    this.normalLayout = normalLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.subscribedLayout = subscribedLayout;
    this.trialText = trialText;
    this.optionButton = optionButton;
    this.underlineText = underlineText;
    this.restoreButton = restoreButton;
    this.privacyText = privacyText;
    this.linkText = linkText;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's LayoutParams shape the root
    // without attaching it; the add below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view not found; views after it are not checked.
    missingId: {
      id = R.id.vipBadge;
      ImageView vipBadge = rootView.findViewById(id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.planCard;
      LinearLayout planCard = rootView.findViewById(id);
      if (planCard == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      LinearLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subscribedLayout;
      LinearLayout subscribedLayout = rootView.findViewById(id);
      if (subscribedLayout == null) {
        break missingId;
      }

      id = R.id.trialText;
      TextView trialText = rootView.findViewById(id);
      if (trialText == null) {
        break missingId;
      }

      id = R.id.optionButton;
      Button optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.underlineText;
      TextView underlineText = rootView.findViewById(id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      TextView restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      // Looked up as a plain View because only the included layout's own binding uses it; anything
      // LayoutBuyVipBinding.bind throws passes straight out of this method.
      View vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }
      LayoutBuyVipBinding binding_vipLayout = LayoutBuyVipBinding.bind(vipLayout);

      // The cast throws ClassCastException if the layout's root is not a ScrollView, even when
      // every id was found.
      return new ActivityBuyBinding((ScrollView) rootView, vipBadge, planCard, normalLayout, recyclerView, actionButton, subscribedLayout, trialText, optionButton, underlineText, restoreButton, privacyText, linkText, binding_vipLayout);
    }
    // getResourceName gives the id's full resource name, ending in id/ and the entry, such as
    // id/trialText when the trial text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
