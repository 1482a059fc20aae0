/*
 * Binds the cooking_set_text_item layout, a ConstraintLayout root holding one required TextView,
 * mConTv. Both inflate overloads inflate the layout and delegate to bind. bind can also be called
 * on a view already inflated from that layout, for example a reused row.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class CookingSetTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mConTv;

  private CookingSetTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mConTv) {
    this.rootView = rootView;
    this.mConTv = mConTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingSetTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingSetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. addView attaches the root only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cooking_set_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingSetTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mConTv;
      // Any TextView subclass with this id satisfies the lookup; another view class throws
      // ClassCastException.
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException even though
      // mConTv was found.
      return new CookingSetTextItemBinding((ConstraintLayout) rootView, mConTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
