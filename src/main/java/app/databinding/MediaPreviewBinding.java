/*
 * Binds the media_preview layout: a video player and an image view, both under one FrameLayout
 * root, plus open-with, swipe-hint, save, delete and share text views. inflate creates the view
 * tree and hands it to bind, which finds all seven views in field order before building the
 * binding; the first absent one stops the search and is named in the thrown NullPointerException.
 * The binding only stores references: which of the player or image is shown, and what the buttons
 * do, is set by the code that uses it.
 */
package app.databinding;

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

/** Binding for layout media_preview: one page of the full-screen file viewer. */
public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's StandardGSYVideoPlayer, so the layout must declare that class or a
   * subclass under video_player.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView openWithButton;

  @NonNull
  public final TextView swipeHint;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView shareButton;

  private MediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull ImageView imageView, @NonNull TextView openWithButton, @NonNull TextView swipeHint, @NonNull TextView saveButton, @NonNull TextView deleteButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.imageView = imageView;
    this.openWithButton = openWithButton;
    this.swipeHint = swipeHint;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params; attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.open_with_button;
      TextView openWithButton = rootView.findViewById(id);
      if (openWithButton == null) {
        break missingId;
      }

      id = R.id.swipe_hint;
      TextView swipeHint = rootView.findViewById(id);
      if (swipeHint == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // delete_button is also an id in delete_media; lookups here stay inside this page's tree, so
      // the two do not interfere.
      id = R.id.delete_button;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // All seven views were found; the root must be a FrameLayout or this cast throws.
      return new MediaPreviewBinding((FrameLayout) rootView, videoPlayer, imageView, openWithButton, swipeHint, saveButton, deleteButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
