/*
 * Wraps a layout whose ConstraintLayout root exposes no child fields, so the binding carries only
 * the root.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import github.ril.bt.R;

public final class LayoutSetDavidItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutSetDavidItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetDavidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetDavidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then adds it to parent only on
    // request, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_set_david_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetDavidItemBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSetDavidItemBinding((ConstraintLayout) rootView);
  }
}
