/*
 * Inflates update_editvaluedialoy and binds its LinearLayout root to eleven child views: fzmView,
 * four EditTexts, four TextViews and two Buttons. The inflate overloads defer to bind, which looks
 * the children up one at a time in a fixed order and throws a NullPointerException naming the
 * first one not found. A returned binding has every field non-null. Callers read and write the
 * fields directly; the binding keeps no other state.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class UpdateEditvaluedialoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying the fzmView ID satisfies the lookup.
   */
  @NonNull
  public final View fzmView;

  @NonNull
  public final TextView mFenmuText;

  @NonNull
  public final EditText mFenziText;

  @NonNull
  public final TextView mGUnit;

  @NonNull
  public final EditText mGValue;

  @NonNull
  public final TextView mKgLbUnit;

  @NonNull
  public final EditText mKgLbValue;

  @NonNull
  public final TextView mTips;

  @NonNull
  public final EditText mUpdate;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private UpdateEditvaluedialoyBinding(@NonNull LinearLayout rootView, @NonNull View fzmView,
      @NonNull TextView mFenmuText, @NonNull EditText mFenziText, @NonNull TextView mGUnit,
      @NonNull EditText mGValue, @NonNull TextView mKgLbUnit, @NonNull EditText mKgLbValue,
      @NonNull TextView mTips, @NonNull EditText mUpdate, @NonNull Button negativeButton,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.fzmView = fzmView;
    this.mFenmuText = mFenmuText;
    this.mFenziText = mFenziText;
    this.mGUnit = mGUnit;
    this.mGValue = mGValue;
    this.mKgLbUnit = mKgLbUnit;
    this.mKgLbValue = mKgLbValue;
    this.mTips = mTips;
    this.mUpdate = mUpdate;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateEditvaluedialoyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateEditvaluedialoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params; attaching is done
    // below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.update_editvaluedialoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateEditvaluedialoyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Children are searched in this order: fzmView, mFenmuText, mFenziText, mGUnit, mGValue,
      // mKgLbUnit, mKgLbValue, mTips, mUpdate, negativeButton, positiveButton. Example: if the
      // first four are found and mGValue is absent, id is left at R.id.mGValue and the last six
      // are never searched.
      id = R.id.fzmView;
      // No cast beyond View happens here, so this lookup fails only when the ID is absent.
      View fzmView = ViewBindings.findChildViewById(rootView, id);
      if (fzmView == null) {
        break missingId;
      }

      id = R.id.mFenmuText;
      TextView mFenmuText = ViewBindings.findChildViewById(rootView, id);
      if (mFenmuText == null) {
        break missingId;
      }

      id = R.id.mFenziText;
      // The result is cast to EditText on assignment; a view of another type with this ID throws
      // ClassCastException rather than reaching the null check.
      EditText mFenziText = ViewBindings.findChildViewById(rootView, id);
      if (mFenziText == null) {
        break missingId;
      }

      id = R.id.mGUnit;
      TextView mGUnit = ViewBindings.findChildViewById(rootView, id);
      if (mGUnit == null) {
        break missingId;
      }

      id = R.id.mGValue;
      EditText mGValue = ViewBindings.findChildViewById(rootView, id);
      if (mGValue == null) {
        break missingId;
      }

      id = R.id.mKgLbUnit;
      TextView mKgLbUnit = ViewBindings.findChildViewById(rootView, id);
      if (mKgLbUnit == null) {
        break missingId;
      }

      id = R.id.mKgLbValue;
      // The same assignment cast applies to each typed lookup in this block, including this one.
      EditText mKgLbValue = ViewBindings.findChildViewById(rootView, id);
      if (mKgLbValue == null) {
        break missingId;
      }

      id = R.id.mTips;
      TextView mTips = ViewBindings.findChildViewById(rootView, id);
      if (mTips == null) {
        break missingId;
      }

      id = R.id.mUpdate;
      EditText mUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mUpdate == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // positiveButton is checked last, so it is reported only when all ten earlier views were
      // found.
      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException. Argument
      // order must match the constructor's parameter list.
      return new UpdateEditvaluedialoyBinding((LinearLayout) rootView, fzmView, mFenmuText,
          mFenziText, mGUnit, mGValue, mKgLbUnit, mKgLbValue, mTips, mUpdate, negativeButton,
          positiveButton);
    }
    // Builds the message from the full resource name of the ID the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
