/*
 * Binds the contacts info layout, whose root is a LinearLayout, to fifteen typed child views: two
 * buttons, a divider, three layouts, a status text, three requisite views, four info views and a
 * bank account view. inflate builds the layout from AppResources.LayoutIds.contactsInfo and passes
 * the new root to bind. bind can also be called on its own with a root inflated elsewhere. It
 * looks each child up in order and either builds the binding through the private constructor or
 * throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.RobotoButton;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget.BankAccountView;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget.ContactInfoView;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.widget.ContactRequisiteView;

import app.resources.AppResources;

public final class ContactsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RobotoButton primaryButton;

  @NonNull
  public final RobotoButton secondaryButton;

  @NonNull
  public final View divider;

  /**
   * Filled from the view with the detailsLayout id, not an id named after the header, so changing
   * that id in the layout affects this field.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ContactRequisiteView requisiteFirst;

  @NonNull
  public final ContactRequisiteView requisiteSecond;

  @NonNull
  public final ContactRequisiteView requisiteThird;

  @NonNull
  public final ContactInfoView infoFirst;

  @NonNull
  public final BankAccountView bankAccount;

  @NonNull
  public final ContactInfoView infoSecond;

  @NonNull
  public final ContactInfoView infoThird;

  @NonNull
  public final ContactInfoView infoFourth;

  /**
   * Filled from the contactsFooterLayout id rather than a plain footer id.
   */
  @NonNull
  public final LinearLayout footerLayout;

  private ContactsInfoBinding(@NonNull LinearLayout root, @NonNull RobotoButton primaryButton,
      @NonNull RobotoButton secondaryButton, @NonNull View divider,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView statusText, @NonNull ContactRequisiteView requisiteFirst,
      @NonNull ContactRequisiteView requisiteSecond, @NonNull ContactRequisiteView requisiteThird,
      @NonNull ContactInfoView infoFirst, @NonNull BankAccountView bankAccount,
      @NonNull ContactInfoView infoSecond, @NonNull ContactInfoView infoThird,
      @NonNull ContactInfoView infoFourth, @NonNull LinearLayout footerLayout) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.statusText = statusText;
    this.requisiteFirst = requisiteFirst;
    this.requisiteSecond = requisiteSecond;
    this.requisiteThird = requisiteThird;
    this.infoFirst = infoFirst;
    this.bankAccount = bankAccount;
    this.infoSecond = infoSecond;
    this.infoThird = infoThird;
    this.infoFourth = infoFourth;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes parent only so the new root gets layout params suited to it, and attaches the root by
   * hand when attachToParent is true, so it is already in the parent when bind runs. When
   * attachToParent is false, parent is not touched here and the root stays detached.
   */
  @NonNull
  public static ContactsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching here would make inflate return parent instead of the
    // new layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(AppResources.LayoutIds.contactsInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in field order, and a missing one ends the search at once, so later
   * views are not looked up. Example: if requisiteSecond is absent, id is left at requisiteSecond
   * and the block is left. The message then names that id even if infoFourth is missing too. The
   * root must be a LinearLayout, or the final cast throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ContactsInfoBinding bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.primaryButton;
      RobotoButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.secondaryButton;
      RobotoButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.requisiteFirst;
      ContactRequisiteView requisiteFirst = ViewBindings.findChildViewById(rootView, id);
      if (requisiteFirst == null) {
        break missingId;
      }

      id = AppResources.ViewIds.requisiteSecond;
      ContactRequisiteView requisiteSecond = ViewBindings.findChildViewById(rootView, id);
      if (requisiteSecond == null) {
        break missingId;
      }

      id = AppResources.ViewIds.requisiteThird;
      ContactRequisiteView requisiteThird = ViewBindings.findChildViewById(rootView, id);
      if (requisiteThird == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoFirst;
      ContactInfoView infoFirst = ViewBindings.findChildViewById(rootView, id);
      if (infoFirst == null) {
        break missingId;
      }

      id = AppResources.ViewIds.bankAccount;
      BankAccountView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoSecond;
      ContactInfoView infoSecond = ViewBindings.findChildViewById(rootView, id);
      if (infoSecond == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoThird;
      ContactInfoView infoThird = ViewBindings.findChildViewById(rootView, id);
      if (infoThird == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoFourth;
      ContactInfoView infoFourth = ViewBindings.findChildViewById(rootView, id);
      if (infoFourth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contactsFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // All fifteen locals are non-null here. The argument order must match the constructor's
      // parameter order, because several arguments share a type (three ContactRequisiteView, four
      // ContactInfoView), and a swap would compile yet bind the wrong views.
      return new ContactsInfoBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          divider, headerLayout, bodyLayout, statusText, requisiteFirst, requisiteSecond,
          requisiteThird, infoFirst, bankAccount, infoSecond, infoThird, infoFourth, footerLayout);
    }
    // Reached only by a break, so id is the failed lookup's id; getResourceName gives its full
    // name, and it throws instead for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
