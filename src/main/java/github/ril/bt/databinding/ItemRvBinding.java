/*
 * Holds typed references to the LinearLayout root of item_rv and thirteen child views: two
 * buttons, one untyped View and ten text views. Either inflate method builds the tree and passes
 * it to bind. bind looks each id up in a fixed order, constructs the binding only when all
 * thirteen are found, and otherwise throws naming the first missing id. The fields are final, so
 * each instance stays tied to the tree it was bound from.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class ItemRvBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type fails before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAlarmTv;

  @NonNull
  public final Button mLeftBtn;

  /**
   * Declared as plain View, so whatever class the layout uses for this id is accepted, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View mMChunumVw;

  @NonNull
  public final TextView mMFenmuLb;

  @NonNull
  public final TextView mMFenziLb;

  @NonNull
  public final TextView mMFuhaoLb;

  @NonNull
  public final TextView mMKUnitLb;

  @NonNull
  public final TextView mMKWeightLb;

  @NonNull
  public final TextView mMUnitLb;

  @NonNull
  public final TextView mMWeightLb;

  @NonNull
  public final TextView mNumberTv;

  @NonNull
  public final Button mRightBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private and reached only from bind, after every one of the thirteen lookups has returned
   * non-null.
   */
  private ItemRvBinding(@NonNull LinearLayout rootView, @NonNull TextView mAlarmTv,
      @NonNull Button mLeftBtn, @NonNull View mMChunumVw, @NonNull TextView mMFenmuLb,
      @NonNull TextView mMFenziLb, @NonNull TextView mMFuhaoLb, @NonNull TextView mMKUnitLb,
      @NonNull TextView mMKWeightLb, @NonNull TextView mMUnitLb, @NonNull TextView mMWeightLb,
      @NonNull TextView mNumberTv, @NonNull Button mRightBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.mAlarmTv = mAlarmTv;
    this.mLeftBtn = mLeftBtn;
    this.mMChunumVw = mMChunumVw;
    this.mMFenmuLb = mMFenmuLb;
    this.mMFenziLb = mMFenziLb;
    this.mMFuhaoLb = mMFuhaoLb;
    this.mMKUnitLb = mMKUnitLb;
    this.mMKWeightLb = mMKWeightLb;
    this.mMUnitLb = mMUnitLb;
    this.mMWeightLb = mMWeightLb;
    this.mNumberTv = mNumberTv;
    this.mRightBtn = mRightBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no parent-derived layout params. Inside a container, the
    // three-argument form with that container as parent avoids this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params. When attachToParent
    // is true the add is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mAlarmTv;
      TextView mAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (mAlarmTv == null) {
        break missingId;
      }

      id = R.id.mLeftBtn;
      Button mLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLeftBtn == null) {
        break missingId;
      }

      id = R.id.mMChunumVw;
      // Because the target type is View, no cast can fail here; only a missing id reaches the
      // break.
      View mMChunumVw = ViewBindings.findChildViewById(rootView, id);
      if (mMChunumVw == null) {
        break missingId;
      }

      id = R.id.mMFenmuLb;
      // As with every typed lookup, a view with this id whose class is not TextView or a subclass
      // throws ClassCastException at this assignment.
      TextView mMFenmuLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFenmuLb == null) {
        break missingId;
      }

      id = R.id.mMFenziLb;
      TextView mMFenziLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFenziLb == null) {
        break missingId;
      }

      id = R.id.mMFuhaoLb;
      TextView mMFuhaoLb = ViewBindings.findChildViewById(rootView, id);
      if (mMFuhaoLb == null) {
        break missingId;
      }

      id = R.id.mMKUnitLb;
      TextView mMKUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mMKUnitLb == null) {
        break missingId;
      }

      id = R.id.mMKWeightLb;
      TextView mMKWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mMKWeightLb == null) {
        break missingId;
      }

      id = R.id.mMUnitLb;
      TextView mMUnitLb = ViewBindings.findChildViewById(rootView, id);
      if (mMUnitLb == null) {
        break missingId;
      }

      id = R.id.mMWeightLb;
      TextView mMWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (mMWeightLb == null) {
        break missingId;
      }

      id = R.id.mNumberTv;
      TextView mNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mNumberTv == null) {
        break missingId;
      }

      id = R.id.mRightBtn;
      Button mRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (mRightBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      // This is the last lookup, so it runs only after the twelve before it have succeeded.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemRvBinding((LinearLayout) rootView, mAlarmTv, mLeftBtn, mMChunumVw, mMFenmuLb,
          mMFenziLb, mMFuhaoLb, mMKUnitLb, mMKWeightLb, mMUnitLb, mMWeightLb, mNumberTv, mRightBtn,
          textView);
    }
    // Example: if mMFenmuLb is absent, id is R.id.mMFenmuLb, the message ends in id/mMFenmuLb, and
    // the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
