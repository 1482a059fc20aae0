/*
 * Wraps the cooking_david_ea_activity layout, exposing only its ConstraintLayout root. No children
 * are looked up, so bind has no missing-id failure path.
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

public final class CookingDavidEaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CookingDavidEaActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingDavidEaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingDavidEaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.cooking_david_ea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingDavidEaActivityBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException naming rootView. A non-null root that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CookingDavidEaActivityBinding((ConstraintLayout) rootView);
  }
}
