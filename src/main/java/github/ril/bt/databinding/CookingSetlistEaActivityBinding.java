/*
 * Binds the cooking_setlist_ea_activity layout, a RelativeLayout root with two required TextViews,
 * mConTv and mPieceTv, held in final fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the two views in order and fails on the first one missing.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class CookingSetlistEaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mConTv;

  @NonNull
  public final TextView mPieceTv;

  private CookingSetlistEaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mConTv, @NonNull TextView mPieceTv) {
    this.rootView = rootView;
    this.mConTv = mConTv;
    this.mPieceTv = mPieceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingSetlistEaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingSetlistEaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can shape layout params. The root is attached by addView
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cooking_setlist_ea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingSetlistEaActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mPieceTv;
      // Checked only after mConTv was found, so if both are missing the error names mConTv.
      TextView mPieceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPieceTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CookingSetlistEaActivityBinding((RelativeLayout) rootView, mConTv, mPieceTv);
    }
    // The message carries the resource name of the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
