/*
 * Gives the about screen's code typed fields for its version text and header bar. Both inflate
 * overloads end in bind, which looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

/**
 * Binds R.layout.about_activity: a LinearLayout root with the header bar and the version text.
 */
public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final HeaderBar mHeaderBar;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView currentVersion,
      @NonNull HeaderBar mHeaderBar) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.mHeaderBar = mHeaderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currentVersion;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutActivityBinding((LinearLayout) rootView, currentVersion, mHeaderBar);
    }
    // id still holds the failed lookup: if currentVersion is found but mHeaderBar is not, the
    // message carries the resource name of R.id.mHeaderBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
