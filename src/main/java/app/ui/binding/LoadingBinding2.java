/*
 * Binds a layout rooted in a ConstraintLayout that must contain a LoadingView. bind looks that
 * view up once and either returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingBinding2 implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final LoadingView loadingView;

  private LoadingBinding2(@NonNull ConstraintLayout root, @NonNull LoadingView loadingView) {
    this.root = root;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ListScreenBinding7 uses the same id, R.id.Or, for its LoadingView, so the lookup is
      // identical in both layouts.
      id = R.id.Or;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LoadingBinding2((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
