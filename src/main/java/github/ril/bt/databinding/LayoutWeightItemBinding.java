package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

/**
 * A view binding implementation for the layout_weight_item.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class LayoutWeightItemBinding implements ViewBinding {
  /**
   * The layout root. The mSwipe field refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBatteryIv;

  @NonNull
  public final TextView mDeviceMac;

  @NonNull
  public final TextView mFenmuLb;

  @NonNull
  public final TextView mFenziLb;

  @NonNull
  public final TextView mFuHaoLb;

  @NonNull
  public final TextView mKUnitLb;

  @NonNull
  public final TextView mKWeightLb;

  @NonNull
  public final TextView mMaxLb;

  /**
   * Typed as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View mNumVw;

  /**
   * Same object as rootView, so nothing further is looked up for it.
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
   * Initializes a new instance of the {@link LayoutWeightItemBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param mBatteryIv A reference to the ImageView with the ID R.id.mBatteryIv.
   * @param mDeviceMac A reference to the TextView with the ID R.id.mDeviceMac.
   * @param mFenmuLb A reference to the TextView with the ID R.id.mFenmuLb.
   * @param mFenziLb A reference to the TextView with the ID R.id.mFenziLb.
   * @param mFuHaoLb A reference to the TextView with the ID R.id.mFuHaoLb.
   * @param mKUnitLb A reference to the TextView with the ID R.id.mKUnitLb.
   * @param mKWeightLb A reference to the TextView with the ID R.id.mKWeightLb.
   * @param mMaxLb A reference to the TextView with the ID R.id.mMaxLb.
   * @param mNumVw A reference to the View with the ID R.id.mNumVw.
   * @param mSwipe The root view of the layout file.
   * @param mUnitLb A reference to the TextView with the ID R.id.mUnitLb.
   * @param mWeightImage A reference to the ImageView with the ID R.id.mWeightImage.
   * @param mWeightLb A reference to the TextView with the ID R.id.mWeightLb.
   */
  private LayoutWeightItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mBatteryIv,
      @NonNull TextView mDeviceMac, @NonNull TextView mFenmuLb, @NonNull TextView mFenziLb,
      @NonNull TextView mFuHaoLb, @NonNull TextView mKUnitLb, @NonNull TextView mKWeightLb,
      @NonNull TextView mMaxLb, @NonNull View mNumVw, @NonNull RelativeLayout mSwipe,
      @NonNull TextView mUnitLb, @NonNull ImageView mWeightImage, @NonNull TextView mWeightLb) {
    this.rootView = rootView;
    this.mBatteryIv = mBatteryIv;
    this.mDeviceMac = mDeviceMac;
    this.mFenmuLb = mFenmuLb;
    this.mFenziLb = mFenziLb;
    this.mFuHaoLb = mFuHaoLb;
    this.mKUnitLb = mKUnitLb;
    this.mKWeightLb = mKWeightLb;
    this.mMaxLb = mMaxLb;
    this.mNumVw = mNumVw;
    this.mSwipe = mSwipe;
    this.mUnitLb = mUnitLb;
    this.mWeightImage = mWeightImage;
    this.mWeightLb = mWeightLb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link LayoutWeightItemBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link LayoutWeightItemBinding}.
   */
  @NonNull
  public static LayoutWeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link LayoutWeightItemBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link LayoutWeightItemBinding}.
   */
  @NonNull
  public static LayoutWeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root even when a parent is
    // given.
    View rootView = inflater.inflate(R.layout.layout_weight_item, root, false);
    // Passing true with a null root throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return LayoutWeightItemBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link LayoutWeightItemBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link LayoutWeightItemBinding}.
   */
  @NonNull
  public static LayoutWeightItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break reports the first absent view in this order.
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

      id = R.id.mMaxLb;
      TextView mMaxLb = ViewBindings.findChildViewById(rootView, id);
      if (mMaxLb == null) {
        break missingId;
      }

      id = R.id.mNumVw;
      View mNumVw = ViewBindings.findChildViewById(rootView, id);
      if (mNumVw == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out and leaves id
      // unchanged. A root that is not a RelativeLayout throws a ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout mSwipe = (RelativeLayout) rootView;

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

      return new LayoutWeightItemBinding((RelativeLayout) rootView, mBatteryIv, mDeviceMac,
          mFenmuLb, mFenziLb, mFuHaoLb, mKUnitLb, mKWeightLb, mMaxLb, mNumVw, mSwipe, mUnitLb,
          mWeightImage, mWeightLb);
    }
    // The exception names the missing view by resource name, not by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
