/*
 * Gives the device screen's code typed fields for its list and the pull-to-refresh container
 * around it. Every inflate path inflates detached and then goes through bind, which resolves the
 * list first and the refresh layout second.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

/**
 * Binds R.layout.activity_device: a LinearLayout root holding the device list inside a
 * pull-to-refresh layout.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mSinglesRv;

  @NonNull
  public final SwipeRefreshLayout mSwipesLayout;

  private ActivityDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mSinglesRv,
      @NonNull SwipeRefreshLayout mSwipesLayout) {
    this.rootView = rootView;
    this.mSinglesRv = mSinglesRv;
    this.mSwipesLayout = mSwipesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mSinglesRv;
      RecyclerView mSinglesRv = ViewBindings.findChildViewById(rootView, id);
      if (mSinglesRv == null) {
        break missingId;
      }

      id = R.id.mSwipesLayout;
      SwipeRefreshLayout mSwipesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipesLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeviceBinding((LinearLayout) rootView, mSinglesRv, mSwipesLayout);
    }
    // id names whichever lookup failed; when both views are absent, the list's id is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
