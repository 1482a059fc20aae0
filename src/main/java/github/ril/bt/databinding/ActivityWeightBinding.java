/*
 * Binds the weight screen layout, a LinearLayout root holding a header bar and one RecyclerView,
 * and stores both in final fields assigned once by the private constructor. Each inflate overload
 * inflates the layout and delegates to bind. All three entry points therefore share the same
 * lookups and the same failure path.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

public final class ActivityWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final RecyclerView mSinglesRv;

  private ActivityWeightBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull RecyclerView mSinglesRv) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mSinglesRv = mSinglesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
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

      // Both children were found by this point, and the remaining failure is the cast: a root that
      // is not a LinearLayout throws ClassCastException.
      return new ActivityWeightBinding((LinearLayout) rootView, mHeaderBar, mSinglesRv);
    }
    // The message names whichever id was last assigned before the break, either the header bar or
    // the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
