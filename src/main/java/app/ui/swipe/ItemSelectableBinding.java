/*
 * Wraps an inflated item_selectable view tree and exposes its CardView and title TextView as
 * non-null fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * both views by ID or throws a NullPointerException naming the first ID that is missing.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the item_selectable layout. bind throws rather than build a partial binding.
 */
public final class ItemSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  private ItemSelectableBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // The generic lookup is cast to CardView on assignment. A view with ID card of another type
      // throws ClassCastException instead of taking the missing-view path.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must also be a LinearLayout for this
      // cast.
      return new ItemSelectableBinding((LinearLayout) rootView, card, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
