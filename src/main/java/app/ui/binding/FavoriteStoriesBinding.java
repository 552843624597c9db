/*
 * Binds a screen's toolbar, title, button, divider and favorite-stories grid list, all beneath a
 * ConstraintLayout root. bind looks up the five required children and hands them to the private
 * constructor. If one is missing, it throws with the resource name of the first missing view.
 * getRoot returns the root that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.main.stories.FavoriteStoriesGridList;

import resources.ViewIds;

public final class FavoriteStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  @NonNull
  public final FavoriteStoriesGridList list;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FavoriteStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull View divider, @NonNull FavoriteStoriesGridList list, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.list = list;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteStoriesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order divider, button, title, list, toolbar. If more than one view is
    // missing, the earliest in this order is reported, because id keeps its value when the block
    // is left.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.list;
      FavoriteStoriesGridList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with a ClassCastException.
      return new FavoriteStoriesBinding((ConstraintLayout) rootView, button, divider, list, title,
          toolbar);
    }
    // getResourceName turns the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
