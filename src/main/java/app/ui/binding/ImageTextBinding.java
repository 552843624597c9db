/*
 * Gives typed access to a title, an icon and a description that sit beneath a caller-supplied
 * parent. inflate adds the layout's views into that parent and then binds against the parent
 * itself, so getRoot returns the parent rather than a separate inflated view. bind can also be
 * called alone on any view that already holds the three children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  private ImageTextBinding(@NonNull View root, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull TextView description) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The two-argument inflate attaches the layout to parent, and the binding is built on parent
   * because that is where the children end up. The explicit null check throws with the message
   * parent before inflation is attempted.
   */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.ResIdsPrimary.imageTextView, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.ResourceIds.imageTextTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.imageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.imageTextDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ImageTextBinding(rootView, title, icon, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
