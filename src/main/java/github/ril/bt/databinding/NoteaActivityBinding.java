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

/**
 * A view binding implementation for the notea_activity.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class NoteaActivityBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  /**
   * An editable field. Its id is noteId, and the field keeps that name.
   */
  @NonNull
  public final EditText noteId;

  /**
   * Initializes a new instance of the {@link NoteaActivityBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param mHeaderBar A reference to the HeaderBar with the ID R.id.mHeaderBar.
   * @param noteId A reference to the EditText with the ID R.id.noteId.
   */
  private NoteaActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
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

  /**
   * Returns a new instance of {@link NoteaActivityBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link NoteaActivityBinding}.
   */
  @NonNull
  public static NoteaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link NoteaActivityBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link NoteaActivityBinding}.
   */
  @NonNull
  public static NoteaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back directly.
    View rootView = inflater.inflate(R.layout.notea_activity, root, false);
    // Attaches only on request. A null root with true throws a NullPointerException.
    if (attachToParent) {
      root.addView(rootView);
    }
    return NoteaActivityBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link NoteaActivityBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link NoteaActivityBinding}.
   */
  @NonNull
  public static NoteaActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two required views. The first one missing, in this order, is named in the exception.
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.noteId;
      EditText noteId = ViewBindings.findChildViewById(rootView, id);
      if (noteId == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root other than a LinearLayout throws
      // a ClassCastException.
      return new NoteaActivityBinding((LinearLayout) rootView, mHeaderBar, noteId);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
