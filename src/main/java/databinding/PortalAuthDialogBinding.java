/*
 * Gives typed access to the portal_auth_dialog views: two TextView and two Button children under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds title,
 * message, allowButton and cancelButton in that order and throws for the first one absent, so a
 * returned instance always holds all four.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the portal_auth_dialog layout. bind throws rather than build a partial binding.
 */
public final class PortalAuthDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button cancelButton;

  private PortalAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull Button allowButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree attached to nothing; the caller must place getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.portal_auth_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // If allowButton is not found, id still equals R.id.allowButton at the break, so the exception
    // names it and cancelButton is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Casting here makes bind fail with ClassCastException for a root that is not a
      // LinearLayout.
      return new PortalAuthDialogBinding((LinearLayout) rootView, title, message, allowButton, cancelButton);
    }
    // Runs only after a break; it maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
