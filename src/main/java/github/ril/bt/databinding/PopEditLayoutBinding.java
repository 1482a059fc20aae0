/*
 * Inflates pop_edit_layout and binds its LinearLayout root to two Buttons. The inflate overloads
 * hand the inflated view to bind, which finds mCancelBtn, then mDisconBtn, and throws on the first
 * one not found. A returned binding therefore has both buttons set.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class PopEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mCancelBtn;

  @NonNull
  public final Button mDisconBtn;

  private PopEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button mCancelBtn,
      @NonNull Button mDisconBtn) {
    this.rootView = rootView;
    this.mCancelBtn = mCancelBtn;
    this.mDisconBtn = mDisconBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is attached below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pop_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // mCancelBtn is searched first; if it is absent, mDisconBtn is never looked up and the error
      // names mCancelBtn.
      id = R.id.mCancelBtn;
      Button mCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCancelBtn == null) {
        break missingId;
      }

      id = R.id.mDisconBtn;
      Button mDisconBtn = ViewBindings.findChildViewById(rootView, id);
      if (mDisconBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new PopEditLayoutBinding((LinearLayout) rootView, mCancelBtn, mDisconBtn);
    }
    // Builds the message from the ID the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
