/*
 * Binds the cooking_two_setlist_activity layout, a ConstraintLayout root with three required
 * children held in final fields. The children are a plain View and two TextViews. The inflate
 * overloads inflate the layout and delegate to bind, which checks the three ids in order and
 * builds an instance only when all are found.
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

public final class CookingTwoSetlistActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View mConTexta;

  @NonNull
  public final TextView mConTv;

  /**
   * Bound from the id m_tConTv, so failure messages and layout edits use that id, not the field
   * name.
   */
  @NonNull
  public final TextView mTConTv;

  private CookingTwoSetlistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mConTexta, @NonNull TextView mConTv, @NonNull TextView mTConTv) {
    this.rootView = rootView;
    this.mConTexta = mConTexta;
    this.mConTv = mConTv;
    this.mTConTv = mTConTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingTwoSetlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingTwoSetlistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even with a parent. attachToParent true adds the root through addView, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.cooking_two_setlist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingTwoSetlistActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mConTexta;
      View mConTexta = ViewBindings.findChildViewById(rootView, id);
      if (mConTexta == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      // The id spelling differs from the field. If this view is absent, the message ends in
      // m_tConTv, not mTConTv.
      id = R.id.m_tConTv;
      TextView mTConTv = ViewBindings.findChildViewById(rootView, id);
      if (mTConTv == null) {
        break missingId;
      }

      // All three children were found here. Only a root that is not a ConstraintLayout can still
      // fail, at this cast.
      return new CookingTwoSetlistActivityBinding((ConstraintLayout) rootView, mConTexta, mConTv,
          mTConTv);
    }
    // id holds the first absent view in the order mConTexta, mConTv, m_tConTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
