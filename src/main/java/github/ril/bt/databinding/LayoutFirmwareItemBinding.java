/*
 * Holds typed references to the views of one list-item layout: a CheckBox and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves each child once and throws
 * if one is absent, so every public field is non-null once an instance exists.
 */
package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

public final class LayoutFirmwareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fileCheckbox;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout itemParent;

  private LayoutFirmwareItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox fileCheckbox, @NonNull TextView fileName, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.fileCheckbox = fileCheckbox;
    this.fileName = fileName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmwareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root can take layout params from it; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_firmware_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmwareItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the first null breaks out with id naming that view; a root
    // without file_name fails with the resource name of R.id.file_name in the message.
    missingId: {
      id = R.id.file_checkbox;
      CheckBox fileCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fileCheckbox == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // itemParent is the root itself, so it and getRoot() return the same object; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new LayoutFirmwareItemBinding((LinearLayout) rootView, fileCheckbox, fileName,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
