/*
 * Binds the cooking_edit_add_btn layout, a LinearLayout root with one required Button, EditaddBtn.
 * Each inflate overload inflates the layout and passes its root to bind, which finds the button
 * and builds an instance holding both views.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class CookingEditAddBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button EditaddBtn;

  private CookingEditAddBtnBinding(@NonNull LinearLayout rootView, @NonNull Button EditaddBtn) {
    this.rootView = rootView;
    this.EditaddBtn = EditaddBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingEditAddBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingEditAddBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. attachToParent true adds the root to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cooking_edit_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingEditAddBtnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.EditaddBtn;
      // The button is searched for beneath the root. A view with this id that is not a Button
      // throws ClassCastException on assignment.
      Button EditaddBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditaddBtn == null) {
        break missingId;
      }

      return new CookingEditAddBtnBinding((LinearLayout) rootView, EditaddBtn);
    }
    // Only reached when the single button lookup returned null, so the message always names
    // EditaddBtn's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
