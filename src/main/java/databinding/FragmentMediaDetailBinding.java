/*
 * Binds one media page: a video player and an image view for the content, three text buttons and a
 * download container. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the six children in declaration order and returns a complete instance, or throws a
 * NullPointerException naming the first ID it could not resolve. Fields are final and set once, so
 * callers can use any of them without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrolia.chat.ios.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Binding for layout fragment_media_detail: one status page of the status viewer. */
public final class FragmentMediaDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout downloadView;

  @NonNull
  public final TextView toolbarButton;

  private FragmentMediaDetailBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull ImageView imageView, @NonNull TextView optionButton, @NonNull TextView actionButton, @NonNull FrameLayout downloadView, @NonNull TextView toolbarButton) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.imageView = imageView;
    this.optionButton = optionButton;
    this.actionButton = actionButton;
    this.downloadView = downloadView;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params suited to parent and
    // returns the layout's own root. addView below attaches it only on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, the break leaves id at the ID just tried. If option_button is missing,
    // video_player and image_view were found, id is R.id.option_button, and that name goes into
    // the message.
    missingId: {
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.option_button;
      TextView optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.download_view;
      FrameLayout downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      TextView toolbarButton = rootView.findViewById(id);
      if (toolbarButton == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentMediaDetailBinding((FrameLayout) rootView, videoPlayer, imageView, optionButton, actionButton, downloadView, toolbarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
