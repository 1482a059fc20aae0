/*
 * Binds the add_notea_activity layout, a LinearLayout root with a header bar and an EditText named
 * noteId, and exposes both as final fields. Inflation goes through either inflate overload into
 * bind, or bind is called on a view already inflated from that layout.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;
import github.ril.bt.widgets.HeaderBar;

public final class AddNoteaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final EditText noteId;

  private AddNoteaActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull EditText noteId) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.noteId = noteId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNoteaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNoteaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. The root is added only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.add_notea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNoteaActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.noteId;
      // Any EditText subclass with this id is accepted; a view of another class throws
      // ClassCastException on assignment.
      EditText noteId = ViewBindings.findChildViewById(rootView, id);
      if (noteId == null) {
        break missingId;
      }

      return new AddNoteaActivityBinding((LinearLayout) rootView, mHeaderBar, noteId);
    }
    // Only the header bar or noteId id can reach here, the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
