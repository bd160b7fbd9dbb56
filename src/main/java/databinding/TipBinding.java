/*
 * Binds the tip layout: a title bar, a tab strip and a ViewPager2, plus a FrameLayout, a ViewStub,
 * a second LinearLayout and a button, all under a LinearLayout root. inflate creates the tree and
 * calls bind. bind resolves all seven views by ID in order and throws on the first one it cannot
 * find. Because one of the views is a ViewStub, the moment bind runs matters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout tip (TipWhatsWebActivity: Android and iOS guide tabs, or, while locked, the limit panel (limitReachedStub) and after the reward the unlocked panel). */
public final class TipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout lockedView;

  /**
   * A ViewStub removes itself from the hierarchy once it is inflated. bind must therefore run
   * while the stub is still in place, or this lookup returns null and bind throws. After inflation
   * this field still points at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub limitReachedStub;

  @NonNull
  public final LinearLayout unlockedView;

  @NonNull
  public final Button unlockButton;

  private TipBinding(@NonNull LinearLayout rootView, @NonNull TitleView toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull FrameLayout lockedView, @NonNull ViewStub limitReachedStub, @NonNull LinearLayout unlockedView, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.lockedView = lockedView;
    this.limitReachedStub = limitReachedStub;
    this.unlockedView = unlockedView;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the view is added to parent
    // on the next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: the first null result breaks out with id naming that view.
    // For example, if lockedView and unlockButton are both absent, only lockedView is reported.
    missingId: {
      id = R.id.toolbar;
      TitleView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.lockedView;
      FrameLayout lockedView = rootView.findViewById(id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.limitReachedStub;
      ViewStub limitReachedStub = rootView.findViewById(id);
      if (limitReachedStub == null) {
        break missingId;
      }

      id = R.id.unlockedView;
      LinearLayout unlockedView = rootView.findViewById(id);
      if (unlockedView == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      Button unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is any other type.
      return new TipBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager, lockedView, limitReachedStub, unlockedView, unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
