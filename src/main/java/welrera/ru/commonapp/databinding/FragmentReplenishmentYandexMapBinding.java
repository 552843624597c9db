/*
 * Binds a fragment_replenishment_yandex_map layout: a LinearLayout root with a mapView, a
 * moveToUserLocationButton and a progress bar inside it. The inflate overloads inflate the layout
 * and defer to bind. bind checks each child in field order and builds the binding only once all
 * three are found; otherwise it throws, naming the first one absent.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.mapkit.mapview.MapView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_replenishment_yandex_map layout. bind throws rather than build a partial binding.
 */
public final class FragmentReplenishmentYandexMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button moveToUserLocationButton;

  @NonNull
  public final ProgressBar progress;

  private FragmentReplenishmentYandexMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView, @NonNull Button moveToUserLocationButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.moveToUserLocationButton = moveToUserLocationButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishmentYandexMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishmentYandexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // and returns the root itself; a true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_replenishment_yandex_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishmentYandexMapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID of the
    // lookup that failed; for example, a layout lacking only progress yields a message naming the
    // progress resource.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.moveToUserLocationButton;
      Button moveToUserLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToUserLocationButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentReplenishmentYandexMapBinding((LinearLayout) rootView, mapView, moveToUserLocationButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface here as a NullPointerException carrying the resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
