/*
 * Collects the 85 required descendants of a payment_form2 tree into one immutable object. They
 * range from tabs, text fields, switches and drop-downs to validator views, containers and
 * buttons, plus a binding for a nested requisites layout. Both inflate overloads produce the view
 * and pass it to bind. bind looks every id up in one fixed order, wraps the nested layout as soon
 * as it is found, and only then calls the private constructor. A single id variable carries the
 * latest lookup out of a labelled block, so the first absent view stops the scan and is the only
 * one named in the exception.
 */
package app.ui.binding;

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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.MBEditText;
import welrera.ru.commonapp.ui.newPayment.PaymentCustomDropDown;
import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.commonapp.ui.validators.KppValidator;
import welrera.ru.commonapp.ui.validators.UipValidator;
import welrera.ru.commonapp.ui.validators.KbkValidator;
import welrera.ru.commonapp.ui.validators.CustomDepartmentValidator;
import welrera.ru.commonapp.ui.validators.FormValidator;
import welrera.ru.commonapp.ui.validators.InnValidator;
import welrera.ru.commonapp.ui.validators.RequiredValidator;
import welrera.ru.commonapp.ui.validators.MinLengthValidator;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;

/**
 * Holds the views of the payment_form2 layout. bind throws rather than build a partial binding.
 */
public final class PaymentFormBinding2 implements ViewBinding {
  /**
   * Root of the whole form. bind casts it to LinearLayout only after every child lookup has
   * succeeded, and getRoot hands it back with no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material TabLayout and the first view bind looks for. With no tabLayout in the tree, bind
   * fails before examining anything else.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Resolved from the view tree by id like any widget, so UipValidator must be a View subclass
   * present in the inflated layout.
   */
  @NonNull
  public final UipValidator uipValidator;

  @NonNull
  public final EditText secondPlainEditText;

  /**
   * firstSwitch and secondSwitch are appcompat SwitchCompat views. A platform Switch under either
   * id fails the cast in bind.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final EditText fourthPlainEditText;

  @NonNull
  public final MBEditText secondMbEditText;

  @NonNull
  public final MBEditText thirdMbEditText;

  /**
   * Typed as EditText rather than MBEditText, so bind accepts any EditText under this id and
   * callers get only the EditText API.
   */
  @NonNull
  public final EditText firstMbEditText;

  @NonNull
  public final EditText sixthPlainEditText;

  /**
   * Not a raw view. bind passes the view found under R.id.nestedBinding to
   * PaymentRequisitesBinding.bind and stores the resulting binding, so that layout's views are
   * reached through this object.
   */
  @NonNull
  public final PaymentRequisitesBinding nestedBinding;

  @NonNull
  public final EditText fifthPlainEditText;

  @NonNull
  public final EditText thirdPlainEditText;

  @NonNull
  public final EditText seventhPlainEditText;

  @NonNull
  public final EditText firstPlainEditText;

  @NonNull
  public final EditText autoCompleteField;

  /**
   * PaymentCustomDropDown is found by id in the tree, so it is a View subclass. Eight such fields
   * exist, and bind checks them in an order unrelated to their ordinal names.
   */
  @NonNull
  public final PaymentCustomDropDown eighthDropDown;

  @NonNull
  public final PaymentCustomDropDown sixthDropDown;

  @NonNull
  public final PaymentCustomDropDown thirdDropDown;

  @NonNull
  public final PaymentCustomDropDown fifthDropDown;

  @NonNull
  public final PaymentCustomDropDown fourthDropDown;

  @NonNull
  public final PaymentCustomDropDown firstDropDown;

  @NonNull
  public final LinearLayout secondRelativeLayout;

  @NonNull
  public final ImageView thirdPartyHelpIcon;

  /**
   * Typed TextView, so a subclass such as an EditText would also be accepted under this id.
   */
  @NonNull
  public final TextView documentTypeField;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView documentTypeArrow;

  @NonNull
  public final TextInputLayout thirdPartyInnLayout;

  /**
   * Plain Button. bind also requires checkButton and checkingButton, three buttons in all, each
   * under its own id.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final MBEditText sixthMbEditText;

  @NonNull
  public final MBEditText fourthMbEditText;

  /**
   * One of eleven CallbackValidator fields. bind checks them one by one in the interleaved order
   * of its lookup list, not by their ordinal names.
   */
  @NonNull
  public final CallbackValidator tenthCallbackValidator;

