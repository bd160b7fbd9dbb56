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

  @NonNull
  public final StandardGSYVideoPlayer v;

  @NonNull
  public final ImageView y;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView z;

  private MediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer v, @NonNull ImageView y, @NonNull TextView u, @NonNull TextView t, @NonNull TextView x, @NonNull TextView w, @NonNull TextView z) {
    this.rootView = rootView;
    this.v = v;
    this.y = y;
    this.u = u;
    this.t = t;
    this.x = x;
    this.w = w;
    this.z = z;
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
      id = R.id.v;
      StandardGSYVideoPlayer v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      return new MediaPreviewBinding((FrameLayout) rootView, v, y, u, t, x, w, z);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
