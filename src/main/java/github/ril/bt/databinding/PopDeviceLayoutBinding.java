/*
 * Inflates pop_device_layout and binds its LinearLayout root to a TextView, an ImageView, a
 * RecyclerView and a SwipeRefreshLayout. Every public inflate path funnels into bind, where the
 * four children are found in a fixed order and the root is cast. A missing child ends binding with
 * a NullPointerException naming it, so a returned instance has all four fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class PopDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDeviceName;

  @NonNull
  public final ImageView nRightIv;

  @NonNull
  public final RecyclerView nSinglesRv;

  @NonNull
  public final SwipeRefreshLayout nSwipesLayout;

  private PopDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDeviceName, @NonNull ImageView nRightIv,
      @NonNull RecyclerView nSinglesRv, @NonNull SwipeRefreshLayout nSwipesLayout) {
    this.rootView = rootView;
    this.mDeviceName = mDeviceName;
    this.nRightIv = nRightIv;
    this.nSinglesRv = nSinglesRv;
    this.nSwipesLayout = nSwipesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so layout attributes on the root element are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done manually afterwards, so true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Order decides which ID is reported. Example: with nRightIv and nSwipesLayout both absent,
      // the break happens at nRightIv, leaving id at R.id.nRightIv; nSinglesRv and nSwipesLayout
      // are not searched.
      id = R.id.mDeviceName;
      TextView mDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceName == null) {
        break missingId;
      }

      id = R.id.nRightIv;
      ImageView nRightIv = ViewBindings.findChildViewById(rootView, id);
      if (nRightIv == null) {
        break missingId;
      }

      id = R.id.nSinglesRv;
      // The lookup result is cast to the variable's type on assignment, so a view with this ID
      // that is not a RecyclerView throws ClassCastException.
      RecyclerView nSinglesRv = ViewBindings.findChildViewById(rootView, id);
      if (nSinglesRv == null) {
        break missingId;
      }

      id = R.id.nSwipesLayout;
      SwipeRefreshLayout nSwipesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nSwipesLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopDeviceLayoutBinding((LinearLayout) rootView, mDeviceName, nRightIv, nSinglesRv,
          nSwipesLayout);
    }
    // id is whatever ID the block broke on, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