  @NonNull
  public final CallbackValidator fourthCallbackValidator;

  @NonNull
  public final MBEditText fifthMbEditText;

  @NonNull
  public final CallbackValidator firstCallbackValidator;

  @NonNull
  public final PaymentCustomDropDown secondDropDown;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CallbackValidator eighthCallbackValidator;

  @NonNull
  public final CallbackValidator secondCallbackValidator;

  @NonNull
  public final PaymentCustomDropDown seventhDropDown;

  @NonNull
  public final CallbackValidator eleventhCallbackValidator;

  @NonNull
  public final CallbackValidator thirdCallbackValidator;

  @NonNull
  public final CallbackValidator fifthCallbackValidator;

  @NonNull
  public final CallbackValidator seventhCallbackValidator;

  @NonNull
  public final CallbackValidator sixthCallbackValidator;

  /**
   * Four RequiredValidator fields exist: this one, eighthRequiredValidator,
   * secondDropDownValidator and thirdDropDownValidator. Each must be present for bind to succeed.
   */
  @NonNull
  public final RequiredValidator thirdRequiredValidator;

  @NonNull
  public final MinLengthValidator minLengthValidator;

  @NonNull
  public final KbkValidator kbkValidator;

  /**
   * FrameLayout is a ViewGroup, so callers can place child views into this container directly.
   * Seven other container fields share the type.
   */
  @NonNull
  public final FrameLayout twelfthContainer;

  @NonNull
  public final CustomDepartmentValidator departmentValidator;

  @NonNull
  public final FrameLayout tenthContainer;

  @NonNull
  public final InnValidator innValidator;

  @NonNull
  public final FrameLayout thirteenthContainer;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final RequiredValidator eighthRequiredValidator;

  @NonNull
  public final TextInputLayout fourteenthInputLayout;

  @NonNull
  public final CallbackValidator twelfthCallbackValidator;

  @NonNull
  public final FrameLayout eleventhContainer;

  @NonNull
  public final FrameLayout seventhContainer;

  /**
   * One of four TextInputValidatorLayout fields. Like the validators, this type is found by id in
   * the layout and so is a View subclass.
   */
  @NonNull
  public final TextInputValidatorLayout thirdValidatorLayout;

  @NonNull
  public final LinearLayout checkingBlock;

  /**
   * Custom banner view located by id like the rest. Because it is required, a layout variant
   * without it cannot be bound at all.
   */
  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextInputValidatorLayout eleventhValidatorPlaceholder;

  @NonNull
  public final RequiredValidator secondDropDownValidator;

  @NonNull
  public final RequiredValidator thirdDropDownValidator;

  /**
   * Typed as plain View, so bind only checks that some view carries this id, and no cast can fail
   * for it.
   */
  @NonNull
  public final View emptyStateView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout tenthInputLayout;

  @NonNull
  public final TextInputLayout twelfthInputLayout;

  @NonNull
  public final TextInputValidatorLayout firstValidatorLayout;

  @NonNull
  public final FrameLayout fourthContainer;

  @NonNull
  public final FormValidator formValidator;

  @NonNull
  public final EditText eighthPlainEditText;

  @NonNull
  public final FrameLayout tooltipContainer;

  @NonNull
  public final LinearLayout hintPanel;

  @NonNull
  public final View firstStateView;

  @NonNull
  public final View secondStateView;

  /**
   * Like every field here, it is final and set once by the constructor, so it never points at a
   * different view for the life of this binding.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextInputLayout statusInputLayout;

  @NonNull
  public final TextInputLayout innInputLayout;

  @NonNull
  public final TextInputValidatorLayout secondValidatorLayout;

  @NonNull
  public final KppValidator thirdPartyKppValidator;

  /**
   * Holds no reference to thirdPartyInnLayout or thirdPartyKppValidator. All three are separate
   * fields, each searched for among the root's descendants.
   */
  @NonNull
  public final FrameLayout thirdPartyContainer;

