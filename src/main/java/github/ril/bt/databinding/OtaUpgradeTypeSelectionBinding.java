package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.ota.view.TextProgressBar;

/**
 * A view binding implementation for the ota_upgrade_type_selection.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class OtaUpgradeTypeSelectionBinding implements ViewBinding {
  /**
   * The layout root. parentOtaType refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileStatus;

  @NonNull
  public final Button otaAppDownload;

  @NonNull
  public final Button otaAppStackComb;

  @NonNull
  public final Button otaAppStackSeperate;

  /**
   * Same object as rootView, so it is never looked up and cannot be reported missing.
   */
  @NonNull
  public final LinearLayout parentOtaType;

  @NonNull
  public final RelativeLayout progressBarBottomRelLay;

  @NonNull
  public final RelativeLayout progressBarTopRelLay;

  @NonNull
  public final Button stopUpgradeButton;

  @NonNull
  public final TextView textView;

  /**
   * TextProgressBar is this app's own view type. The layout must declare it at this id or the
   * assignment fails.
   */
  @NonNull
  public final TextProgressBar upgradeProgressBarBottom;

  @NonNull
  public final TextView upgradeProgressBarBottomFilename;

  @NonNull
  public final TextProgressBar upgradeProgressBarTop;

  @NonNull
  public final TextView upgradeProgressBarTopFilename;

  /**
   * Initializes a new instance of the {@link OtaUpgradeTypeSelectionBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param fileStatus A reference to the TextView with the ID R.id.file_status.
   * @param otaAppDownload A reference to the Button with the ID R.id.ota_app_download.
   * @param otaAppStackComb A reference to the Button with the ID R.id.ota_app_stack_comb.
   * @param otaAppStackSeperate A reference to the Button with the ID R.id.ota_app_stack_seperate.
   * @param parentOtaType The root view of the layout file.
   * @param progressBarBottomRelLay A reference to the RelativeLayout with the ID
   * R.id.progress_bar_bottom_rel_lay.
   * @param progressBarTopRelLay A reference to the RelativeLayout with the ID
   * R.id.progress_bar_top_rel_lay.
   * @param stopUpgradeButton A reference to the Button with the ID R.id.stop_upgrade_button.
   * @param textView A reference to the TextView with the ID R.id.textView.
   * @param upgradeProgressBarBottom A reference to the TextProgressBar with the ID
   * R.id.upgrade_progress_bar_bottom.
   * @param upgradeProgressBarBottomFilename A reference to the TextView with the ID
   * R.id.upgrade_progress_bar_bottom_filename.
   * @param upgradeProgressBarTop A reference to the TextProgressBar with the ID
   * R.id.upgrade_progress_bar_top.
   * @param upgradeProgressBarTopFilename A reference to the TextView with the ID
   * R.id.upgrade_progress_bar_top_filename.
   */
  private OtaUpgradeTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileStatus, @NonNull Button otaAppDownload,
      @NonNull Button otaAppStackComb, @NonNull Button otaAppStackSeperate,
      @NonNull LinearLayout parentOtaType, @NonNull RelativeLayout progressBarBottomRelLay,
      @NonNull RelativeLayout progressBarTopRelLay, @NonNull Button stopUpgradeButton,
      @NonNull TextView textView, @NonNull TextProgressBar upgradeProgressBarBottom,
      @NonNull TextView upgradeProgressBarBottomFilename,
      @NonNull TextProgressBar upgradeProgressBarTop,
      @NonNull TextView upgradeProgressBarTopFilename) {
    // All fields are final and set once here from bind(). parentOtaType and rootView receive the
    // same view.
    this.rootView = rootView;
    this.fileStatus = fileStatus;
    this.otaAppDownload = otaAppDownload;
    this.otaAppStackComb = otaAppStackComb;
    this.otaAppStackSeperate = otaAppStackSeperate;
    this.parentOtaType = parentOtaType;
    this.progressBarBottomRelLay = progressBarBottomRelLay;
    this.progressBarTopRelLay = progressBarTopRelLay;
    this.stopUpgradeButton = stopUpgradeButton;
    this.textView = textView;
    this.upgradeProgressBarBottom = upgradeProgressBarBottom;
    this.upgradeProgressBarBottomFilename = upgradeProgressBarBottomFilename;
    this.upgradeProgressBarTop = upgradeProgressBarTop;
    this.upgradeProgressBarTopFilename = upgradeProgressBarTopFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link OtaUpgradeTypeSelectionBinding} from the specified
   * LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link OtaUpgradeTypeSelectionBinding}.
   */
  @NonNull
  public static OtaUpgradeTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link OtaUpgradeTypeSelectionBinding} from the specified
   * LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link OtaUpgradeTypeSelectionBinding}.
   */
  @NonNull
  public static OtaUpgradeTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout root even when a parent
    // is given.
    View rootView = inflater.inflate(R.layout.ota_upgrade_type_selection, root, false);
    // Requesting attachment with a null root throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return OtaUpgradeTypeSelectionBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link OtaUpgradeTypeSelectionBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link OtaUpgradeTypeSelectionBinding}.
   */
  @NonNull
  public static OtaUpgradeTypeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. id keeps the value of the current attempt, so the first absent
    // view is the one reported.
    missingId: {
      id = R.id.file_status;
      TextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.ota_app_download;
      Button otaAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (otaAppDownload == null) {
        break missingId;
      }

      id = R.id.ota_app_stack_comb;
      Button otaAppStackComb = ViewBindings.findChildViewById(rootView, id);
      if (otaAppStackComb == null) {
        break missingId;
      }

      id = R.id.ota_app_stack_seperate;
      Button otaAppStackSeperate = ViewBindings.findChildViewById(rootView, id);
      if (otaAppStackSeperate == null) {
        break missingId;
      }

      // The root is reused with no search, so id keeps the previous value and no break can occur
      // here. A root that is not a LinearLayout throws a ClassCastException at this point, before
      // the later views are checked.
      LinearLayout parentOtaType = (LinearLayout) rootView;

      id = R.id.progress_bar_bottom_rel_lay;
      RelativeLayout progressBarBottomRelLay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottomRelLay == null) {
        break missingId;
      }

      id = R.id.progress_bar_top_rel_lay;
      RelativeLayout progressBarTopRelLay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTopRelLay == null) {
        break missingId;
      }

      id = R.id.stop_upgrade_button;
      Button stopUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (stopUpgradeButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The top and bottom progress bars and filename labels are four separate required ids. Each
      // must exist for bind() to succeed.
      id = R.id.upgrade_progress_bar_bottom;
      TextProgressBar upgradeProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.upgrade_progress_bar_bottom_filename;
      TextView upgradeProgressBarBottomFilename = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgressBarBottomFilename == null) {
        break missingId;
      }

      id = R.id.upgrade_progress_bar_top;
      TextProgressBar upgradeProgressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgressBarTop == null) {
        break missingId;
      }

      id = R.id.upgrade_progress_bar_top_filename;
      TextView upgradeProgressBarTopFilename = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgressBarTopFilename == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and parentOtaType refer to one
      // object.
      return new OtaUpgradeTypeSelectionBinding((LinearLayout) rootView, fileStatus, otaAppDownload,
          otaAppStackComb, otaAppStackSeperate, parentOtaType, progressBarBottomRelLay,
          progressBarTopRelLay, stopUpgradeButton, textView, upgradeProgressBarBottom,
          upgradeProgressBarBottomFilename, upgradeProgressBarTop, upgradeProgressBarTopFilename);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
