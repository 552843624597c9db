/*
 * Binds the profile layout: a registration request view with title, subtitle, caption, icon and
 * two buttons. Callers inflate through one of the inflate methods or pass an existing tree to
 * bind. bind checks seven IDs in a fixed order. Only when all are present does it return a binding
 * whose final fields are never null.
 */
package app.ui.binding;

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
 * Holds the views of the profile layout. bind throws rather than build a partial binding.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the lookup accepts whatever view type holds this ID.
   */
  @NonNull
  public final View registrationRequestView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * title and caption are separate TextViews found under their own IDs, so text set on one does
   * not affect the other.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull View registrationRequestView, @NonNull TextView caption, @NonNull TextView subtitle, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView title, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.registrationRequestView = registrationRequestView;
    this.caption = caption;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the profile root. Attaching afterwards with addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup under way out of the block, so the exception can name exactly
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.registrationRequestView;
      View registrationRequestView = ViewBindings.findChildViewById(rootView, id);
      if (registrationRequestView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A profile layout with another top element fails
      // with ClassCastException even when every child is found.
      return new ProfileBinding((LinearLayout) rootView, registrationRequestView, caption, subtitle, primaryButton, secondaryButton, title, icon);
    }
    // getResourceName gives the full package:id/name, for example ending in id/secondaryButton
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
