/*
 * Holds typed references to the LinearLayout root of dialog_entry_ic_card and four children: a
 * button, an edit field, a text view and an image. inflate builds the view tree and hands it to
 * bind. bind looks the children up in a fixed order and either returns a complete instance or
 * throws for the first id it cannot find.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class DialogEntryIcCardBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so this is never set from a root of another
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button EditBtn;

  @NonNull
  public final EditText EditFide;

  @NonNull
  public final TextView EditId;

  @NonNull
  public final ImageView EditImage;

  private DialogEntryIcCardBinding(@NonNull LinearLayout rootView, @NonNull Button EditBtn,
      @NonNull EditText EditFide, @NonNull TextView EditId, @NonNull ImageView EditImage) {
    this.rootView = rootView;
    this.EditBtn = EditBtn;
    this.EditFide = EditFide;
    this.EditId = EditId;
    this.EditImage = EditImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEntryIcCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntryIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_entry_ic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntryIcCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.Edit_btn;
      Button EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditBtn == null) {
        break missingId;
      }

      id = R.id.Edit_fide;
      EditText EditFide = ViewBindings.findChildViewById(rootView, id);
      if (EditFide == null) {
        break missingId;
      }

      id = R.id.Edit_id;
      // The cast is to TextView, so a view of any TextView subclass with this id is accepted,
      // while a view of an unrelated class throws ClassCastException.
      TextView EditId = ViewBindings.findChildViewById(rootView, id);
      if (EditId == null) {
        break missingId;
      }

      id = R.id.Edit_image;
      ImageView EditImage = ViewBindings.findChildViewById(rootView, id);
      if (EditImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new DialogEntryIcCardBinding((LinearLayout) rootView, EditBtn, EditFide, EditId,
          EditImage);
    }
    // Example: if Edit_btn is found but Edit_fide is not, the message ends in id/Edit_fide and the
    // last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
