/*
 * Wraps a layout whose root is a FrameLayout holding a map view, a floating action button and a
 * progress bar. bind looks up these three children in that order. It either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import app.resources.AppResources;

/** Binding для разметки с картой. */
public final class MapScreenBinding implements ViewBinding {
  @NonNull private final FrameLayout rootLayout;

  @NonNull public final MapView mapView;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final ProgressBar progressBar;

  private MapScreenBinding(@NonNull FrameLayout rootLayout, @NonNull MapView mapView,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.fab = fab;
    this.progressBar = progressBar;
  }

  /**
   * No inflate method exists here: the caller inflates the layout and passes its root, which must
   * be a FrameLayout for the final cast.
   */
  @NonNull public static MapScreenBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.map_view;
    // If map_view is missing, id still equals map_view when the block is left, so the exception
    // message names it.
    final MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
    if (mapView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.map_fab;
    final FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(
        view, id);
    if (fab == null) {
      break missingId;
    }

    id = AppResources.ViewIds.map_progress;
    final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
    if (progressBar == null) {
      break missingId;
    }

    return new MapScreenBinding((FrameLayout) view, mapView, fab, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public FrameLayout getRoot() {
    return rootLayout;
  }
}
