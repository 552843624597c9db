/*
 * Binds the item_ecp_file tree: a LinearLayout root with two ImageViews and a TextView. inflate
 * creates the row, optionally adds it to a parent, and returns the result of bind. bind resolves
 * fileExtension, fileName and fileActionButton in that order and throws on the first one that is
 * absent, so no half-filled binding is returned.
 */
package databinding;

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
import welrera.ru.commonapp.R;

/**
 * Holds the views of the item_ecp_file layout (one chosen passport page: its type icon, its name and
 * the action on it). bind throws rather than build a partial binding.
 */
public final class ItemEcpFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileExtension;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileActionButton;

  private ItemEcpFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileExtension, @NonNull TextView fileName, @NonNull ImageView fileActionButton) {
    this.rootView = rootView;
    this.fileExtension = fileExtension;
    this.fileName = fileName;
    this.fileActionButton = fileActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemEcpFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row pick up the parent's layout params while the call
    // still returns the row itself.
    View root = inflater.inflate(R.layout.item_ecp_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcpFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileExtension;
      ImageView fileExtension = ViewBindings.findChildViewById(rootView, id);
      if (fileExtension == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileActionButton;
      ImageView fileActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fileActionButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a missing ID is reported before a
      // wrong root type would be.
      return new ItemEcpFileBinding((LinearLayout) rootView, fileExtension, fileName, fileActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
