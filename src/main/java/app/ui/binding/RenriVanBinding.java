/*
 * Binds a layout whose ConstraintLayout root contains a RenriVanView under the cardView id. Only
 * that one child is looked up, and the root doubles as contentLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.renriVanView.RenriVanView;

public final class RenriVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RenriVanView cardView;

  /**
   * The same object as the root: bind passes the cast rootView for both rootLayout and
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private RenriVanBinding(@NonNull ConstraintLayout rootLayout, @NonNull RenriVanView cardView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RenriVanBinding bind(@NonNull View rootView) {
    // A missing cardView throws at once, with the message naming its resource; the cast below then
    // requires a ConstraintLayout root.
    int id = AppResources.ViewIds.cardView;
    RenriVanView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RenriVanBinding((ConstraintLayout) rootView, cardView, (ConstraintLayout) rootView);
  }
}
