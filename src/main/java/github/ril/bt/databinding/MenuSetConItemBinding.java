package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import github.ril.bt.R;

/**
 * A view binding implementation for the menu_set_con_item.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class MenuSetConItemBinding implements ViewBinding {
  /**
   * The root is a SwipeMenuLayout from com.mcxtzhang. getRoot() returns that type, not a plain
   * View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The lookup result is assigned as a Button, so a view of another type at this id fails.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * The spelling mCilkView follows the id as declared.
   */
  @NonNull
  public final RelativeLayout mCilkView;

  @NonNull
  public final TextView mConTv;

  @NonNull
  public final ImageView mRightIv;

  @NonNull
  public final TextView menuListType;

  /**
   * Initializes a new instance of the {@link MenuSetConItemBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param btnDelete A reference to the Button with the ID R.id.btnDelete.
   * @param mCilkView A reference to the RelativeLayout with the ID R.id.mCilkView.
   * @param mConTv A reference to the TextView with the ID R.id.mConTv.
   * @param mRightIv A reference to the ImageView with the ID R.id.mRightIv.
   * @param menuListType A reference to the TextView with the ID R.id.menuListType.
   */
  private MenuSetConItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull RelativeLayout mCilkView, @NonNull TextView mConTv, @NonNull ImageView mRightIv,
      @NonNull TextView menuListType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.mCilkView = mCilkView;
    this.mConTv = mConTv;
    this.mRightIv = mRightIv;
    this.menuListType = menuListType;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link MenuSetConItemBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link MenuSetConItemBinding}.
   */
  @NonNull
  public static MenuSetConItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link MenuSetConItemBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link MenuSetConItemBinding}.
   */
  @NonNull
  public static MenuSetConItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Inflated unattached, so the inflater returns the SwipeMenuLayout itself. The parent, if
    // given, only supplies layout params.
    View rootView = inflater.inflate(R.layout.menu_set_con_item, root, false);
    // A true flag with a null root throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return MenuSetConItemBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link MenuSetConItemBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link MenuSetConItemBinding}.
   */
  @NonNull
  public static MenuSetConItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. id keeps the value from the last attempt, so the first missing
    // view is the one reported.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.mCilkView;
      RelativeLayout mCilkView = ViewBindings.findChildViewById(rootView, id);
      if (mCilkView == null) {
        break missingId;
      }

      id = R.id.mConTv;
      TextView mConTv = ViewBindings.findChildViewById(rootView, id);
      if (mConTv == null) {
        break missingId;
      }

      id = R.id.mRightIv;
      ImageView mRightIv = ViewBindings.findChildViewById(rootView, id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.menuListType;
      TextView menuListType = ViewBindings.findChildViewById(rootView, id);
      if (menuListType == null) {
        break missingId;
      }

      // The root is cast last. If the layout root is not a SwipeMenuLayout, this throws a
      // ClassCastException instead of the missing-view error.
      return new MenuSetConItemBinding((SwipeMenuLayout) rootView, btnDelete, mCilkView, mConTv,
          mRightIv, menuListType);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
