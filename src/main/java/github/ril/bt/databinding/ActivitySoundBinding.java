/*
 * Binds the sound screen layout, a LinearLayout root holding a header bar and a RecyclerView, and
 * exposes both children as final fields. The inflate overloads inflate the layout and delegate to
 * bind, and bind alone serves a view already inflated from it. Either way the lookups run once,
 * and the instance stays fixed to that view tree.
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

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final RecyclerView mSdRecyView;

  private ActivitySoundBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull RecyclerView mSdRecyView) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mSdRecyView = mSdRecyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does it only on request. attachToParent true with a
    // null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.mSdRecyView;
      // If a view with this id exists but is not a RecyclerView, the assignment throws
      // ClassCastException rather than the missing-view error.
      RecyclerView mSdRecyView = ViewBindings.findChildViewById(rootView, id);
      if (mSdRecyView == null) {
        break missingId;
      }

      return new ActivitySoundBinding((LinearLayout) rootView, mHeaderBar, mSdRecyView);
    }
    // id holds the lookup that failed first, so a missing header bar is reported even when the
    // list is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
