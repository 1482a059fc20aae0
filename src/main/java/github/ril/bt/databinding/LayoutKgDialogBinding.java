/*
 * Binds a dialog layout with a LinearLayout root to typed fields: three EditTexts, three
 * TextViews, an ImageView and two Buttons. Views come either from inflate, which inflates the
 * layout and passes the root on, or from bind on an existing view; bind resolves all nine
 * children, so a caller can read any field without null checks. The binding keeps no state other
 * than these final references.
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

public final class LayoutKgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mFhEt;

  @NonNull
  public final EditText mGEt;

  @NonNull
  public final TextView mGTv;

  @NonNull
  public final EditText mKgEt;

  @NonNull
  public final TextView mKgTv;

  @NonNull
  public final ImageView mSwitchAlarm;

  @NonNull
  public final TextView mTips;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private LayoutKgDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText mFhEt,
      @NonNull EditText mGEt, @NonNull TextView mGTv, @NonNull EditText mKgEt,
      @NonNull TextView mKgTv, @NonNull ImageView mSwitchAlarm, @NonNull TextView mTips,
      @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.mFhEt = mFhEt;
    this.mGEt = mGEt;
    this.mGTv = mGTv;
    this.mKgEt = mKgEt;
    this.mKgTv = mKgTv;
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
  public static LayoutKgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // bind needs for its cast; attaching is done manually afterward.
    View root = inflater.inflate(R.layout.layout_kg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKgDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order; each assigns id before searching so that a break
    // leaves id on the missing view. For example, if only mKgEt is absent, the first three
    // succeed, the fourth breaks, and the message names mKgEt's resource.
    missingId: {
      id = R.id.mFhEt;
      EditText mFhEt = ViewBindings.findChildViewById(rootView, id);
      if (mFhEt == null) {
        break missingId;
      }

      id = R.id.mGEt;
      EditText mGEt = ViewBindings.findChildViewById(rootView, id);
      if (mGEt == null) {
        break missingId;
      }

      id = R.id.mGTv;
      TextView mGTv = ViewBindings.findChildViewById(rootView, id);
      if (mGTv == null) {
        break missingId;
      }

      id = R.id.mKgEt;
      EditText mKgEt = ViewBindings.findChildViewById(rootView, id);
      if (mKgEt == null) {
        break missingId;
      }

      id = R.id.mKgTv;
      TextView mKgTv = ViewBindings.findChildViewById(rootView, id);
      if (mKgTv == null) {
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

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new LayoutKgDialogBinding((LinearLayout) rootView, mFhEt, mGEt, mGTv, mKgEt, mKgTv,
          mSwitchAlarm, mTips, negativeButton, positiveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the failure names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
