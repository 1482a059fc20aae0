/*
 * Binds an item layout with a LinearLayout root to typed fields: three ImageViews, four TextViews,
 * a nested LinearLayout and a Switch. Both inflate overloads lead to bind, which looks up all nine
 * children and returns an instance only if each exists, otherwise throwing with the missing view's
 * resource name. The binding only stores references; it reads or changes no view state.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class LayoutSetConItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mConImg;

  @NonNull
  public final TextView mConTv;

  @NonNull
  public final LinearLayout mLLOther;

  @NonNull
  public final ImageView mRightIv;

  @NonNull
  public final TextView mRightTv;

  /**
   * Despite its name, mSwitch is an ImageView; the Switch widget is switchBtn.
   */
  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mUnitTv;

  @NonNull
  public final TextView mUpdate;

  @NonNull
  public final Switch switchBtn;

  private LayoutSetConItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mConImg,
      @NonNull TextView mConTv, @NonNull LinearLayout mLLOther, @NonNull ImageView mRightIv,
      @NonNull TextView mRightTv, @NonNull ImageView mSwitch, @NonNull TextView mUnitTv,
      @NonNull TextView mUpdate, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.mConImg = mConImg;
    this.mConTv = mConTv;
    this.mLLOther = mLLOther;
    this.mRightIv = mRightIv;
    this.mRightTv = mRightTv;
    this.mSwitch = mSwitch;
    this.mUnitTv = mUnitTv;
    this.mUpdate = mUpdate;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetConItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetConItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself; parent.addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_con_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetConItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order with id set before each; for example a layout missing both
    // mUnitTv and mUpdate fails on mUnitTv, the seventh lookup, and only that name is reported.
    missingId: {
      id = R.id.mConImg;
      ImageView mConImg = ViewBindings.findChildViewById(rootView, id);
      if (mConImg == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mLLOther;
      LinearLayout mLLOther = ViewBindings.findChildViewById(rootView, id);
      if (mLLOther == null) {
        break missingId;
      }

      id = R.id.mRightIv;
      ImageView mRightIv = ViewBindings.findChildViewById(rootView, id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.mRightTv;
      TextView mRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mRightTv == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mUnitTv;
      TextView mUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (mUnitTv == null) {
        break missingId;
      }

      id = R.id.mUpdate;
      TextView mUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mUpdate == null) {
        break missingId;
      }

      // The id here is switch_Btn, spelled differently from the field switchBtn.
      id = R.id.switch_Btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new LayoutSetConItemBinding((LinearLayout) rootView, mConImg, mConTv, mLLOther,
          mRightIv, mRightTv, mSwitch, mUnitTv, mUpdate, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
