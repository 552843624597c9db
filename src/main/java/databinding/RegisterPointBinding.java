/*
 * Wraps the register_point layout, giving callers its root LinearLayout and one child view as
 * typed fields. Both inflate overloads end in bind, so a binding can only be made from a root that
 * is a LinearLayout and holds a child with id registerPoint.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the register_point layout. bind throws rather than build a partial binding.
 */
public final class RegisterPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View registerPoint;

  private RegisterPointBinding(@NonNull LinearLayout rootView, @NonNull View registerPoint) {
    this.rootView = rootView;
    this.registerPoint = registerPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so that addView below does any attaching. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.register_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.registerPoint;
      View registerPoint = ViewBindings.findChildViewById(rootView, id);
      if (registerPoint == null) {
        break missingId;
      }

      return new RegisterPointBinding((LinearLayout) rootView, registerPoint);
    }
    // Reached only through the break, with id still R.id.registerPoint, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
