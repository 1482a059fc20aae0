package github.ril.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import github.ril.bt.R;

/**
 * A view binding implementation for the layout_sound_item.xml layout file.
 * This class provides type-safe access to the views in the associated layout.
 */
public final class LayoutSoundItemBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind(); getRoot() returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mDuiIm;

  @NonNull
  public final ImageView mMusicIm;

  @NonNull
  public final TextView mMusicTv;

  /**
   * Initializes a new instance of the {@link LayoutSoundItemBinding} class.
   *
   * @param rootView The root view of the layout file.
   * @param mDuiIm A reference to the ImageView with the ID R.id.mDuiIm.
   * @param mMusicIm A reference to the ImageView with the ID R.id.mMusicIm.
   * @param mMusicTv A reference to the TextView with the ID R.id.mMusicTv.
   */
  private LayoutSoundItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mDuiIm,
      @NonNull ImageView mMusicIm, @NonNull TextView mMusicTv) {
    // Every view is looked up once in bind() and kept; nothing here checks for null, so bind()
    // must have verified each one.
    this.rootView = rootView;
    this.mDuiIm = mDuiIm;
    this.mMusicIm = mMusicIm;
    this.mMusicTv = mMusicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new instance of {@link LayoutSoundItemBinding} from the specified LayoutInflater.
   * This method does not attach the view to any root.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new instance of {@link LayoutSoundItemBinding}.
   */
  @NonNull
  public static LayoutSoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the view unattached, so the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new instance of {@link LayoutSoundItemBinding} from the specified LayoutInflater.
   * The root parameter specifies the root to which the generated view will be added.
   * If attachToParent is true, the root view must not be null.
   *
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param root The parent view to attach the inflated binding to.
   * @param attachToParent true to attach the inflated binding to the root view; false otherwise.
   * @return A new instance of {@link LayoutSoundItemBinding}.
   */
  @NonNull
  public static LayoutSoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent still supplies layout params when it is not null.
    View rootView = inflater.inflate(R.layout.layout_sound_item, root, false);
    // A true flag with a null root throws a NullPointerException here.
    if (attachToParent) {
      root.addView(rootView);
    }
    return LayoutSoundItemBinding.bind(rootView);
  }

  /**
   * Returns a new instance of {@link LayoutSoundItemBinding} from the specified root view.
   * This method does not inflate the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of {@link LayoutSoundItemBinding}.
   */
  @NonNull
  public static LayoutSoundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.mDuiIm;
      ImageView mDuiIm = ViewBindings.findChildViewById(rootView, id);
      if (mDuiIm == null) {
        break missingId;
      }

      id = R.id.mMusicIm;
      ImageView mMusicIm = ViewBindings.findChildViewById(rootView, id);
      if (mMusicIm == null) {
        break missingId;
      }

      id = R.id.mMusicTv;
      TextView mMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (mMusicTv == null) {
        break missingId;
      }

      // The cast runs only after all child views are found. A layout whose root is not a
      // LinearLayout fails here with a ClassCastException, not the missing-view error.
      return new LayoutSoundItemBinding((LinearLayout) rootView, mDuiIm, mMusicIm, mMusicTv);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
