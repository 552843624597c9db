/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout, so callers
 * read fields instead of repeating id lookups. The static bind method looks up eleven child views
 * by id in a fixed order. It stops and throws at the first one it cannot find, and otherwise
 * passes all of them to the private constructor. getRoot hands back the same root that bind was
 * given, and no field changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

public final class BankAccountSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private BankAccountSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BankAccountSelectorView accountSelector, @NonNull TextView accountLabel,
      @NonNull Button confirmButton, @NonNull Button secondaryButton,
      @NonNull TextView descriptionText, @NonNull SwitchCompat optionSwitch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView itemsList,
      @NonNull ImageView statusImage, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.accountLabel = accountLabel;
    this.confirmButton = confirmButton;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
    this.optionSwitch = optionSwitch;
    this.progressBar = progressBar;
    this.itemsList = itemsList;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountSelectorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored just before its lookup so that, on a break, id still names the view that
      // failed; if both confirmButton and toolbar are absent, the checks stop at confirmButton and
      // only that name reaches the message.
      id = R.id.accountSelector;
      // findChildViewById searches below rootView and returns null for an absent id; its generic
      // result is cast on assignment, so a view of another class under this id fails with
      // ClassCastException instead of breaking out.
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root of another class throws
      // ClassCastException here instead of the NullPointerException below.
      return new BankAccountSelectorBinding((ConstraintLayout) rootView, accountSelector,
          accountLabel, confirmButton, secondaryButton, descriptionText, optionSwitch,
          progressBar, itemsList, statusImage, titleText, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view rather than a number. The
    // String can share its name with the label because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
