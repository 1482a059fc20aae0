/*
 * Binds the cooking_con_ea_activity layout and exposes its views as final fields set once by the
 * private constructor. The root is a LinearLayout with eleven required children: nine TextViews,
 * one plain View and one nested LinearLayout. Both inflate overloads inflate the layout and pass
 * its root to bind. bind checks the children in field order and stops at the first one that is
 * absent. An instance therefore always reflects the single view tree it was bound to, and callers
 * reach the screen through these fields.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class CookingConEaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView EditFenmuLb;

  @NonNull
  public final TextView EditFenziLb;

  @NonNull
  public final TextView EditFuhaoLb;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only the id matters.
   */
  @NonNull
  public final View EditFview;

  @NonNull
  public final TextView EditWeightLb;

  @NonNull
  public final TextView EditWeightUnitLb;

  @NonNull
  public final TextView EditWeightValueLb;

  @NonNull
  public final TextView mConText;

  @NonNull
  public final TextView mConTv;

  /**
   * Found by searching the tree under the root, so this container need not be a direct child of
   * the root.
   */
  @NonNull
  public final LinearLayout mWeightLL;

  @NonNull
  public final TextView unitLb;

  private CookingConEaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView EditFenmuLb, @NonNull TextView EditFenziLb, @NonNull TextView EditFuhaoLb,
      @NonNull View EditFview, @NonNull TextView EditWeightLb, @NonNull TextView EditWeightUnitLb,
      @NonNull TextView EditWeightValueLb, @NonNull TextView mConText, @NonNull TextView mConTv,
      @NonNull LinearLayout mWeightLL, @NonNull TextView unitLb) {
    this.rootView = rootView;
    this.EditFenmuLb = EditFenmuLb;
    this.EditFenziLb = EditFenziLb;
    this.EditFuhaoLb = EditFuhaoLb;
    this.EditFview = EditFview;
    this.EditWeightLb = EditWeightLb;
    this.EditWeightUnitLb = EditWeightUnitLb;
    this.EditWeightValueLb = EditWeightValueLb;
    this.mConText = mConText;
    this.mConTv = mConTv;
    this.mWeightLL = mWeightLL;
    this.unitLb = unitLb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingConEaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingConEaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. The root is attached by
    // addView when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cooking_con_ea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingConEaActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which name is reported. With EditFenziLb and unitLb both absent, id
      // holds R.id.EditFenziLb when the break runs, so that name appears in the message.
      id = R.id.EditFenmuLb;
      TextView EditFenmuLb = ViewBindings.findChildViewById(rootView, id);
      if (EditFenmuLb == null) {
        break missingId;
      }

      id = R.id.EditFenziLb;
      TextView EditFenziLb = ViewBindings.findChildViewById(rootView, id);
      if (EditFenziLb == null) {
        break missingId;
      }

      id = R.id.EditFuhaoLb;
      TextView EditFuhaoLb = ViewBindings.findChildViewById(rootView, id);
      if (EditFuhaoLb == null) {
        break missingId;
      }

      id = R.id.EditFview;
      View EditFview = ViewBindings.findChildViewById(rootView, id);
      if (EditFview == null) {
        break missingId;
      }

      id = R.id.EditWeightLb;
      TextView EditWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (EditWeightLb == null) {
        break missingId;
      }

      id = R.id.EditWeightUnitLb;
      TextView EditWeightUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (EditWeightUnitLb == null) {
        break missingId;
      }

      id = R.id.EditWeightValueLb;
      TextView EditWeightValueLb = ViewBindings.findChildViewById(rootView, id);
      if (EditWeightValueLb == null) {
        break missingId;
      }

      id = R.id.mConText;
      TextView mConText = ViewBindings.findChildViewById(rootView, id);
      if (mConText == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mWeightLL;
      LinearLayout mWeightLL = ViewBindings.findChildViewById(rootView, id);
      if (mWeightLL == null) {
        break missingId;
      }

      id = R.id.unitLb;
      TextView unitLb = ViewBindings.findChildViewById(rootView, id);
      if (unitLb == null) {
        break missingId;
      }

      // All eleven children are non-null here. Only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new CookingConEaActivityBinding((LinearLayout) rootView, EditFenmuLb, EditFenziLb,
          EditFuhaoLb, EditFview, EditWeightLb, EditWeightUnitLb, EditWeightValueLb, mConText,
          mConTv, mWeightLL, unitLb);
    }
    // getResourceName turns the stored integer id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
