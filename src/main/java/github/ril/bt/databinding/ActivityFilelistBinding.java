/*
 * Binds the activity_filelist layout to typed references for its heading text view, list view,
 * header bar and two buttons. The inflate overloads create the root and pass it to bind. bind
 * looks up the five children in order and throws at the first missing one; otherwise it builds the
 * binding through the private constructor, whose final fields keep the references fixed.
 */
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

public final class ActivityFilelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the layout ids: heading_2 becomes heading2, next_button
   * becomes nextButton and upgrade_button becomes upgradeButton, as the lookups in bind show.
   */
  @NonNull
  public final TextView heading2;

  @NonNull
  public final ListView mFileListView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button upgradeButton;

  private ActivityFilelistBinding(@NonNull LinearLayout rootView, @NonNull TextView heading2,
      @NonNull ListView mFileListView, @NonNull HeaderBar mHeaderBar, @NonNull Button nextButton,
      @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.heading2 = heading2;
    this.mFileListView = mFileListView;
    this.mHeaderBar = mHeaderBar;
    this.nextButton = nextButton;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filelist, parent, false);
    // With attachToParent true, parent must be non-null; the root is added before bind runs, so it
    // stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilelistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: if both next_button and upgrade_button are
    // missing, the message names next_button only.
    missingId: {
      id = R.id.heading_2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.mFileListView;
      ListView mFileListView = ViewBindings.findChildViewById(rootView, id);
      if (mFileListView == null) {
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

      // The root is cast to LinearLayout only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityFilelistBinding((LinearLayout) rootView, heading2, mFileListView,
          mHeaderBar, nextButton, upgradeButton);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
