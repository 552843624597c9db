/*
 * Gives typed access to the two views of fragment_options, an OptionsView and a toolbar, under a
 * LinearLayout root. inflate inflates the layout, optionally attaches it, and passes it to bind.
 * bind looks up optionsView, then toolbar, and throws naming whichever it finds missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.tariffs.options.OptionsView;

/**
 * Holds the views of the fragment_options layout. bind throws rather than build a partial binding.
 */
public final class FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionsView optionsView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOptionsBinding(@NonNull LinearLayout rootView, @NonNull OptionsView optionsView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.optionsView = optionsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attaching follows only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups there are three outcomes: both are found; optionsView is missing and
    // toolbar is never searched; or toolbar is missing.
    missingId: {
      id = R.id.optionsView;
      OptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOptionsBinding((LinearLayout) rootView, optionsView, toolbar);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
