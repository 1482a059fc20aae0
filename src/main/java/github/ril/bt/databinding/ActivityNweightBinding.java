/*
 * Binds the activity_nweight layout to typed references for its two images, its text views, a
 * plain view, a RelativeLayout and the header bar. The inflate overloads create the root,
 * optionally attach it to a parent, and always pass it to bind. bind resolves the thirteen
 * children in declaration order; the first id that yields null is turned into its resource name
 * and thrown as NullPointerException. When all are found, the private constructor stores them in
 * final fields alongside the LinearLayout root that getRoot returns.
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

public final class ActivityNweightBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout, so a root of any other type cannot
   * produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBatteryIv;

  @NonNull
  public final TextView mDeviceMac;

  @NonNull
  public final TextView mFenmuLb;

  @NonNull
  public final TextView mFenziLb;

  /**
   * The id is mFuHaoLb with a capital H, unlike mFuhaoLb in the display binding, so code handling
   * both screens must use each binding's own field name.
   */
  @NonNull
  public final TextView mFuHaoLb;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final TextView mKUnitLb;

  @NonNull
  public final TextView mKWeightLb;

  /**
   * Declared as plain View, so any widget type at this id passes the lookup, and callers need a
   * cast for widget-specific methods.
   */
  @NonNull
  public final View mNumVw;

  /**
   * Typed as RelativeLayout, so the layout must use that class at this id or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mSwipe;

  @NonNull
  public final TextView mUnitLb;

  @NonNull
  public final ImageView mWeightImage;

  @NonNull
  public final TextView mWeightLb;

  /**
   * Private so the only way to obtain an instance is through bind, which has checked every
   * argument for null first.
   */
  private ActivityNweightBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBatteryIv,
      @NonNull TextView mDeviceMac, @NonNull TextView mFenmuLb, @NonNull TextView mFenziLb,
      @NonNull TextView mFuHaoLb, @NonNull HeaderBar mHeaderBar, @NonNull TextView mKUnitLb,
      @NonNull TextView mKWeightLb, @NonNull View mNumVw, @NonNull RelativeLayout mSwipe,
      @NonNull TextView mUnitLb, @NonNull ImageView mWeightImage, @NonNull TextView mWeightLb) {
    this.rootView = rootView;
    this.mBatteryIv = mBatteryIv;
    this.mDeviceMac = mDeviceMac;
    this.mFenmuLb = mFenmuLb;
    this.mFenziLb = mFenziLb;
    this.mFuHaoLb = mFuHaoLb;
    this.mHeaderBar = mHeaderBar;
    this.mKUnitLb = mKUnitLb;
    this.mKWeightLb = mKWeightLb;
    this.mNumVw = mNumVw;
    this.mSwipe = mSwipe;
    this.mUnitLb = mUnitLb;
    this.mWeightImage = mWeightImage;
    this.mWeightLb = mWeightLb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the returned root is detached until the caller adds it, for
   * example as content.
   */
  @NonNull
  public static ActivityNweightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only builds layout params from parent; the
    // separate addView below attaches, and it requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_nweight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNweightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so after a break id holds the first missing
    // view's id. If mDeviceMac and mSwipe are both absent, only mDeviceMac is named, since lookups
    // stop at the first failure.
    missingId: {
      id = R.id.mBatteryIv;
      ImageView mBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (mBatteryIv == null) {
        break missingId;
      }

      id = R.id.mDeviceMac;
      TextView mDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceMac == null) {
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

      id = R.id.mFuHaoLb;
      TextView mFuHaoLb = ViewBindings.findChildViewById(rootView, id);
      if (mFuHaoLb == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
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

      id = R.id.mNumVw;
      View mNumVw = ViewBindings.findChildViewById(rootView, id);
      if (mNumVw == null) {
        break missingId;
      }

      id = R.id.mSwipe;
      RelativeLayout mSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mSwipe == null) {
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

      // Runs only after all thirteen lookups returned non-null; the cast to LinearLayout is the
      // last check before construction.
      return new ActivityNweightBinding((LinearLayout) rootView, mBatteryIv, mDeviceMac, mFenmuLb,
          mFenziLb, mFuHaoLb, mHeaderBar, mKUnitLb, mKWeightLb, mNumVw, mSwipe, mUnitLb,
          mWeightImage, mWeightLb);
    }
    // Converts the recorded id into a full resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
