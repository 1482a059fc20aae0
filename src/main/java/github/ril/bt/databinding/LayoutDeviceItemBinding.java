/*
 * Holds typed references to the LinearLayout root of layout_device_item and three children: two
 * text views and an image view. inflate builds the tree and delegates to bind. bind finds each
 * child in order and throws for the first one that is absent, so an instance always has all three.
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

public final class LayoutDeviceItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDeviceMac;

  @NonNull
  public final TextView mDeviceName;

  @NonNull
  public final ImageView mSignalIv;

  private LayoutDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mDeviceMac,
      @NonNull TextView mDeviceName, @NonNull ImageView mSignalIv) {
    this.rootView = rootView;
    this.mDeviceMac = mDeviceMac;
    this.mDeviceName = mDeviceName;
    this.mSignalIv = mSignalIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent set to true needs parent non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mDeviceMac;
      TextView mDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceMac == null) {
        break missingId;
      }

      id = R.id.mDeviceName;
      TextView mDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceName == null) {
        break missingId;
      }

      id = R.id.mSignalIv;
      // Cast to ImageView at this assignment. A view of another class with this id throws
      // ClassCastException instead of breaking out.
      ImageView mSignalIv = ViewBindings.findChildViewById(rootView, id);
      if (mSignalIv == null) {
        break missingId;
      }

      return new LayoutDeviceItemBinding((LinearLayout) rootView, mDeviceMac, mDeviceName,
          mSignalIv);
    }
    // Example: if mDeviceMac is found but mDeviceName is not, the message ends in id/mDeviceName
    // and mSignalIv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
