package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

/**
 * A view binding implementation for the ota_firmware_layout.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class OtaFirmwareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the id heading_2, as for next_button and
   * upload_button below.
   */
  @NonNull
  public final TextView heading2;

  /**
   * A ListView found by id. The caller supplies its adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button upgradeButton;

  /**
   * Initializes a new instance of the {@link OtaFirmwareLayoutBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param heading2 A reference to the TextView with the ID R.id.heading_2.
   * @param listView A reference to the ListView with the ID R.id.listView.
   * @param mHeaderBar A reference to the HeaderBar with the ID R.id.mHeaderBar.
   * @param nextButton A reference to the Button with the ID R.id.next_button.
   * @param upgradeButton A reference to the Button with the ID R.id.upgrade_button.
   */
  private OtaFirmwareLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView heading2,
      @NonNull ListView listView, @NonNull HeaderBar mHeaderBar, @NonNull Button nextButton,
      @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.heading2 = heading2;
    this.listView = listView;
    this.mHeaderBar = mHeaderBar;
    this.nextButton = nextButton;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link OtaFirmwareLayoutBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link OtaFirmwareLayoutBinding}.
   */
  @NonNull
  public static OtaFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link OtaFirmwareLayoutBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link OtaFirmwareLayoutBinding}.
   */
  @NonNull
  public static OtaFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself.
    View rootView = inflater.inflate(R.layout.ota_firmware_layout, root, false);
    // A true flag with a null root throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return OtaFirmwareLayoutBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link OtaFirmwareLayoutBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link OtaFirmwareLayoutBinding}.
   */
  @NonNull
  public static OtaFirmwareLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. That view is
    // named in the exception below.
    missingId: {
      // Snake-case ids such as heading_2 map to camel-case fields.
      id = R.id.heading_2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five views are found.
      return new OtaFirmwareLayoutBinding((LinearLayout) rootView, heading2, listView, mHeaderBar,
          nextButton, upgradeButton);
    }
    // Names the missing view by resource name rather than numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
