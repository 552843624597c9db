/*
 * Binds the frame_2 layout inside a LinearLayout root: a button named currencyDepositButton and a
 * view named selector, held as a plain View so any view class under that id is accepted. Both
 * inflate forms create the tree and defer to bind.
 */
package commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the frame_2 layout. bind throws rather than build a partial binding.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button currencyDepositButton;

  @NonNull
  public final View selector;

  private FrameBinding(@NonNull LinearLayout rootView, @NonNull Button currencyDepositButton, @NonNull View selector) {
    this.rootView = rootView;
    this.currencyDepositButton = currencyDepositButton;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attaching and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so this call returns the layout's root; addView attaches it
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frame_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button first, then selector; the first one returning null ends the block, with
    // its id kept for the exception message.
    missingId: {
      id = R.id.currencyDepositButton;
      Button currencyDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyDepositButton == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      return new FrameBinding((LinearLayout) rootView, currencyDepositButton, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
