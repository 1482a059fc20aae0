/*
 * Wraps one inflated OTA screen layout and exposes its views as final fields. The root is a
 * LinearLayout holding a header bar, pair, file-selection, start and stop buttons, two text views,
 * a text progress bar and a relative layout. Both inflate overloads inflate the layout and hand
 * the root to bind. bind can also be called directly on a view already inflated from that layout.
 * bind resolves every child once, so each instance stays tied to that single view tree.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.ota.view.TextProgressBar;
import github.ril.bt.widgets.HeaderBar;

public final class ActivityOtaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in parentOtaType as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final Button mPairBtn;

  @NonNull
  public final TextView mPairTv;

  @NonNull
  public final TextProgressBar mProgressBar;

  @NonNull
  public final Button mSelectFile;

  @NonNull
  public final Button mStartOta;

  @NonNull
  public final Button mStopOta;

  @NonNull
  public final TextView mUpdateTv;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentOtaType;

  @NonNull
  public final RelativeLayout progressBarTopRelLay;

  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull Button mPairBtn, @NonNull TextView mPairTv, @NonNull TextProgressBar mProgressBar,
      @NonNull Button mSelectFile, @NonNull Button mStartOta, @NonNull Button mStopOta,
      @NonNull TextView mUpdateTv, @NonNull LinearLayout parentOtaType,
      @NonNull RelativeLayout progressBarTopRelLay) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mPairBtn = mPairBtn;
    this.mPairTv = mPairTv;
    this.mProgressBar = mProgressBar;
    this.mSelectFile = mSelectFile;
    this.mStartOta = mStartOta;
    this.mStopOta = mStopOta;
    this.mUpdateTv = mUpdateTv;
    this.parentOtaType = parentOtaType;
    this.progressBarTopRelLay = progressBarTopRelLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the parent can still supply layout params, and
    // attachment is done by addView. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.mPairBtn;
      Button mPairBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPairBtn == null) {
        break missingId;
      }

      id = R.id.mPairTv;
      TextView mPairTv = ViewBindings.findChildViewById(rootView, id);
      if (mPairTv == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      TextProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mSelectFile;
      Button mSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (mSelectFile == null) {
        break missingId;
      }

      id = R.id.mStartOta;
      Button mStartOta = ViewBindings.findChildViewById(rootView, id);
      if (mStartOta == null) {
        break missingId;
      }

      id = R.id.mStopOta;
      Button mStopOta = ViewBindings.findChildViewById(rootView, id);
      if (mStopOta == null) {
        break missingId;
      }

      id = R.id.mUpdateTv;
      TextView mUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateTv == null) {
        break missingId;
      }

      // The root is taken as is, and id is not reassigned for it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout parentOtaType = (LinearLayout) rootView;

      id = R.id.progress_bar_top_rel_lay;
      RelativeLayout progressBarTopRelLay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTopRelLay == null) {
        break missingId;
      }

      return new ActivityOtaBinding((LinearLayout) rootView, mHeaderBar, mPairBtn, mPairTv,
          mProgressBar, mSelectFile, mStartOta, mStopOta, mUpdateTv, parentOtaType,
          progressBarTopRelLay);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. If
    // mPairTv and mStopOta are both absent, the message names mPairTv, in resource-name form such
    // as package:id/mPairTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
