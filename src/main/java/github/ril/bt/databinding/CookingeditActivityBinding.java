/*
 * Holds typed references to the root and ten child views of the cookingedit_activity layout.
 * Compared with CookingaddActivityBinding it adds rvVertical, has no aDDid, and uses
 * mCookEditRecyView for the swipe-menu list. Both inflate methods inflate the layout and then
 * delegate to bind. bind looks each id up in a fixed order, creates the instance only once every
 * view is present, and otherwise throws with the name of the first id that is missing. All fields
 * are final and are set once.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import github.ril.bt.R;
import github.ril.bt.widgets.FreeView;
import github.ril.bt.widgets.HeaderBar;

public final class CookingeditActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so any other root type fails before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RationHidde;

  @NonNull
  public final FreeView ivDrag;

  @NonNull
  public final TextView mConTv;

  @NonNull
  public final SwipeMenuRecyclerView mCookEditRecyView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final TextView mTConTv;

  @NonNull
  public final RelativeLayout recLayout;

  @NonNull
  public final FrameLayout receyview;

  /**
   * A plain RecyclerView, separate from mCookEditRecyView. Both are required, so a layout that
   * lacks either one cannot be bound.
   */
  @NonNull
  public final RecyclerView rvVertical;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private CookingeditActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RationHidde, @NonNull FreeView ivDrag, @NonNull TextView mConTv,
      @NonNull SwipeMenuRecyclerView mCookEditRecyView, @NonNull HeaderBar mHeaderBar,
      @NonNull TextView mTConTv, @NonNull RelativeLayout recLayout,
      @NonNull FrameLayout receyview, @NonNull RecyclerView rvVertical,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.RationHidde = RationHidde;
    this.ivDrag = ivDrag;
    this.mConTv = mConTv;
    this.mCookEditRecyView = mCookEditRecyView;
    this.mHeaderBar = mHeaderBar;
    this.mTConTv = mTConTv;
    this.recLayout = recLayout;
    this.receyview = receyview;
    this.rvVertical = rvVertical;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. The root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static CookingeditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CookingeditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only feeds the root's layout params, and the add,
    // if any, is done by hand.
    View root = inflater.inflate(R.layout.cookingedit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingeditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.RationHidde;
      LinearLayout RationHidde = ViewBindings.findChildViewById(rootView, id);
      if (RationHidde == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      // The generic lookup casts its result to FreeView at this assignment. A view with this id
      // but another class throws ClassCastException rather than counting as missing.
      FreeView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mCookEditRecyView;
      SwipeMenuRecyclerView mCookEditRecyView = ViewBindings.findChildViewById(rootView, id);
      if (mCookEditRecyView == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.m_tConTv;
      TextView mTConTv = ViewBindings.findChildViewById(rootView, id);
      if (mTConTv == null) {
        break missingId;
      }

      id = R.id.recLayout;
      RelativeLayout recLayout = ViewBindings.findChildViewById(rootView, id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.receyview;
      FrameLayout receyview = ViewBindings.findChildViewById(rootView, id);
      if (receyview == null) {
        break missingId;
      }

      id = R.id.rv_vertical;
      // Checked after receyview. If it is absent, swipe_layout is never looked up.
      RecyclerView rvVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new CookingeditActivityBinding((RelativeLayout) rootView, RationHidde, ivDrag, mConTv,
          mCookEditRecyView, mHeaderBar, mTConTv, recLayout, receyview, rvVertical, swipeLayout);
    }
    // id still holds the id whose lookup failed. Example: if only rv_vertical is absent, the
    // NullPointerException message ends in id/rv_vertical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
