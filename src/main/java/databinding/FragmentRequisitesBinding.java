/*
 * Binds fragment_requisites to eleven fields: content and scroll containers, a bank account
 * carousel, a toolbar, an image, a title, an error stub, a loader, two buttons and one included
 * layout. inflate inflates the layout, optionally attaches it, and calls bind. bind searches for
 * each id under the root in a fixed order and throws naming the first one that is missing. The
 * view with id includedBinding is wrapped by MainActivityView.bind, so that field holds what that
 * call returns rather than the raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.MainActivityView;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.BankAccountCarouselView;

/**
 * Holds the views of the fragment_requisites layout. bind throws rather than build a partial binding.
 */
public final class FragmentRequisitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BankAccountCarouselView carouselView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the result of MainActivityView.bind on the included view, not the view itself.
   */
  @NonNull
  public final MainActivityView includedBinding;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Kept as a plain View; bind checks only that it is present by id.
   */
  @NonNull
  public final View errorStub;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button actionButton;

  /**
   * Private; reached only after bind has found every view.
   */
  private FragmentRequisitesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull BankAccountCarouselView carouselView, @NonNull Toolbar toolbar, @NonNull ImageView imageView, @NonNull MainActivityView includedBinding, @NonNull TextView titleView, @NonNull NestedScrollView nestedScrollView, @NonNull View errorStub, @NonNull ProgressBar loader, @NonNull Button shareButton, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.carouselView = carouselView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.includedBinding = includedBinding;
    this.titleView = titleView;
    this.nestedScrollView = nestedScrollView;
    this.errorStub = errorStub;
    this.loader = loader;
    this.shareButton = shareButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way so the throw can report it. For example, with shareButton
    // missing, nine lookups and the nested bind complete, id is R.id.shareButton, and actionButton
    // is never searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.carouselView;
      BankAccountCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      // Found as a plain View, since MainActivityView.bind takes the included root.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs in sequence with the lookups, so anything it raises comes before titleView and the
      // later views are searched.
      MainActivityView binding_includedBinding = MainActivityView.bind(includedBinding);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.errorStub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The two Buttons, and the two LinearLayout-typed values, are told apart only by position,
      // so this order must match the constructor's.
      return new FragmentRequisitesBinding((LinearLayout) rootView, contentLayout, carouselView, toolbar, imageView, binding_includedBinding, titleView, nestedScrollView, errorStub, loader, shareButton, actionButton);
    }
    // Reached only by break; names the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
