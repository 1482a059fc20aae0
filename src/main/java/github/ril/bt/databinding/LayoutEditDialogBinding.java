/*
 * Holds typed references to the LinearLayout root of layout_edit_dialog and four children: an edit
 * field, a text view and two buttons. It uses the same button and mTips ids as
 * CustomDialogLayoutBinding, with mEdit in place of mContent. The inflate methods build the tree
 * and pass it to bind. bind finds each child in turn and throws for the first missing id before
 * constructing anything.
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

public final class LayoutEditDialogBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root that is not a LinearLayout fails before an
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEdit;

  @NonNull
  public final TextView mTips;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private LayoutEditDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText mEdit,
      @NonNull TextView mTips, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.mEdit = mEdit;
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
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent calls addView on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mEdit;
      // The result is cast to EditText here, so a plain TextView carrying this id throws
      // ClassCastException rather than counting as missing.
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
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

      return new LayoutEditDialogBinding((LinearLayout) rootView, mEdit, mTips, negativeButton,
          positiveButton);
    }
    // Example: if mEdit is absent, the first lookup breaks, the message ends in id/mEdit, and no
    // other view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
