/*
 * View binding for the payment container layout, holding its ConstraintLayout root, a FrameLayout
 * and a FragmentContainerView. inflate builds the view tree and hands it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first absent one, so a returned
 * binding never has null fields.
 */
package app.ui.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wellero.Ids;
import wellero.Layouts;

public final class PaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private PaymentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root gets the parent's layout params without being
    // attached. It is added below only on request, and then parent must not be null.
    View root = inflater.inflate(Layouts.payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentContainerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = Ids.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = Ids.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException.
      return new PaymentContainerBinding((ConstraintLayout) rootView, contentFrame,
          fragmentContainer);
    }
    // Reached only via a break. For example, id is still fragment_container when content_frame was
    // found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
