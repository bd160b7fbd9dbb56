// Stand-in for AndroidX ViewBinding's interface (androidx.databinding:viewbinding is not served here);
// the app's hand-written bindings implement it.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views. */
public interface ViewBinding {
    View getRoot();
}
