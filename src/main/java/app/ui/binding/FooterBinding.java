/*
 * Finds three required children of the footer layout and keeps them with the root LinearLayout;
 * the view under layoutPeriod is wrapped as a nested LayoutPeriodBinding. Either inflate overload
 * inflates R.layout.footer and hands the tree to bind. bind looks the children up in a fixed order
 * and, at the first one absent, throws with that id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the footer layout. bind throws rather than build a partial binding.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id layoutPeriod is exposed only through this nested binding, never as a raw
   * View.
   */
  @NonNull
  public final LayoutPeriodBinding layoutPeriod;

  @NonNull
  public final CheckBox checkBoxAddToPeriodicReports;

  @NonNull
  public final Button buttonCreate;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull LayoutPeriodBinding layoutPeriod, @NonNull CheckBox checkBoxAddToPeriodicReports, @NonNull Button buttonCreate) {
    this.rootView = rootView;
    this.layoutPeriod = layoutPeriod;
    this.checkBoxAddToPeriodicReports = checkBoxAddToPeriodicReports;
    this.buttonCreate = buttonCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. For
    // example, a missing buttonCreate leaves id = R.id.buttonCreate, giving a message like
    // "Missing required view with ID: <package>:id/buttonCreate".
    missingId: {
      id = R.id.layoutPeriod;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      View layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }
      LayoutPeriodBinding binding_layoutPeriod = LayoutPeriodBinding.bind(layoutPeriod);

      id = R.id.checkBoxAddToPeriodicReports;
      CheckBox checkBoxAddToPeriodicReports = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddToPeriodicReports == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, binding_layoutPeriod, checkBoxAddToPeriodicReports, buttonCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
