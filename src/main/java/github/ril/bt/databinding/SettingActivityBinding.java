/*
 * Inflates setting_activity and binds its LinearLayout root to a HeaderBar from the app's widgets
 * package and a RecyclerView. Both inflate overloads pass the inflated view to bind, which finds
 * mHeaderBar and then mSetRecyView and throws on the first one absent. The result exposes the two
 * views as public fields.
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

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final RecyclerView mSetRecyView;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull RecyclerView mSetRecyView) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mSetRecyView = mSetRecyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it is attached below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.mHeaderBar;
      // The found view is cast to HeaderBar on assignment, so a plain view with this ID throws
      // ClassCastException instead of returning null.
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      // Reached only if mHeaderBar was found; otherwise the break has already left id at
      // R.id.mHeaderBar.
      id = R.id.mSetRecyView;
      RecyclerView mSetRecyView = ViewBindings.findChildViewById(rootView, id);
      if (mSetRecyView == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast.
      return new SettingActivityBinding((LinearLayout) rootView, mHeaderBar, mSetRecyView);
    }
    // The message carries the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