  /**
   * Last field and last lookup in bind. Fields, constructor parameters and lookups in bind all
   * share one order.
   */
  @NonNull
  public final Button checkingButton;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check. It
   * stores the 86 references as given and does no lookups itself.
   */
  private PaymentFormBinding2(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull UipValidator uipValidator, @NonNull EditText secondPlainEditText, @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch, @NonNull EditText fourthPlainEditText, @NonNull MBEditText secondMbEditText, @NonNull MBEditText thirdMbEditText, @NonNull EditText firstMbEditText, @NonNull EditText sixthPlainEditText, @NonNull PaymentRequisitesBinding nestedBinding, @NonNull EditText fifthPlainEditText, @NonNull EditText thirdPlainEditText, @NonNull EditText seventhPlainEditText, @NonNull EditText firstPlainEditText, @NonNull EditText autoCompleteField, @NonNull PaymentCustomDropDown eighthDropDown, @NonNull PaymentCustomDropDown sixthDropDown, @NonNull PaymentCustomDropDown thirdDropDown, @NonNull PaymentCustomDropDown fifthDropDown, @NonNull PaymentCustomDropDown fourthDropDown, @NonNull PaymentCustomDropDown firstDropDown, @NonNull LinearLayout secondRelativeLayout, @NonNull ImageView thirdPartyHelpIcon, @NonNull TextView documentTypeField, @NonNull ImageView helpIcon, @NonNull ImageView documentTypeArrow, @NonNull TextInputLayout thirdPartyInnLayout, @NonNull Button submitButton, @NonNull MBEditText sixthMbEditText, @NonNull MBEditText fourthMbEditText, @NonNull CallbackValidator tenthCallbackValidator, @NonNull CallbackValidator fourthCallbackValidator, @NonNull MBEditText fifthMbEditText, @NonNull CallbackValidator firstCallbackValidator, @NonNull PaymentCustomDropDown secondDropDown, @NonNull Toolbar toolbar, @NonNull CallbackValidator eighthCallbackValidator, @NonNull CallbackValidator secondCallbackValidator, @NonNull PaymentCustomDropDown seventhDropDown, @NonNull CallbackValidator eleventhCallbackValidator, @NonNull CallbackValidator thirdCallbackValidator, @NonNull CallbackValidator fifthCallbackValidator, @NonNull CallbackValidator seventhCallbackValidator, @NonNull CallbackValidator sixthCallbackValidator, @NonNull RequiredValidator thirdRequiredValidator, @NonNull MinLengthValidator minLengthValidator, @NonNull KbkValidator kbkValidator, @NonNull FrameLayout twelfthContainer, @NonNull CustomDepartmentValidator departmentValidator, @NonNull FrameLayout tenthContainer, @NonNull InnValidator innValidator, @NonNull FrameLayout thirteenthContainer, @NonNull TextInputLayout thirdInputLayout, @NonNull RequiredValidator eighthRequiredValidator, @NonNull TextInputLayout fourteenthInputLayout, @NonNull CallbackValidator twelfthCallbackValidator, @NonNull FrameLayout eleventhContainer, @NonNull FrameLayout seventhContainer, @NonNull TextInputValidatorLayout thirdValidatorLayout, @NonNull LinearLayout checkingBlock, @NonNull NotificationBannerView notificationBanner, @NonNull Button checkButton, @NonNull TextInputValidatorLayout eleventhValidatorPlaceholder, @NonNull RequiredValidator secondDropDownValidator, @NonNull RequiredValidator thirdDropDownValidator, @NonNull View emptyStateView, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout tenthInputLayout, @NonNull TextInputLayout twelfthInputLayout, @NonNull TextInputValidatorLayout firstValidatorLayout, @NonNull FrameLayout fourthContainer, @NonNull FormValidator formValidator, @NonNull EditText eighthPlainEditText, @NonNull FrameLayout tooltipContainer, @NonNull LinearLayout hintPanel, @NonNull View firstStateView, @NonNull View secondStateView, @NonNull ProgressBar progressView, @NonNull TextInputLayout statusInputLayout, @NonNull TextInputLayout innInputLayout, @NonNull TextInputValidatorLayout secondValidatorLayout, @NonNull KppValidator thirdPartyKppValidator, @NonNull FrameLayout thirdPartyContainer, @NonNull Button checkingButton) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.uipValidator = uipValidator;
    this.secondPlainEditText = secondPlainEditText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.fourthPlainEditText = fourthPlainEditText;
    this.secondMbEditText = secondMbEditText;
    this.thirdMbEditText = thirdMbEditText;
    this.firstMbEditText = firstMbEditText;
    this.sixthPlainEditText = sixthPlainEditText;
    this.nestedBinding = nestedBinding;
    this.fifthPlainEditText = fifthPlainEditText;
    this.thirdPlainEditText = thirdPlainEditText;
    this.seventhPlainEditText = seventhPlainEditText;
    this.firstPlainEditText = firstPlainEditText;
    this.autoCompleteField = autoCompleteField;
    this.eighthDropDown = eighthDropDown;
    this.sixthDropDown = sixthDropDown;
    this.thirdDropDown = thirdDropDown;
    this.fifthDropDown = fifthDropDown;
    this.fourthDropDown = fourthDropDown;
    this.firstDropDown = firstDropDown;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdPartyHelpIcon = thirdPartyHelpIcon;
    this.documentTypeField = documentTypeField;
    this.helpIcon = helpIcon;
    this.documentTypeArrow = documentTypeArrow;
    this.thirdPartyInnLayout = thirdPartyInnLayout;
    this.submitButton = submitButton;
    this.sixthMbEditText = sixthMbEditText;
    this.fourthMbEditText = fourthMbEditText;
    this.tenthCallbackValidator = tenthCallbackValidator;
    this.fourthCallbackValidator = fourthCallbackValidator;
    this.fifthMbEditText = fifthMbEditText;
    this.firstCallbackValidator = firstCallbackValidator;
    this.secondDropDown = secondDropDown;
    this.toolbar = toolbar;
    this.eighthCallbackValidator = eighthCallbackValidator;
    this.secondCallbackValidator = secondCallbackValidator;
    this.seventhDropDown = seventhDropDown;
    this.eleventhCallbackValidator = eleventhCallbackValidator;
    this.thirdCallbackValidator = thirdCallbackValidator;
    this.fifthCallbackValidator = fifthCallbackValidator;
    this.seventhCallbackValidator = seventhCallbackValidator;
    this.sixthCallbackValidator = sixthCallbackValidator;
    this.thirdRequiredValidator = thirdRequiredValidator;
    this.minLengthValidator = minLengthValidator;
    this.kbkValidator = kbkValidator;
    this.twelfthContainer = twelfthContainer;
    this.departmentValidator = departmentValidator;
    this.tenthContainer = tenthContainer;
    this.innValidator = innValidator;
    this.thirteenthContainer = thirteenthContainer;
    this.thirdInputLayout = thirdInputLayout;
    this.eighthRequiredValidator = eighthRequiredValidator;
    this.fourteenthInputLayout = fourteenthInputLayout;
    this.twelfthCallbackValidator = twelfthCallbackValidator;
    this.eleventhContainer = eleventhContainer;
    this.seventhContainer = seventhContainer;
    this.thirdValidatorLayout = thirdValidatorLayout;
    this.checkingBlock = checkingBlock;
    this.notificationBanner = notificationBanner;
    this.checkButton = checkButton;
    this.eleventhValidatorPlaceholder = eleventhValidatorPlaceholder;
    this.secondDropDownValidator = secondDropDownValidator;
    this.thirdDropDownValidator = thirdDropDownValidator;
    this.emptyStateView = emptyStateView;
    this.firstInputLayout = firstInputLayout;
    this.tenthInputLayout = tenthInputLayout;
    this.twelfthInputLayout = twelfthInputLayout;
    this.firstValidatorLayout = firstValidatorLayout;
    this.fourthContainer = fourthContainer;
    this.formValidator = formValidator;
    this.eighthPlainEditText = eighthPlainEditText;
    this.tooltipContainer = tooltipContainer;
    this.hintPanel = hintPanel;
    this.firstStateView = firstStateView;
    this.secondStateView = secondStateView;
    this.progressView = progressView;
    this.statusInputLayout = statusInputLayout;
    this.innInputLayout = innInputLayout;
    this.secondValidatorLayout = secondValidatorLayout;
    this.thirdPartyKppValidator = thirdPartyKppValidator;
    this.thirdPartyContainer = thirdPartyContainer;
    this.checkingButton = checkingButton;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind cast the root
   * before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's layout parameters are not resolved against any
   * parent, and nothing is attached.
   */
  @NonNull
  public static PaymentFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters
    // and addView below does the attaching before bind runs. Passing true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.payment_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure here can happen after the view is already attached to parent, since addView
    // runs first.
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding2 bind(@NonNull View rootView) {
    // Written before each search so that after any break it still holds the id that failed. The
    // compiler sees it assigned on every path to the throw.
    int id;
    // break missingId jumps past the return to the throw below. The label and the String local
    // after the block share a name but live in separate namespaces.
    missingId: {
      id = R.id.tabLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. With duplicate ids, the first match in traversal order is taken.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.uipValidator;
      // If a view with this id exists but is not a UipValidator, the assignment throws
      // ClassCastException instead of reaching the missing-id message. The same holds for every
      // typed lookup below.
      UipValidator uipValidator = ViewBindings.findChildViewById(rootView, id);
      if (uipValidator == null) {
        break missingId;
      }

      id = R.id.secondPlainEditText;
      // Plain EditText lookups accept any EditText subclass, so these checks fail only on absence
      // or on a non-EditText view with the id.
      EditText secondPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondPlainEditText == null) {
        break missingId;
      }

      id = R.id.firstSwitch;
      // If both switches are missing, the break here reports only firstSwitch. secondSwitch
      // surfaces once firstSwitch is restored.
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.fourthPlainEditText;
      EditText fourthPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthPlainEditText == null) {
        break missingId;
      }

