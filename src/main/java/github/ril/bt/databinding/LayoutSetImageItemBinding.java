/*
 * Binds a layout with a ConstraintLayout root to a single ImageView field. inflate passes the new
 * root to bind, which finds mTopImg and either returns the binding or throws naming the missing
 * id.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class LayoutSetImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mTopImg;

  private LayoutSetImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mTopImg) {
    this.rootView = rootView;
    this.mTopImg = mTopImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned for bind; parent is then
    // joined only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean mTopImg is missing, and id then holds R.id.mTopImg
    // for the message.
    missingId: {
      id = R.id.mTopImg;
      ImageView mTopImg = ViewBindings.findChildViewById(rootView, id);
      if (mTopImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutSetImageItemBinding((ConstraintLayout) rootView, mTopImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
