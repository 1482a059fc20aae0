/*
 * Holds typed references to the root and ten child views of the cookingadd_activity layout, so
 * callers can reach them without looking up ids themselves. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass a root they have
 * already inflated straight to bind. bind checks every required id in a fixed order and builds an
 * instance only when all ten are found; otherwise it throws and names the first missing id. Once
 * an instance exists its fields never change.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import github.ril.bt.R;
import github.ril.bt.widgets.FreeView;
import github.ril.bt.widgets.HeaderBar;

public final class CookingaddActivityBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with a ClassCastException before an instance is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RationHidde;

  @NonNull
  public final TextView aDDid;

  @NonNull
  public final FreeView ivDrag;

  @NonNull
  public final TextView mConTv;

  @NonNull
  public final SwipeMenuRecyclerView mCookAddRecyView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final TextView mTConTv;

  @NonNull
  public final RelativeLayout recLayout;

  @NonNull
  public final FrameLayout receyview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so instances come only from bind, which passes every view here non-null after its
   * checks.
   */
  private CookingaddActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RationHidde, @NonNull TextView aDDid, @NonNull FreeView ivDrag,
      @NonNull TextView mConTv, @NonNull SwipeMenuRecyclerView mCookAddRecyView,
      @NonNull HeaderBar mHeaderBar, @NonNull TextView mTConTv, @NonNull RelativeLayout recLayout,
      @NonNull FrameLayout receyview, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.RationHidde = RationHidde;
    this.aDDid = aDDid;
    this.ivDrag = ivDrag;
    this.mConTv = mConTv;
    this.mCookAddRecyView = mCookAddRecyView;
    this.mHeaderBar = mHeaderBar;
    this.mTConTv = mTConTv;
    this.recLayout = recLayout;
    this.receyview = receyview;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static CookingaddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static CookingaddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach. The inflater can still use parent to build
    // the root's layout params, and the add happens by hand below.
    View root = inflater.inflate(R.layout.cookingadd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingaddActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.RationHidde;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // breaking out.
      LinearLayout RationHidde = ViewBindings.findChildViewById(rootView, id);
      if (RationHidde == null) {
        break missingId;
      }

      id = R.id.aDDid;
      TextView aDDid = ViewBindings.findChildViewById(rootView, id);
      if (aDDid == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      FreeView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mCookAddRecyView;
      SwipeMenuRecyclerView mCookAddRecyView = ViewBindings.findChildViewById(rootView, id);
      if (mCookAddRecyView == null) {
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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new CookingaddActivityBinding((RelativeLayout) rootView, RationHidde, aDDid, ivDrag,
          mConTv, mCookAddRecyView, mHeaderBar, mTConTv, recLayout, receyview, swipeLayout);
    }
    // Reached only through a break, so id holds the first id that was not found. Example:
    // RationHidde is found but aDDid is not, so id is R.id.aDDid, the message ends in id/aDDid,
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
