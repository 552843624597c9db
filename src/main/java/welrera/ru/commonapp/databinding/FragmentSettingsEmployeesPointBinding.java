/*
 * Binds a LinearLayout-rooted layout to three of its children: a RecyclerView and two views held
 * only as plain View. Both inflate overloads delegate to bind. bind checks the ids in field order
 * and stops at the first one that is absent.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_settings_employees_point layout. bind throws rather than build a partial binding.
 */
public final class FragmentSettingsEmployeesPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerEmployees;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout puts at this id. Callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View addEmployeesBanner;

  @NonNull
  public final View loadingEmployees;

  /**
   * Reachable only through bind, after all three lookups have returned non-null views.
   */
  private FragmentSettingsEmployeesPointBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerEmployees, @NonNull View addEmployeesBanner, @NonNull View loadingEmployees) {
    this.rootView = rootView;
    this.recyclerEmployees = recyclerEmployees;
    this.addEmployeesBanner = addEmployeesBanner;
    this.loadingEmployees = loadingEmployees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEmployeesPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEmployeesPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_employees_point, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEmployeesPointBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing
    // rather than the last one found.
    missingId: {
      id = R.id.recyclerEmployees;
      // The generic lookup is cast to RecyclerView at this assignment, so a different view class
      // at this id throws ClassCastException.
      RecyclerView recyclerEmployees = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmployees == null) {
        break missingId;
      }

      id = R.id.addEmployeesBanner;
      View addEmployeesBanner = ViewBindings.findChildViewById(rootView, id);
      if (addEmployeesBanner == null) {
        break missingId;
      }

      id = R.id.loadingEmployees;
      View loadingEmployees = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmployees == null) {
        break missingId;
      }

      // Reached only when recyclerEmployees, addEmployeesBanner and loadingEmployees were all
      // found.
      return new FragmentSettingsEmployeesPointBinding((LinearLayout) rootView, recyclerEmployees, addEmployeesBanner, loadingEmployees);
    }
    // For example, if only loadingEmployees is absent, the first two lookups pass and the message
    // names R.id.loadingEmployees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
