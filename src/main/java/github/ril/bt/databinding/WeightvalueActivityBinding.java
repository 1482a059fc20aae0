/*
 * Gives typed access to the views of the weightvalue_activity layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up fourteen child views by ID and
 * stops at the first one that is absent, so a binding it returns holds a non-null reference in
 * every public field. getRoot returns the LinearLayout under which those views were found.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

@SuppressWarnings("ALL")
public final class WeightvalueActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAlarmTxt;

  @NonNull
  public final ImageView mBatIv;

  @NonNull
  public final View mChunumVw;

  @NonNull
  public final TextView mFenmuLb;

  @NonNull
  public final TextView mFenziLb;

  @NonNull
  public final TextView mFuhaoLb;

  @NonNull
  public final HeaderBar mHeaderBar1;

  @NonNull
  public final TextView mKUnitLb;

  @NonNull
  public final TextView mKWeightLb;

  @NonNull
  public final TextView mMacLb;

  @NonNull
  public final TextView mUnitLb;

  @NonNull
  public final ImageView mWeightImage;

  @NonNull
  public final TextView mWeightLb;

  @NonNull
  public final RelativeLayout recLayout;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private WeightvalueActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView mAlarmTxt,
      @NonNull ImageView mBatIv, @NonNull View mChunumVw, @NonNull TextView mFenmuLb,
      @NonNull TextView mFenziLb, @NonNull TextView mFuhaoLb, @NonNull HeaderBar mHeaderBar1,
      @NonNull TextView mKUnitLb, @NonNull TextView mKWeightLb, @NonNull TextView mMacLb,
      @NonNull TextView mUnitLb, @NonNull ImageView mWeightImage, @NonNull TextView mWeightLb,
      @NonNull RelativeLayout recLayout) {
    this.rootView = rootView;
    this.mAlarmTxt = mAlarmTxt;
    this.mBatIv = mBatIv;
    this.mChunumVw = mChunumVw;
    this.mFenmuLb = mFenmuLb;
    this.mFenziLb = mFenziLb;
    this.mFuhaoLb = mFuhaoLb;
    this.mHeaderBar1 = mHeaderBar1;
    this.mKUnitLb = mKUnitLb;
    this.mKWeightLb = mKWeightLb;
    this.mMacLb = mMacLb;
    this.mUnitLb = mUnitLb;
    this.mWeightImage = mWeightImage;
    this.mWeightLb = mWeightLb;
    this.recLayout = recLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightvalueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightvalueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the inflater build layout
    // parameters that suit parent's type. The root is then added by hand only when attachToParent
    // asks for it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.weightvalue_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightvalueActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each lookup sets id first and then breaks out on null. The block returns only when all
    // fourteen lookups succeed, so reaching the code after it means a view is missing.
    missingId: {
      id = R.id.mAlarmTxt;
      TextView mAlarmTxt = ViewBindings.findChildViewById(rootView, id);
      if (mAlarmTxt == null) {
        break missingId;
      }

      id = R.id.mBatIv;
      ImageView mBatIv = ViewBindings.findChildViewById(rootView, id);
      if (mBatIv == null) {
        break missingId;
      }

      id = R.id.mChunumVw;
      View mChunumVw = ViewBindings.findChildViewById(rootView, id);
      if (mChunumVw == null) {
        break missingId;
      }

      id = R.id.mFenmuLb;
      TextView mFenmuLb = ViewBindings.findChildViewById(rootView, id);
      if (mFenmuLb == null) {
        break missingId;
      }

      id = R.id.mFenziLb;
      TextView mFenziLb = ViewBindings.findChildViewById(rootView, id);
      if (mFenziLb == null) {
        break missingId;
      }

      id = R.id.mFuhaoLb;
      TextView mFuhaoLb = ViewBindings.findChildViewById(rootView, id);
      if (mFuhaoLb == null) {
        break missingId;
      }

      id = R.id.mHeaderBar1;
      HeaderBar mHeaderBar1 = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar1 == null) {
        break missingId;
      }

      id = R.id.mKUnitLb;
      TextView mKUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mKUnitLb == null) {
        break missingId;
      }

      id = R.id.mKWeightLb;
      TextView mKWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mKWeightLb == null) {
        break missingId;
      }

      id = R.id.mMacLb;
      TextView mMacLb = ViewBindings.findChildViewById(rootView, id);
      if (mMacLb == null) {
        break missingId;
      }

      id = R.id.mUnitLb;
      TextView mUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mUnitLb == null) {
        break missingId;
      }

      id = R.id.mWeightImage;
      ImageView mWeightImage = ViewBindings.findChildViewById(rootView, id);
      if (mWeightImage == null) {
        break missingId;
      }

      id = R.id.mWeightLb;
      TextView mWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mWeightLb == null) {
        break missingId;
      }

      id = R.id.recLayout;
      RelativeLayout recLayout = ViewBindings.findChildViewById(rootView, id);
      if (recLayout == null) {
        break missingId;
      }

      // The cast of the root must succeed for the layout's root element. The children are passed
      // in the same order as the fields.
      return new WeightvalueActivityBinding((LinearLayout) rootView, mAlarmTxt, mBatIv, mChunumVw,
          mFenmuLb, mFenziLb, mFuhaoLb, mHeaderBar1, mKUnitLb, mKWeightLb, mMacLb, mUnitLb,
          mWeightImage, mWeightLb, recLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view. For example, if the mBatIv view is absent, the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
