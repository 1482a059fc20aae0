/*
 * Binds a dialog layout with a LinearLayout root to typed fields for four EditTexts, four
 * TextViews, a separator View, an ImageView and two Buttons. bind is the single point where
 * lookups happen: both inflate overloads end there, and it either returns an instance with all
 * twelve children set or throws naming the first one missing. Fields are final and public, so
 * holders read them directly and cannot swap views.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class LayoutOzDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mFhEt;

  @NonNull
  public final TextView mFmTv;

  @NonNull
  public final EditText mFzEt;

  @NonNull
  public final EditText mLbEt;

  @NonNull
  public final TextView mLbTv;

  @NonNull
  public final EditText mOzEt;

  @NonNull
  public final TextView mOzTv;

  @NonNull
  public final View mSplitView;

  @NonNull
  public final ImageView mSwitchAlarm;

  @NonNull
  public final TextView mTips;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private LayoutOzDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText mFhEt,
      @NonNull TextView mFmTv, @NonNull EditText mFzEt, @NonNull EditText mLbEt,
      @NonNull TextView mLbTv, @NonNull EditText mOzEt, @NonNull TextView mOzTv,
      @NonNull View mSplitView, @NonNull ImageView mSwitchAlarm, @NonNull TextView mTips,
      @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.mFhEt = mFhEt;
    this.mFmTv = mFmTv;
    this.mFzEt = mFzEt;
    this.mLbEt = mLbEt;
    this.mLbTv = mLbTv;
    this.mOzEt = mOzEt;
    this.mOzTv = mOzTv;
    this.mSplitView = mSplitView;
    this.mSwitchAlarm = mSwitchAlarm;
    this.mTips = mTips;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOzDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without a container
    // to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOzDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false; adding it to parent afterwards
    // keeps the returned view equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.layout_oz_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOzDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups follow in a fixed order, and id is updated before each one. If mLbTv and
    // mTips were both absent, the chain would stop at mLbTv, the fifth lookup, so only that name
    // appears in the exception.
    missingId: {
      id = R.id.mFhEt;
      EditText mFhEt = ViewBindings.findChildViewById(rootView, id);
      if (mFhEt == null) {
        break missingId;
      }

      id = R.id.mFmTv;
      TextView mFmTv = ViewBindings.findChildViewById(rootView, id);
      if (mFmTv == null) {
        break missingId;
      }

      id = R.id.mFzEt;
      EditText mFzEt = ViewBindings.findChildViewById(rootView, id);
      if (mFzEt == null) {
        break missingId;
      }

      id = R.id.mLbEt;
      EditText mLbEt = ViewBindings.findChildViewById(rootView, id);
      if (mLbEt == null) {
        break missingId;
      }

      id = R.id.mLbTv;
      TextView mLbTv = ViewBindings.findChildViewById(rootView, id);
      if (mLbTv == null) {
        break missingId;
      }

      id = R.id.mOzEt;
      EditText mOzEt = ViewBindings.findChildViewById(rootView, id);
      if (mOzEt == null) {
        break missingId;
      }

      id = R.id.mOzTv;
      TextView mOzTv = ViewBindings.findChildViewById(rootView, id);
      if (mOzTv == null) {
        break missingId;
      }

      id = R.id.mSplitView;
      // mSplitView is typed as plain View, so any widget with this id in the layout satisfies the
      // lookup.
      View mSplitView = ViewBindings.findChildViewById(rootView, id);
      if (mSplitView == null) {
        break missingId;
      }

      id = R.id.mSwitchAlarm;
      ImageView mSwitchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchAlarm == null) {
        break missingId;
      }

      id = R.id.mTips;
      TextView mTips = ViewBindings.findChildViewById(rootView, id);
      if (mTips == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // All twelve children were found; casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new LayoutOzDialogBinding((LinearLayout) rootView, mFhEt, mFmTv, mFzEt, mLbEt, mLbTv,
          mOzEt, mOzTv, mSplitView, mSwitchAlarm, mTips, negativeButton, positiveButton);
    }
    // Builds the message from the resource name of the id left by the failed lookup, so the error
    // names a view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
