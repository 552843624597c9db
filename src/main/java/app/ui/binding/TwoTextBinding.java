/*
 * Binds a small ConstraintLayout item with a title, caption, initials bubble and name, and exposes
 * the root a second time as container. bind resolves the title and caption through the app's
 * ResourceIds and the bubble and name through IDs from the commonapp module's R class. It throws
 * for the first view it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView initialsBubble;

  @NonNull
  public final TextView name;

  private TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout container, @NonNull TextView captionText,
      @NonNull TextView initialsBubble, @NonNull TextView name) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.captionText = captionText;
    this.initialsBubble = initialsBubble;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the ID about to be searched, so a later break reports the right view.
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container was taken directly from the root without changing id. So the container cannot
      // cause the missing-view error, only a ClassCastException when the root is not a
      // ConstraintLayout.
      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // These two IDs come from the commonapp module's R class, not ResourceIds. The views must be
      // declared in the layout under that module's IDs.
      id = welrera.ru.commonapp.R.id.initialsBubble;
      TextView initialsBubble = ViewBindings.findChildViewById(rootView, id);
      if (initialsBubble == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast once more for the private field. Both rootView and container end up
      // referring to the same object.
      return new TwoTextBinding((ConstraintLayout) rootView, titleText, container, captionText,
          initialsBubble, name);
    }
    // If the name view is absent, id still holds the commonapp name ID here, and its resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
