/*
 * Holds the syta_vel_point_item views: two text views and a material switch. inflate builds the
 * row and hands it to bind. bind resolves the three IDs one after another. The first missing ID
 * ends the search with an exception, so no binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the syta_vel_point_item layout. bind throws rather than build a partial binding.
 */
public final class SytaVelPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView namePointTextView;

  @NonNull
  public final TextView placePointTextView;

  /**
   * The lookup result is assigned to SwitchMaterial, so a view of another class under this ID
   * fails at that assignment.
   */
  @NonNull
  public final SwitchMaterial switchPoint;

  private SytaVelPointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView namePointTextView, @NonNull TextView placePointTextView, @NonNull SwitchMaterial switchPoint) {
    this.rootView = rootView;
    this.namePointTextView = namePointTextView;
    this.placePointTextView = placePointTextView;
    this.switchPoint = switchPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SytaVelPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SytaVelPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the row root as the returned view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.syta_vel_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SytaVelPointItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after leaving the block it names the view that was not found.
    int id;
    missingId: {
      id = R.id.namePointTextView;
      TextView namePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (namePointTextView == null) {
        break missingId;
      }

      id = R.id.placePointTextView;
      TextView placePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (placePointTextView == null) {
        break missingId;
      }

      id = R.id.switchPoint;
      SwitchMaterial switchPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A row layout with another top element fails here even if
      // all three children exist.
      return new SytaVelPointItemBinding((LinearLayout) rootView, namePointTextView, placePointTextView, switchPoint);
    }
    // Resolves the ID to its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
