/*
 * Wraps an inflated screen whose root is a ConstraintLayout and exposes fourteen views as public
 * final fields, one of them a nested TextFieldsBinding for an included panel. bind looks up each
 * view by id under the root in a fixed order. The included panel is found as a plain View and
 * handed to TextFieldsBinding.bind at once. The first null lookup makes bind throw a
 * NullPointerException naming that id. Otherwise everything goes to the private constructor, and
 * the root is cast to ConstraintLayout only at that final step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class ListScreenBinding3 implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the custom LoadingView class, so the view under this id must be an instance of it
   * or the lookup's cast throws.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Holds the nested binding built from the included panel, not the raw view, so the panel's own
   * children are reached through it.
   */
  @NonNull
  public final TextFieldsBinding includedPanel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  /**
   * This is the androidx.appcompat Toolbar, which does not extend the platform
   * android.widget.Toolbar, so a platform toolbar under this id fails the lookup's cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match bind's call; several adjacent parameters share the Button or
   * TextView type, so a swap would compile without error.
   */
  private ListScreenBinding3(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull TextView titleText, @NonNull Button secondaryButton,
      @NonNull LinearLayout topContainer, @NonNull LinearLayout bottomContainer,
      @NonNull RecyclerView recyclerView, @NonNull LoadingView loadingView,
      @NonNull TextFieldsBinding includedPanel, @NonNull Button actionButton,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView errorText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.includedPanel = includedPanel;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of this screen's layout; a view from another layout fails a lookup or the
   * final cast.
   */
  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.listPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listTopContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listBottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listLoadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listIncludedPanel;
      // Found as a plain View so that its type is decided by TextFieldsBinding.bind on the next
      // step.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Runs immediately, before actionButton and the later views are checked, so anything the
      // nested bind throws comes ahead of a later missing view.
      TextFieldsBinding binding_includedPanel = TextFieldsBinding.bind(includedPanel);

      id = AppResources.ViewIds.listActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This id carries no list prefix; PaymentFormBinding3 resolves the same
      // AppResources.ViewIds.toolbar for its own toolbar.
      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No earlier step casts the root, so a root that is not a ConstraintLayout gets through
      // every lookup and fails only here, with ClassCastException rather than the missing-view
      // error.
      return new ListScreenBinding3((ConstraintLayout) rootView, primaryButton, titleText,
          secondaryButton, topContainer, bottomContainer, recyclerView, loadingView,
          binding_includedPanel, actionButton, scrollView, subtitleText, hintText, errorText,
          toolbar);
    }
    // Example: if all views up to subtitleText resolve but listHintText is absent, id holds
    // listHintText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views later in the order are never looked up once
    // one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
