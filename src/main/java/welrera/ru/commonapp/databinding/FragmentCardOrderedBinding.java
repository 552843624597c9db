/*
 * Gives typed access to the five views of a card-ordered screen rooted in a LinearLayout: back
 * text, chat button, icon, title and description. Both inflate overloads funnel into bind, which
 * checks each id in that order. It builds the binding only when all five views are present, and
 * otherwise throws, naming the first one absent.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_card_ordered layout. bind throws rather than build a partial binding.
 */
public final class FragmentCardOrderedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final Button chatButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Only bind calls this, and it passes each argument already checked against null.
   */
  private FragmentCardOrderedBinding(@NonNull LinearLayout rootView, @NonNull TextView backText, @NonNull Button chatButton, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.backText = backText;
    this.chatButton = chatButton;
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_card_ordered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOrderedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // Example: with icon missing, backText and chatButton are found and id stays R.id.icon.
      // title and description are then never searched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentCardOrderedBinding((LinearLayout) rootView, backText, chatButton, icon, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
