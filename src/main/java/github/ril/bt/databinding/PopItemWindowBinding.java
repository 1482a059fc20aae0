/*
 * Inflates pop_item_window and binds its LinearLayout root to the two Buttons btnHehe and btnXixi.
 * Both inflate overloads end in bind, which finds btn_hehe and then btn_xixi, throwing on the
 * first absent one. A returned binding has both fields non-null.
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

public final class PopItemWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHehe;

  @NonNull
  public final Button btnXixi;

  private PopItemWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnHehe,
      @NonNull Button btnXixi) {
    this.rootView = rootView;
    this.btnHehe = btnHehe;
    this.btnXixi = btnXixi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding it by hand below means true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.pop_item_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // If btn_hehe is missing, the break leaves id at R.id.btn_hehe and btn_xixi is not searched.
      id = R.id.btn_hehe;
      Button btnHehe = ViewBindings.findChildViewById(rootView, id);
      if (btnHehe == null) {
        break missingId;
      }

      id = R.id.btn_xixi;
      Button btnXixi = ViewBindings.findChildViewById(rootView, id);
      if (btnXixi == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PopItemWindowBinding((LinearLayout) rootView, btnHehe, btnXixi);
    }
    // Names the first ID the search failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
