/*
 * Wraps the layout_create_card tree, a LinearLayout root with one ImageView, in a typed binding.
 * inflate creates the tree and passes it to bind, which either returns a binding holding
 * rightImage or throws naming the ID that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the layout_create_card layout. bind throws rather than build a partial binding.
 */
public final class LayoutCreateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightImage;

  private LayoutCreateCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so the error, if any, always names rightImage.
      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new LayoutCreateCardBinding((LinearLayout) rootView, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
