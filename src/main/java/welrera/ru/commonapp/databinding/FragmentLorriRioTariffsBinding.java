/*
 * Binds the fragment_lorri_rio_tariffs layout into a fixed set of final fields: a LinearLayout
 * root and five children found by id. Either inflate overload produces the hierarchy and passes
 * its root to bind. bind is the only place that builds an instance, and it does so only when every
 * child is present.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_lorri_rio_tariffs layout. bind throws rather than build a partial binding.
 */
public final class FragmentLorriRioTariffsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * loadingStub and retryStub are held as plain View; bind checks only that a view with each id
   * exists, not its class.
   */
  @NonNull
  public final View loadingStub;

  @NonNull
  public final View retryStub;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout header;

  private FragmentLorriRioTariffsBinding(@NonNull LinearLayout rootView, @NonNull View loadingStub, @NonNull View retryStub, @NonNull Button actionButton, @NonNull Toolbar toolbar, @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.loadingStub = loadingStub;
    this.retryStub = retryStub;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLorriRioTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLorriRioTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams from parent while keeping the
    // returned view the root itself.
    View root = inflater.inflate(R.layout.fragment_lorri_rio_tariffs, parent, false);
    // Requires a non-null parent when true; attaching happens before bind, so a later missing-view
    // error leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLorriRioTariffsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingStub;
      // Lookup order is loadingStub, retryStub, actionButton, toolbar, header, and only the first
      // view not found is reported.
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.retryStub;
      View retryStub = ViewBindings.findChildViewById(rootView, id);
      if (retryStub == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentLorriRioTariffsBinding((LinearLayout) rootView, loadingStub, retryStub, actionButton, toolbar, header);
    }
    // Reached only after a break, when id holds the first missing view's id; its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
