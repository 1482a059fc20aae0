/*
 * Inflates pop_device_item and binds its LinearLayout root plus two TextViews and an ImageView.
 * The inflate overloads delegate to bind, which looks the children up one by one and throws on the
 * first one absent. The caller owns the returned binding and reads the public fields directly.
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

public final class PopDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDeviceMac;

  @NonNull
  public final TextView mDeviceName;

  @NonNull
  public final ImageView mSignalIv;

  private PopDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mDeviceMac,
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
  public static PopDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the return value the inflated
    // root rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pop_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this order. Example: if mDeviceMac is found but mDeviceName is not, id is
      // left at R.id.mDeviceName and mSignalIv is never searched.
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
      ImageView mSignalIv = ViewBindings.findChildViewById(rootView, id);
      if (mSignalIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException.
      return new PopDeviceItemBinding((LinearLayout) rootView, mDeviceMac, mDeviceName, mSignalIv);
    }
    // The message uses the resource name of whichever ID the lookup stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
