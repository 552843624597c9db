/*
 * Ties the fragment_module_pay_point_clients layout to typed fields, one per required child.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind searches for all twenty-four children by id in the same order as the fields and throws at
 * the first one missing. Otherwise it passes them, in that order, to the private constructor. No
 * nested bindings are built here, and bind is the only path to the constructor, so every instance
 * has each field set and never reassigns it.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.modulBuhBanner.ModulBuhBanner;

/**
 * Holds the views of the fragment_module_pay_point_clients layout. bind throws rather than build a partial binding.
 */
public final class FragmentModulePayPointClientsBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed through getRoot; bind fills it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * One of two RecyclerView fields, with itemsList the other; each comes from its own id lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, as is accountSelector, so using it as anything more specific needs a cast.
   */
  @NonNull
  public final View loadingStub;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView participantImageView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final FrameLayout snackbarContainer;

  /**
   * The lookup result is assigned straight to ModulBuhBanner, so a view with this id of any other
   * class makes bind throw ClassCastException rather than the missing-view NullPointerException.
   * The same holds for every typed field.
   */
  @NonNull
  public final ModulBuhBanner banner;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View accountSelector;

  @NonNull
  public final Button submitButton;

  /**
   * searchInput and inputLayout come from two separate lookups, each required on its own, so the
   * layout must carry both ids.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Arguments are positional and many share a type, so swapping two of them, such as titleView and
   * subtitleView, still compiles but stores the wrong views. bind passes them in field order.
   */
  private FragmentModulePayPointClientsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull RecyclerView recyclerView, @NonNull View loadingStub, @NonNull Toolbar toolbar, @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView amountView, @NonNull TextView labelView, @NonNull TextView footerView, @NonNull TextView statusView, @NonNull ImageView participantImageView, @NonNull TextView valueView, @NonNull ProgressBar loader, @NonNull Button shareButton, @NonNull Button payButton, @NonNull ImageView photoView, @NonNull FrameLayout snackbarContainer, @NonNull ModulBuhBanner banner, @NonNull TextView firstLabel, @NonNull View accountSelector, @NonNull Button submitButton, @NonNull EditText searchInput, @NonNull TextInputLayout inputLayout, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.loadingStub = loadingStub;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.amountView = amountView;
    this.labelView = labelView;
    this.footerView = footerView;
    this.statusView = statusView;
    this.participantImageView = participantImageView;
    this.valueView = valueView;
    this.loader = loader;
    this.shareButton = shareButton;
    this.payButton = payButton;
    this.photoView = photoView;
    this.snackbarContainer = snackbarContainer;
    this.banner = banner;
    this.firstLabel = firstLabel;
    this.accountSelector = accountSelector;
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.inputLayout = inputLayout;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModulePayPointClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModulePayPointClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the parent, if given, only supplies layout
    // params, and the root is added below. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_module_pay_point_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModulePayPointClientsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check break to one shared error path, and id is assigned
    // before each search so it then names the absent view. With twenty-four checks in field order,
    // a layout lacking only itemsList passes twenty-three searches before failing, and the message
    // names itemsList. If actionButton is missing too, actionButton is reported instead.
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants. A root
      // that is not a ViewGroup therefore fails on this first lookup, and the exception names
      // actionButton.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.participantImageView;
      ImageView participantImageView = ViewBindings.findChildViewById(rootView, id);
      if (participantImageView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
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

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      ModulBuhBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      View accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Reached only after all twenty-four searches succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentModulePayPointClientsBinding((LinearLayout) rootView, actionButton, recyclerView, loadingStub, toolbar, subtitleView, titleView, amountView, labelView, footerView, statusView, participantImageView, valueView, loader, shareButton, payButton, photoView, snackbarContainer, banner, firstLabel, accountSelector, submitButton, searchInput, inputLayout, itemsList);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its
    // package:type/name text for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
