/*
 * Binds the fifteen named views of activity_main to typed fields: two header buttons, seven tool
 * cards, the native ad slot, four menu buttons and the banner container. inflate builds the view
 * tree and passes its root to bind, which looks up every id in a fixed order and returns the
 * binding only when all are present; the root itself is reached through getRoot. The
 * three-argument inflate is the form BaseBindingFragment finds by reflection, so its name and
 * parameter types must stay as they are for any binding used there.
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

/** View binding of layout activity_main (MainActivity: the tool tiles, the menu links, a native ad slot (nativeAdLayout) and the banner (adContainer)). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipButton;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final LinearLayout whatsWebCard;

  @NonNull
  public final LinearLayout statusSaverCard;

  @NonNull
  public final LinearLayout deletedCard;

  @NonNull
  public final LinearLayout directMessageCard;

  @NonNull
  public final LinearLayout repetTextCard;

  @NonNull
  public final LinearLayout beWatchedCard;

  @NonNull
  public final LinearLayout saveFileCard;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Sixteen parameters in a fixed order that bind's final call must match; adding a view means a
   * new field, a new parameter here and a new lookup step in bind, all kept in the same order.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView vipButton, @NonNull TextView languageButton, @NonNull LinearLayout whatsWebCard, @NonNull LinearLayout statusSaverCard, @NonNull LinearLayout deletedCard, @NonNull LinearLayout directMessageCard, @NonNull LinearLayout repetTextCard, @NonNull LinearLayout beWatchedCard, @NonNull LinearLayout saveFileCard, @NonNull FrameLayout nativeAdLayout, @NonNull TextView shareButton, @NonNull TextView feedbackButton, @NonNull TextView rateButton, @NonNull TextView privacyButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.vipButton = vipButton;
    this.languageButton = languageButton;
    this.whatsWebCard = whatsWebCard;
    this.statusSaverCard = statusSaverCard;
    this.deletedCard = deletedCard;
    this.directMessageCard = directMessageCard;
    this.repetTextCard = repetTextCard;
    this.beWatchedCard = beWatchedCard;
    this.saveFileCard = saveFileCard;
    this.nativeAdLayout = nativeAdLayout;
    this.shareButton = shareButton;
    this.feedbackButton = feedbackButton;
    this.rateButton = rateButton;
    this.privacyButton = privacyButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ width and height attributes are not turned into
    // LayoutParams; whatever later hosts the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back rather than the parent; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.vipButton;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.languageButton;
      TextView languageButton = rootView.findViewById(id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.whatsWebCard;
      LinearLayout whatsWebCard = rootView.findViewById(id);
      if (whatsWebCard == null) {
        break missingId;
      }

      id = R.id.statusSaverCard;
      LinearLayout statusSaverCard = rootView.findViewById(id);
      if (statusSaverCard == null) {
        break missingId;
      }

      id = R.id.deletedCard;
      LinearLayout deletedCard = rootView.findViewById(id);
      if (deletedCard == null) {
        break missingId;
      }

      id = R.id.directMessageCard;
      LinearLayout directMessageCard = rootView.findViewById(id);
      if (directMessageCard == null) {
        break missingId;
      }

      id = R.id.repetTextCard;
      LinearLayout repetTextCard = rootView.findViewById(id);
      if (repetTextCard == null) {
        break missingId;
      }

      id = R.id.beWatchedCard;
      LinearLayout beWatchedCard = rootView.findViewById(id);
      if (beWatchedCard == null) {
        break missingId;
      }

      id = R.id.saveFileCard;
      LinearLayout saveFileCard = rootView.findViewById(id);
      if (saveFileCard == null) {
        break missingId;
      }

      // The two ad slots, nativeAdLayout here and adContainer last, are FrameLayouts; a view with
      // either id but of another class throws ClassCastException at the assignment rather than
      // reaching the null check.
      id = R.id.nativeAdLayout;
      FrameLayout nativeAdLayout = rootView.findViewById(id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      TextView feedbackButton = rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      TextView privacyButton = rootView.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; the cast throws ClassCastException
      // when the given root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, vipButton, languageButton, whatsWebCard, statusSaverCard, deletedCard, directMessageCard, repetTextCard, beWatchedCard, saveFileCard, nativeAdLayout, shareButton, feedbackButton, rateButton, privacyButton, adContainer);
    }
    // Reached only through a break; if privacyButton alone is missing, thirteen lookups succeed
    // first, id is R.id.privacyButton, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
