/*
 * Binds the activity_main layout to its header bar, RecyclerView and SwipeRefreshLayout. Either
 * inflate overload builds the root and delegates to bind. bind finds the three children by id and
 * throws, naming the first one absent; otherwise it returns an instance that holds final
 * references to them and to the LinearLayout root.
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
import github.ril.bt.widgets.HeaderBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final RecyclerView mSinglesRv;

  /**
   * Found, like the others, by searching beneath the root, so it may be nested at any depth inside
   * the LinearLayout rather than being a direct child.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipesLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull RecyclerView mSinglesRv, @NonNull SwipeRefreshLayout mSwipesLayout) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mSinglesRv = mSinglesRv;
    this.mSwipesLayout = mSwipesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true, parent must not be null; the inflate call above never attaches,
    // and this addView does the attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With three checks in a row, a layout lacking both mHeaderBar and mSwipesLayout is reported
    // for mHeaderBar alone.
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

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

      // The LinearLayout cast comes after the lookups, so any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityMainBinding((LinearLayout) rootView, mHeaderBar, mSinglesRv,
          mSwipesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
