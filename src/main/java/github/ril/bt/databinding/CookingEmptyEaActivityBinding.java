/*
 * Wraps the cooking_empty_ea_activity layout, whose RelativeLayout root is the only view kept.
 * With no children to find, bind only checks the root and casts it.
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

public final class CookingEmptyEaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CookingEmptyEaActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingEmptyEaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingEmptyEaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cooking_empty_ea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingEmptyEaActivityBinding bind(@NonNull View rootView) {
    // The explicit check is the only failure besides the cast: a root that is not a RelativeLayout
    // throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CookingEmptyEaActivityBinding((RelativeLayout) rootView);
  }
}
