/*
 * Binds the repet_text layout, giving typed access to its toolbar, text and count inputs, clear
 * and menu controls, the line-break and blank-space checkboxes, the save and convert controls, the
 * result panel with its text, copy and share buttons, and an ad container. inflate builds the view
 * tree and passes it to bind; bind looks up the fourteen child views in field order and returns a
 * binding only when all are present. The first absent view stops the lookup and its resource name
 * goes into the thrown NullPointerException, so a renamed or deleted id fails at binding time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.view.widget.TitleView;

/** View binding of layout repet_text (RepetTextActivity: the text to repeat, the line-break and blank-space options, the result with copy and share, and a native ad slot). */
public final class RepetTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView toolbar;

  @NonNull
  public final EditText etRepetText;

  @NonNull
  public final ImageView btnClear;

  /**
   * Second text input, looked up separately from etRepetText; the binding reads nothing from
   * either.
   */
  @NonNull
  public final EditText etRepetCount;

  /**
   * Declared as LinearLayout, so the layout element with id btnMenu must be a LinearLayout or
   * subclass for bind's assignment to succeed; the same holds for btnSave and resultPanel.
   */
  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final CheckBox cbLineBreak;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final CheckBox cbBlackSpace;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final LinearLayout resultPanel;

  @NonNull
  public final EditText etResultText;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * All fields are final and set only here, so a binding's references never change after bind
   * returns.
   */
  private RepetTextBinding(@NonNull LinearLayout rootView, @NonNull TitleView toolbar, @NonNull EditText etRepetText, @NonNull ImageView btnClear, @NonNull EditText etRepetCount, @NonNull LinearLayout btnMenu, @NonNull CheckBox cbLineBreak, @NonNull LinearLayout btnSave, @NonNull CheckBox cbBlackSpace, @NonNull Button btnConvert, @NonNull LinearLayout resultPanel, @NonNull EditText etResultText, @NonNull Button btnCopy, @NonNull Button btnShare, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etRepetText = etRepetText;
    this.btnClear = btnClear;
    this.etRepetCount = etRepetCount;
    this.btnMenu = btnMenu;
    this.cbLineBreak = cbLineBreak;
    this.btnSave = btnSave;
    this.cbBlackSpace = cbBlackSpace;
    this.btnConvert = btnConvert;
    this.resultPanel = resultPanel;
    this.etResultText = etResultText;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepetTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.repet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepetTextBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup; a null result breaks to the error path with id still
    // set, so only the first missing view of the fourteen is reported.
    missingId: {
      id = R.id.toolbar;
      TitleView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etRepetText;
      EditText etRepetText = rootView.findViewById(id);
      if (etRepetText == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etRepetCount;
      EditText etRepetCount = rootView.findViewById(id);
      if (etRepetCount == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      LinearLayout btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.cbLineBreak;
      CheckBox cbLineBreak = rootView.findViewById(id);
      if (cbLineBreak == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbBlackSpace;
      CheckBox cbBlackSpace = rootView.findViewById(id);
      if (cbBlackSpace == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      Button btnConvert = rootView.findViewById(id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.resultPanel;
      LinearLayout resultPanel = rootView.findViewById(id);
      if (resultPanel == null) {
        break missingId;
      }

      id = R.id.etResultText;
      EditText etResultText = rootView.findViewById(id);
      if (etResultText == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new RepetTextBinding((LinearLayout) rootView, toolbar, etRepetText, btnClear, etRepetCount, btnMenu, cbLineBreak, btnSave, cbBlackSpace, btnConvert, resultPanel, etResultText, btnCopy, btnShare, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
