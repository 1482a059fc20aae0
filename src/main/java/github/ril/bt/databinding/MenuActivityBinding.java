package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

/**
 * A view binding implementation for the menu_activity.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class MenuActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the id's capitalisation, MenuADDid.
   */
  @NonNull
  public final TextView MenuADDid;

  @NonNull
  public final HeaderBar mHeaderBar;

  /**
   * A SwipeMenuRecyclerView from com.yanzhenjie. The layout must declare this type at this id, or
   * the lookup result cannot be assigned.
   */
  @NonNull
  public final SwipeMenuRecyclerView menuRecyView;

  /**
   * Initializes a new instance of the {@link MenuActivityBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param MenuADDid A reference to the TextView with the ID R.id.MenuADDid.
   * @param mHeaderBar A reference to the HeaderBar with the ID R.id.mHeaderBar.
   * @param menuRecyView A reference to the SwipeMenuRecyclerView with the ID R.id.menuRecyView.
   */
  private MenuActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView MenuADDid,
      @NonNull HeaderBar mHeaderBar, @NonNull SwipeMenuRecyclerView menuRecyView) {
    this.rootView = rootView;
    this.MenuADDid = MenuADDid;
    this.mHeaderBar = mHeaderBar;
    this.menuRecyView = menuRecyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link MenuActivityBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link MenuActivityBinding}.
   */
  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link MenuActivityBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link MenuActivityBinding}.
   */
  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not the parent.
    View rootView = inflater.inflate(R.layout.menu_activity, root, false);
    // Only attaches when asked. A null root with true throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return MenuActivityBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link MenuActivityBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link MenuActivityBinding}.
   */
  @NonNull
  public static MenuActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so the exception after the block names the first
    // missing view.
    missingId: {
      id = R.id.MenuADDid;
      TextView MenuADDid = ViewBindings.findChildViewById(rootView, id);
      if (MenuADDid == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.menuRecyView;
      SwipeMenuRecyclerView menuRecyView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A different root type throws a
      // ClassCastException.
      return new MenuActivityBinding((RelativeLayout) rootView, MenuADDid, mHeaderBar,
          menuRecyView);
    }
    // Converts the failed id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
