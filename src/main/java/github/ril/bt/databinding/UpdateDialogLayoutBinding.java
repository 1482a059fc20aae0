/*
 * Inflates update_dialog_layout and binds its LinearLayout root to an EditText, a TextView and two
 * Buttons. Each inflate overload ends in bind, which searches mCookEt, mTips, negativeButton and
 * positiveButton in that order and stops at the first one missing. A successfully returned binding
 * has all four fields non-null; otherwise a NullPointerException names the missing view.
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

public final class UpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mCookEt;

  @NonNull
  public final TextView mTips;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private UpdateDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText mCookEt,
      @NonNull TextView mTips, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.mCookEt = mCookEt;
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
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done manually afterwards, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Order decides the reported view. Example: if mCookEt and mTips exist but negativeButton is
      // absent, id ends at R.id.negativeButton and positiveButton is never searched.
      id = R.id.mCookEt;
      // The lookup result is cast to EditText on assignment; a non-EditText view under this ID
      // throws ClassCastException.
      EditText mCookEt = ViewBindings.findChildViewById(rootView, id);
      if (mCookEt == null) {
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

      // The layout's root must be a LinearLayout for this cast.
      return new UpdateDialogLayoutBinding((LinearLayout) rootView, mCookEt, mTips, negativeButton,
          positiveButton);
    }
    // id is the ID the block broke on, giving the first missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
