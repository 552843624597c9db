/*
 * Builds a view holder for fragment_new_employe_module_pay: a toolbar, an included form, an action
 * button and a LoadingView. inflate creates the view tree and hands it to bind, which finds each
 * view by id in a fixed order and stops at the first one that is absent. The included form is not
 * kept as a raw view; bind wraps it in its own NewEmployeeFormBinding, so callers reach its
 * children through summaryInclude.
 */
package databinding;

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
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_new_employe_module_pay layout. bind throws rather than build a partial binding.
 */
public final class FragmentNewEmployeModulePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the included layout, built from the view that carries
   * R.id.summaryInclude.
   */
  @NonNull
  public final NewEmployeeFormBinding summaryInclude;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LoadingView loadingView;

  private FragmentNewEmployeModulePayBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull NewEmployeeFormBinding summaryInclude, @NonNull Button actionButton, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.summaryInclude = summaryInclude;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEmployeModulePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEmployeModulePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_employe_module_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEmployeModulePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.summaryInclude;
      // Looked up as a plain View, since its exact type matters only to the nested bind.
      View summaryInclude = ViewBindings.findChildViewById(rootView, id);
      if (summaryInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything NewEmployeeFormBinding.bind raises for the
      // included layout surfaces ahead of a missing actionButton or loadingView.
      NewEmployeeFormBinding binding_summaryInclude = NewEmployeeFormBinding.bind(summaryInclude);

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentNewEmployeModulePayBinding((LinearLayout) rootView, toolbar, binding_summaryInclude, actionButton, loadingView);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
