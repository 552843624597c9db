/*
 * Inflates or binds a row layout rooted at a LinearLayout, with a title, left and right icons, a
 * content container and a progress bar. inflate creates the view tree and then hands it to bind.
 * bind finds the five required children and builds an instance, or throws naming the first missing
 * ID. The returned binding gives access to the row's views without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  private ImageRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView leftIcon, @NonNull ProgressBar progressBar, @NonNull ImageView rightIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.leftIcon = leftIcon;
    this.progressBar = progressBar;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters for the root
    // without attaching it. Attachment is then decided only by the flag below.
    View root = inflater.inflate(LayoutIds.imageRow, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; otherwise the caller must add the returned root
      // itself.
      parent.addView(root);
    }
    // Binds the inflated root and not the parent, because the row's own LinearLayout is the root
    // here.
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order title, left icon, content, right icon, progress bar. The first null
    // breaks out with id still set to that view's ID.
    missingId: {
      id = ViewIds.rowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.rowProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which matches the type getRoot returns.
      return new ImageRowBinding((LinearLayout) rootView, content, leftIcon, progressBar, rightIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
