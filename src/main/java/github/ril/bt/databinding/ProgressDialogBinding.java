/*
 * Inflates progress_dialog and binds its LinearLayout root to a loading ImageView and a TextView.
 * Inflation paths delegate to bind, which finds iv_loading first, then mLoadTxt, and raises a
 * NullPointerException naming the first view absent. Callers reach the two views through the
 * public fields.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView mLoadTxt;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView mLoadTxt) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.mLoadTxt = mLoadTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookup order fixes the reported ID. If iv_loading is missing, mLoadTxt is never searched.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.mLoadTxt;
      // The result is cast to TextView on assignment; a view of another type under this ID throws
      // ClassCastException.
      TextView mLoadTxt = ViewBindings.findChildViewById(rootView, id);
      if (mLoadTxt == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or ClassCastException.
      return new ProgressDialogBinding((LinearLayout) rootView, ivLoading, mLoadTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
