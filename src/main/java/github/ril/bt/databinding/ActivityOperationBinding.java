/*
 * Binds the activity_operation layout to its header bar and RecyclerView. The inflate overloads
 * build the root and pass it to bind. bind looks up both children by id and throws, naming the
 * first one missing; otherwise it returns a binding with final references to them and the
 * LinearLayout root.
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

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  /**
   * Looked up second, so it is reported missing only when mHeaderBar was found.
   */
  @NonNull
  public final RecyclerView mOpRecyView;

  private ActivityOperationBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull RecyclerView mOpRecyView) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mOpRecyView = mOpRecyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView call below does, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.mOpRecyView;
      RecyclerView mOpRecyView = ViewBindings.findChildViewById(rootView, id);
      if (mOpRecyView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast makes a root that is not a LinearLayout
      // fail with ClassCastException rather than the missing-view message.
      return new ActivityOperationBinding((LinearLayout) rootView, mHeaderBar, mOpRecyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