      id = R.id.secondMbEditText;
      // The cast target is the custom MBEditText class, so a platform EditText under this id fails
      // with ClassCastException rather than being accepted.
      MBEditText secondMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondMbEditText == null) {
        break missingId;
      }

      id = R.id.thirdMbEditText;
      MBEditText thirdMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdMbEditText == null) {
        break missingId;
      }

      id = R.id.firstMbEditText;
      EditText firstMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstMbEditText == null) {
        break missingId;
      }

      id = R.id.sixthPlainEditText;
      EditText sixthPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthPlainEditText == null) {
        break missingId;
      }

      id = R.id.nestedBinding;
      // Kept as a raw View because it is only the root of the nested layout. No cast applies here,
      // so any view class passes this check.
      View nestedBinding = ViewBindings.findChildViewById(rootView, id);
      if (nestedBinding == null) {
        break missingId;
      }
      // Wrapped immediately, before the later lookups run. Anything this call throws escapes bind
      // directly and never becomes the missing-id message, because no break is involved.
      PaymentRequisitesBinding binding_nestedBinding = PaymentRequisitesBinding.bind(nestedBinding);

      id = R.id.fifthPlainEditText;
      EditText fifthPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthPlainEditText == null) {
        break missingId;
      }

      id = R.id.thirdPlainEditText;
      EditText thirdPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlainEditText == null) {
        break missingId;
      }

      id = R.id.seventhPlainEditText;
      EditText seventhPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (seventhPlainEditText == null) {
        break missingId;
      }

      id = R.id.firstPlainEditText;
      EditText firstPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstPlainEditText == null) {
        break missingId;
      }

      id = R.id.autoCompleteField;
      // Assigned to EditText, so an AutoCompleteTextView, which extends EditText, fits here, and
      // the caller sees it only as an EditText.
      EditText autoCompleteField = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteField == null) {
        break missingId;
      }

      id = R.id.eighthDropDown;
      // Drop-downs are checked in the order eighth, sixth, third, fifth, fourth and first. second
      // and seventh are checked later, at positions 36 and 40 of the 85 lookups.
      PaymentCustomDropDown eighthDropDown = ViewBindings.findChildViewById(rootView, id);
      if (eighthDropDown == null) {
        break missingId;
      }

      id = R.id.sixthDropDown;
      PaymentCustomDropDown sixthDropDown = ViewBindings.findChildViewById(rootView, id);
      if (sixthDropDown == null) {
        break missingId;
      }

      id = R.id.thirdDropDown;
      PaymentCustomDropDown thirdDropDown = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropDown == null) {
        break missingId;
      }

      id = R.id.fifthDropDown;
      PaymentCustomDropDown fifthDropDown = ViewBindings.findChildViewById(rootView, id);
      if (fifthDropDown == null) {
        break missingId;
      }

      id = R.id.fourthDropDown;
      PaymentCustomDropDown fourthDropDown = ViewBindings.findChildViewById(rootView, id);
      if (fourthDropDown == null) {
        break missingId;
      }

      id = R.id.firstDropDown;
      PaymentCustomDropDown firstDropDown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropDown == null) {
        break missingId;
      }

      id = R.id.secondRelativeLayout;
      // The cast to LinearLayout here, not the field name, decides which class is accepted under
      // this id.
      LinearLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.thirdPartyHelpIcon;
      ImageView thirdPartyHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyHelpIcon == null) {
        break missingId;
      }

      id = R.id.documentTypeField;
      TextView documentTypeField = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeField == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.documentTypeArrow;
      ImageView documentTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeArrow == null) {
        break missingId;
      }

      id = R.id.thirdPartyInnLayout;
      // Material TextInputLayout. Eight fields use this type, and each is checked under its own
      // id.
      TextInputLayout thirdPartyInnLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInnLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // submitButton is lookup 29 of 85. If it alone is absent, the 28 views before it were found,
      // the break leaves id at R.id.submitButton, and no later view is examined.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.sixthMbEditText;
      MBEditText sixthMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthMbEditText == null) {
        break missingId;
      }

      id = R.id.fourthMbEditText;
      MBEditText fourthMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthMbEditText == null) {
        break missingId;
      }

      id = R.id.tenthCallbackValidator;
      // CallbackValidator lookups run tenth, fourth, first, eighth, second, eleventh, third,
      // fifth, seventh, sixth and, much later, twelfth. A missing one is reported by its own id,
      // not by position.
      CallbackValidator tenthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (tenthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.fourthCallbackValidator;
      CallbackValidator fourthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (fourthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.fifthMbEditText;
      MBEditText fifthMbEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthMbEditText == null) {
        break missingId;
      }

      id = R.id.firstCallbackValidator;
      CallbackValidator firstCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (firstCallbackValidator == null) {
        break missingId;
      }

      id = R.id.secondDropDown;
      PaymentCustomDropDown secondDropDown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The appcompat Toolbar is required here. An android.widget.Toolbar under this id is a
      // different class and fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.eighthCallbackValidator;
      CallbackValidator eighthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (eighthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.secondCallbackValidator;
      CallbackValidator secondCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (secondCallbackValidator == null) {
        break missingId;
      }

      id = R.id.seventhDropDown;
      PaymentCustomDropDown seventhDropDown = ViewBindings.findChildViewById(rootView, id);
      if (seventhDropDown == null) {
        break missingId;
      }

      id = R.id.eleventhCallbackValidator;
      CallbackValidator eleventhCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (eleventhCallbackValidator == null) {
        break missingId;
      }

      id = R.id.thirdCallbackValidator;
      CallbackValidator thirdCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (thirdCallbackValidator == null) {
        break missingId;
      }

      id = R.id.fifthCallbackValidator;
      CallbackValidator fifthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (fifthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.seventhCallbackValidator;
      CallbackValidator seventhCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (seventhCallbackValidator == null) {
        break missingId;
      }

      id = R.id.sixthCallbackValidator;
      CallbackValidator sixthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (sixthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.thirdRequiredValidator;
      RequiredValidator thirdRequiredValidator = ViewBindings.findChildViewById(rootView, id);
      if (thirdRequiredValidator == null) {
        break missingId;
      }

      id = R.id.minLengthValidator;
      MinLengthValidator minLengthValidator = ViewBindings.findChildViewById(rootView, id);
      if (minLengthValidator == null) {
        break missingId;
      }

      id = R.id.kbkValidator;
      KbkValidator kbkValidator = ViewBindings.findChildViewById(rootView, id);
      if (kbkValidator == null) {
        break missingId;
      }

      id = R.id.twelfthContainer;
      // Container lookups are interleaved with validators: the twelfth, tenth, thirteenth,
      // eleventh and seventh containers fall between positions 49 and 59, and the fourth container
      // at 72.
      FrameLayout twelfthContainer = ViewBindings.findChildViewById(rootView, id);
      if (twelfthContainer == null) {
        break missingId;
      }

      id = R.id.departmentValidator;
      // The class is CustomDepartmentValidator, but the failure message uses the id entry name,
      // departmentValidator.
      CustomDepartmentValidator departmentValidator = ViewBindings.findChildViewById(rootView, id);
      if (departmentValidator == null) {
        break missingId;
      }

      id = R.id.tenthContainer;
      FrameLayout tenthContainer = ViewBindings.findChildViewById(rootView, id);
      if (tenthContainer == null) {
        break missingId;
      }

      id = R.id.innValidator;
      // InnValidator here and the innInputLayout looked up at position 81 are separate ids, and
      // bind does not connect them.
      InnValidator innValidator = ViewBindings.findChildViewById(rootView, id);
      if (innValidator == null) {
        break missingId;
      }

      id = R.id.thirteenthContainer;
      FrameLayout thirteenthContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthContainer == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.eighthRequiredValidator;
      RequiredValidator eighthRequiredValidator = ViewBindings.findChildViewById(rootView, id);
      if (eighthRequiredValidator == null) {
        break missingId;
      }

      id = R.id.fourteenthInputLayout;
      TextInputLayout fourteenthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthInputLayout == null) {
        break missingId;
      }

      id = R.id.twelfthCallbackValidator;
      // The twelfth CallbackValidator sits apart from the other ten, at position 57, so its
      // absence is only noticed after those earlier lookups pass.
      CallbackValidator twelfthCallbackValidator = ViewBindings.findChildViewById(rootView, id);
      if (twelfthCallbackValidator == null) {
        break missingId;
      }

      id = R.id.eleventhContainer;
      FrameLayout eleventhContainer = ViewBindings.findChildViewById(rootView, id);
      if (eleventhContainer == null) {
        break missingId;
      }

      id = R.id.seventhContainer;
      FrameLayout seventhContainer = ViewBindings.findChildViewById(rootView, id);
      if (seventhContainer == null) {
        break missingId;
      }

      id = R.id.thirdValidatorLayout;
      TextInputValidatorLayout thirdValidatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdValidatorLayout == null) {
        break missingId;
      }

      id = R.id.checkingBlock;
      // Like secondRelativeLayout and hintPanel, this view must be a LinearLayout or a subclass
      // under its id.
      LinearLayout checkingBlock = ViewBindings.findChildViewById(rootView, id);
      if (checkingBlock == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.checkButton;
      // checkButton and checkingButton are distinct ids checked at positions 63 and 85, so each
      // must be present on its own.
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.eleventhValidatorPlaceholder;
      TextInputValidatorLayout eleventhValidatorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eleventhValidatorPlaceholder == null) {
        break missingId;
      }

      id = R.id.secondDropDownValidator;
      // Typed RequiredValidator, not a drop-down. Its id is distinct from secondDropDown, which
      // was found at position 36.
      RequiredValidator secondDropDownValidator = ViewBindings.findChildViewById(rootView, id);
      if (secondDropDownValidator == null) {
        break missingId;
      }

      id = R.id.thirdDropDownValidator;
      RequiredValidator thirdDropDownValidator = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropDownValidator == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      // emptyStateView is the first of three lookups typed as plain View. For these, only absence
      // can fail, never the cast.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.tenthInputLayout;
      TextInputLayout tenthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthInputLayout == null) {
        break missingId;
      }

      id = R.id.twelfthInputLayout;
      TextInputLayout twelfthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelfthInputLayout == null) {
        break missingId;
      }

      id = R.id.firstValidatorLayout;
      TextInputValidatorLayout firstValidatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstValidatorLayout == null) {
        break missingId;
      }

      id = R.id.fourthContainer;
      FrameLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.formValidator;
      // formValidator sits at position 73, so a report naming it also means every view at
      // positions 1 to 72 was found.
      FormValidator formValidator = ViewBindings.findChildViewById(rootView, id);
      if (formValidator == null) {
        break missingId;
      }

      id = R.id.eighthPlainEditText;
      EditText eighthPlainEditText = ViewBindings.findChildViewById(rootView, id);
      if (eighthPlainEditText == null) {
        break missingId;
      }

      id = R.id.tooltipContainer;
      FrameLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.hintPanel;
      LinearLayout hintPanel = ViewBindings.findChildViewById(rootView, id);
      if (hintPanel == null) {
        break missingId;
      }

      id = R.id.firstStateView;
      // firstStateView and secondStateView are consecutive plain View lookups. A missing one leads
      // only to the NullPointerException path, never to ClassCastException.
      View firstStateView = ViewBindings.findChildViewById(rootView, id);
      if (firstStateView == null) {
        break missingId;
      }

      id = R.id.secondStateView;
      View secondStateView = ViewBindings.findChildViewById(rootView, id);
      if (secondStateView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // ProgressBar cast. A different progress widget class under this id throws
      // ClassCastException here.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.statusInputLayout;
      // statusInputLayout, innInputLayout and secondValidatorLayout are checked back to back at
      // positions 80 to 82.
      TextInputLayout statusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusInputLayout == null) {
        break missingId;
      }

      id = R.id.innInputLayout;
      TextInputLayout innInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (innInputLayout == null) {
        break missingId;
      }

      id = R.id.secondValidatorLayout;
      TextInputValidatorLayout secondValidatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondValidatorLayout == null) {
        break missingId;
      }

      id = R.id.thirdPartyKppValidator;
      // This is the 83rd lookup. On failure the message names thirdPartyKppValidator, the id
      // entry, even though the class is KppValidator.
      KppValidator thirdPartyKppValidator = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyKppValidator == null) {
        break missingId;
      }

      id = R.id.thirdPartyContainer;
      // This is the 84th lookup. A form missing only this view and checkingButton reports
      // thirdPartyContainer first.
      FrameLayout thirdPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyContainer == null) {
        break missingId;
      }

      id = R.id.checkingButton;
      // Final lookup. Passing it means all 85 descendants were found, and the nested binding was
      // already created at step 11.
      Button checkingButton = ViewBindings.findChildViewById(rootView, id);
      if (checkingButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The LinearLayout cast of the root is
      // the last thing that can fail, with ClassCastException, once all lookups pass.
      return new PaymentFormBinding2((LinearLayout) rootView, tabLayout, uipValidator, secondPlainEditText, firstSwitch, secondSwitch, fourthPlainEditText, secondMbEditText, thirdMbEditText, firstMbEditText, sixthPlainEditText, binding_nestedBinding, fifthPlainEditText, thirdPlainEditText, seventhPlainEditText, firstPlainEditText, autoCompleteField, eighthDropDown, sixthDropDown, thirdDropDown, fifthDropDown, fourthDropDown, firstDropDown, secondRelativeLayout, thirdPartyHelpIcon, documentTypeField, helpIcon, documentTypeArrow, thirdPartyInnLayout, submitButton, sixthMbEditText, fourthMbEditText, tenthCallbackValidator, fourthCallbackValidator, fifthMbEditText, firstCallbackValidator, secondDropDown, toolbar, eighthCallbackValidator, secondCallbackValidator, seventhDropDown, eleventhCallbackValidator, thirdCallbackValidator, fifthCallbackValidator, seventhCallbackValidator, sixthCallbackValidator, thirdRequiredValidator, minLengthValidator, kbkValidator, twelfthContainer, departmentValidator, tenthContainer, innValidator, thirteenthContainer, thirdInputLayout, eighthRequiredValidator, fourteenthInputLayout, twelfthCallbackValidator, eleventhContainer, seventhContainer, thirdValidatorLayout, checkingBlock, notificationBanner, checkButton, eleventhValidatorPlaceholder, secondDropDownValidator, thirdDropDownValidator, emptyStateView, firstInputLayout, tenthInputLayout, twelfthInputLayout, firstValidatorLayout, fourthContainer, formValidator, eighthPlainEditText, tooltipContainer, hintPanel, firstStateView, secondStateView, progressView, statusInputLayout, innInputLayout, secondValidatorLayout, thirdPartyKppValidator, thirdPartyContainer, checkingButton);
    }
    // Reached only through a break, so id is the first missing one. getResourceName returns
    // package:type/entry, for example a name ending in :id/checkingButton when the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals an absent view. A view of the wrong class surfaces instead as
    // ClassCastException from the lookup that cast it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
