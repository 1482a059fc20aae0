/*
 * Wraps a layout with a RelativeLayout root and no bound children; getRoot is the only view it
 * offers.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import github.ril.bt.R;

public final class LayoutSetEmptyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutSetEmptyItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching happens through
    // addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetEmptyItemBinding bind(@NonNull View rootView) {
    // Without children to resolve, bind only rejects null and casts, throwing ClassCastException
    // for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSetEmptyItemBinding((RelativeLayout) rootView);
  }
}
