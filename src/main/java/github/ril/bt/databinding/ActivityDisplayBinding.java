/*
 * Binds the activity_display layout to typed references for its text views, images, plain views,
 * button, header bar and layouts, so callers reach them without repeated lookups. Callers either
 * use an inflate overload, which builds the root and hands it to bind, or call bind on a root they
 * already have. bind looks up the twenty-seven children by id in a fixed order, throws at the
 * first one it cannot find, and otherwise passes every view to the private constructor. The
 * resulting object holds only final references, so each view is resolved once, when the binding is
 * created.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityDisplayBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type never produces a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child view whose id matches its name, found once in bind; none is
   * null after construction because bind throws instead of building a partial binding.
   */
  @NonNull
  public final TextView mAlarmTv;

  @NonNull
  public final TextView mAlarmTxt;

  @NonNull
  public final ImageView mBatIv;

  /**
   * Declared as plain View, so bind accepts any view type at this id and callers get no
   * widget-specific methods without a cast; mMChunumVw below is the same.
   */
  @NonNull
  public final View mChunumVw;

  @NonNull
  public final TextView mFenmuLb;

  @NonNull
  public final TextView mFenziLb;

  @NonNull
  public final TextView mFuhaoLb;

  /**
   * Custom HeaderBar from the app's widgets package; the lookup's generic result is cast to this
   * type on assignment in bind, so a different view class at this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final HeaderBar mHeaderBar1;

  @NonNull
  public final TextView mKUnitLb;

  @NonNull
  public final TextView mKWeightLb;

  @NonNull
  public final LinearLayout mLayoutBg;

  @NonNull
  public final View mMChunumVw;

  @NonNull
  public final TextView mMFenmuLb;

  @NonNull
  public final TextView mMFenziLb;

  @NonNull
  public final TextView mMFuhaoLb;

  @NonNull
  public final TextView mMKUnitLb;

  @NonNull
  public final TextView mMKWeightLb;

  @NonNull
  public final TextView mMUnitLb;

  @NonNull
  public final TextView mMWeightLb;

  @NonNull
  public final TextView mMacLb;

  @NonNull
  public final TextView mMaxLb;

  @NonNull
  public final Button mSendZero;

  @NonNull
  public final TextView mUnitLb;

  @NonNull
  public final TextView mWeighing;

  @NonNull
  public final ImageView mWeightImage;

  @NonNull
  public final TextView mWeightLb;

  /**
   * Checked last in bind, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final RelativeLayout recLayout;

  /**
   * Private so instances come only from bind, which has already verified every argument; it stores
   * the references without further checks.
   */
  private ActivityDisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView mAlarmTv,
      @NonNull TextView mAlarmTxt, @NonNull ImageView mBatIv, @NonNull View mChunumVw,
      @NonNull TextView mFenmuLb, @NonNull TextView mFenziLb, @NonNull TextView mFuhaoLb,
      @NonNull HeaderBar mHeaderBar1, @NonNull TextView mKUnitLb, @NonNull TextView mKWeightLb,
      @NonNull LinearLayout mLayoutBg, @NonNull View mMChunumVw, @NonNull TextView mMFenmuLb,
      @NonNull TextView mMFenziLb, @NonNull TextView mMFuhaoLb, @NonNull TextView mMKUnitLb,
      @NonNull TextView mMKWeightLb, @NonNull TextView mMUnitLb, @NonNull TextView mMWeightLb,
      @NonNull TextView mMacLb, @NonNull TextView mMaxLb, @NonNull Button mSendZero,
      @NonNull TextView mUnitLb, @NonNull TextView mWeighing, @NonNull ImageView mWeightImage,
      @NonNull TextView mWeightLb, @NonNull RelativeLayout recLayout) {
    this.rootView = rootView;
    this.mAlarmTv = mAlarmTv;
    this.mAlarmTxt = mAlarmTxt;
    this.mBatIv = mBatIv;
    this.mChunumVw = mChunumVw;
    this.mFenmuLb = mFenmuLb;
    this.mFenziLb = mFenziLb;
    this.mFuhaoLb = mFuhaoLb;
    this.mHeaderBar1 = mHeaderBar1;
    this.mKUnitLb = mKUnitLb;
    this.mKWeightLb = mKWeightLb;
    this.mLayoutBg = mLayoutBg;
    this.mMChunumVw = mMChunumVw;
    this.mMFenmuLb = mMFenmuLb;
    this.mMFenziLb = mMFenziLb;
    this.mMFuhaoLb = mMFuhaoLb;
    this.mMKUnitLb = mMKUnitLb;
    this.mMKWeightLb = mMKWeightLb;
    this.mMUnitLb = mMUnitLb;
    this.mMWeightLb = mMWeightLb;
    this.mMacLb = mMacLb;
    this.mMaxLb = mMaxLb;
    this.mSendZero = mSendZero;
    this.mUnitLb = mUnitLb;
    this.mWeighing = mWeighing;
    this.mWeightImage = mWeightImage;
    this.mWeightLb = mWeightLb;
    this.recLayout = recLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same root that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
   * to build parameters against until something adds it.
   */
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build the root's layout
    // params from parent without adding it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_display, parent, false);
    // Attaching happens before bind, so if a view is missing the exception is thrown with the root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all child views from an existing root; rootView must be a LinearLayout and contain
   * every id looked up below, or an exception is thrown.
   */
  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step first stores the id it is about to look up, so when a lookup returns null the
    // break leaves id holding exactly that id. If both mAlarmTv and mWeightLb are missing, only
    // mAlarmTv is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.mAlarmTv;
      // ViewBindings.findChildViewById searches the views beneath rootView, so a view can sit at
      // any depth inside the root.
      TextView mAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (mAlarmTv == null) {
        break missingId;
      }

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

      id = R.id.mLayoutBg;
      LinearLayout mLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBg == null) {
        break missingId;
      }

      id = R.id.mMChunumVw;
      View mMChunumVw = ViewBindings.findChildViewById(rootView, id);
      if (mMChunumVw == null) {
        break missingId;
      }

      id = R.id.mMFenmuLb;
      TextView mMFenmuLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFenmuLb == null) {
        break missingId;
      }

      id = R.id.mMFenziLb;
      TextView mMFenziLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFenziLb == null) {
        break missingId;
      }

      id = R.id.mMFuhaoLb;
      TextView mMFuhaoLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFuhaoLb == null) {
        break missingId;
      }

      id = R.id.mMKUnitLb;
      TextView mMKUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mMKUnitLb == null) {
        break missingId;
      }

      id = R.id.mMKWeightLb;
      TextView mMKWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mMKWeightLb == null) {
        break missingId;
      }

      id = R.id.mMUnitLb;
      TextView mMUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mMUnitLb == null) {
        break missingId;
      }

      id = R.id.mMWeightLb;
      TextView mMWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mMWeightLb == null) {
        break missingId;
      }

      id = R.id.mMacLb;
      TextView mMacLb = ViewBindings.findChildViewById(rootView, id);
      if (mMacLb == null) {
        break missingId;
      }

      id = R.id.mMaxLb;
      TextView mMaxLb = ViewBindings.findChildViewById(rootView, id);
      if (mMaxLb == null) {
        break missingId;
      }

      id = R.id.mSendZero;
      Button mSendZero = ViewBindings.findChildViewById(rootView, id);
      if (mSendZero == null) {
        break missingId;
      }

      id = R.id.mUnitLb;
      TextView mUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mUnitLb == null) {
        break missingId;
      }

      id = R.id.mWeighing;
      TextView mWeighing = ViewBindings.findChildViewById(rootView, id);
      if (mWeighing == null) {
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

      // Reached only when all twenty-seven lookups succeeded; the LinearLayout cast happens here,
      // after the lookups, so a wrong root type with every id present throws ClassCastException
      // rather than the missing-view message.
      return new ActivityDisplayBinding((LinearLayout) rootView, mAlarmTv, mAlarmTxt, mBatIv,
          mChunumVw, mFenmuLb, mFenziLb, mFuhaoLb, mHeaderBar1, mKUnitLb, mKWeightLb, mLayoutBg,
          mMChunumVw, mMFenmuLb, mMFenziLb, mMFuhaoLb, mMKUnitLb, mMKWeightLb, mMUnitLb, mMWeightLb,
          mMacLb, mMaxLb, mSendZero, mUnitLb, mWeighing, mWeightImage, mWeightLb, recLayout);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
