/*
 * Wraps one place_item row and exposes its name, address, distance, schedule and mobility views as
 * final fields. inflate creates the row, optionally adds it to a parent, and passes it to bind.
 * bind resolves the five IDs in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the place_item layout. bind throws rather than build a partial binding.
 */
public final class PlaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView scheduleText;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View mobilityView;

  private PlaceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView nameText, @NonNull TextView distanceTextView, @NonNull TextView scheduleText, @NonNull View mobilityView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.nameText = nameText;
    this.distanceTextView = distanceTextView;
    this.scheduleText = scheduleText;
    this.mobilityView = mobilityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand rather than by the inflater, so the root, not the parent, reaches
    // bind. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so a missing view can be named after leaving the labelled
    // block.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.mobilityView;
      View mobilityView = ViewBindings.findChildViewById(rootView, id);
      if (mobilityView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new PlaceItemBinding((LinearLayout) rootView, addressText, nameText, distanceTextView, scheduleText, mobilityView);
    }
    // Turns the ID into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
