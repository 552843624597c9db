/*
 * Binds a large form layout to typed final fields. The fields cover name, address, phone and
 * code-word edit fields, matching text views, wizard views, a toolbar, buttons, checkboxes and
 * progress bars, plus a nested LayoutCreateCardBinding. Both inflate overloads hand the inflated
 * root to bind. bind looks up each id in a fixed order, binds the nested block through
 * LayoutCreateCardBinding.bind as soon as its view is found, and throws at the first id not found.
 * Callers then reach the views only through these fields; the binding keeps no state beyond them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.wizard.view.WizardContainer;
import welrera.ru.commonapp.ui.wizard.view.WizardPickerView;

/**
 * Holds the views of the form_screen_4 layout. bind throws rather than build a partial binding.
 */
public final class FormScreenBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order bind looks them up, so the declaration order shows which
   * missing id is reported first. This is the first id checked, so a layout lacking all of these
   * views produces an error naming nextStepButton.
   */
  @NonNull
  public final Button nextStepButton;

  /**
   * Any FrameLayout subclass under employeesContainer also passes the cast in bind.
   */
  @NonNull
  public final FrameLayout employeesContainer;

  /**
   * codeWordLayout, addressLayout, fioLayout, additionalInformationCardLayout and
   * cashbackServiceReleaseCardLayout are typed LinearLayout. A view of another layout class under
   * any of those ids fails bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout codeWordLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView receiverTextView;

  /**
   * Holds a nested binding rather than a view. LayoutCreateCardBinding.bind builds it from the
   * view found under layoutCreateCard, and its inner views are reached through this object.
   */
  @NonNull
  public final LayoutCreateCardBinding layoutCreateCard;

  /**
   * cardHolderNameReissue and cardHolderName are separate TextViews under separate ids, checked at
   * different points in bind's order.
   */
  @NonNull
  public final TextView cardHolderNameReissue;

  @NonNull
  public final LinearLayout fioLayout;

  /**
   * Any CheckBox subclass under this id also passes the cast in bind.
   */
  @NonNull
  public final CheckBox acceptConditionsCheckBox;

  @NonNull
  public final TextView userFirstName;

  @NonNull
  public final TextView userHouse;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userIndex;

  @NonNull
  public final TextView userFlat;

  /**
   * Unlike the neighbouring user* fields, which are TextView, this one is typed EditText, so the
   * view under userStreet must be an EditText. The separate editStreet field is also an EditText.
   */
  @NonNull
  public final EditText userStreet;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView userMiddleName;

  @NonNull
  public final TextView userLastName;

  @NonNull
  public final TextView descriptionReissue;

  @NonNull
  public final LinearLayout additionalInformationCardLayout;

  @NonNull
  public final TextView termsServiceTextView;

  @NonNull
  public final TextView deliveryAddressTextView;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final TextView userDescription;

  /**
   * The view under userCard must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView userCard;

  /**
   * userFioShort, userStreetShort and userCityShort are TextViews distinct from userFirstName,
   * userStreet and userCity, each with its own id.
   */
  @NonNull
  public final TextView userFioShort;

  @NonNull
  public final TextView userStreetShort;

  @NonNull
  public final TextView userCityShort;

  @NonNull
  public final TextView userSum;

  @NonNull
  public final TextView userKeyWord;

  /**
   * Typed ProgressBar, not a layout, so the view under this id must be a ProgressBar or a
   * subclass.
   */
  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final LinearLayout cashbackServiceReleaseCardLayout;

  /**
   * The views under wizardContainer and wizardPicker must be instances of the imported
   * WizardContainer and WizardPickerView classes or their subclasses.
   */
  @NonNull
  public final WizardContainer wizardContainer;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this id is a
   * different class and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button writeChatButton;

  /**
   * The edit* fields are all EditText. Because EditText extends TextView, their text is read and
   * set through the same TextView methods as the user* views.
   */
  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMiddleName;

  @NonNull
  public final EditText editIndex;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editStreet;

  @NonNull
  public final EditText editHouse;

  @NonNull
  public final EditText editFlat;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editKeyWord;

  /**
   * previewStatementButton, refuseButton, writeChatButton and nextStepButton are typed Button;
   * continueBtnCardRequest below is typed TextView instead.
   */
  @NonNull
  public final Button previewStatementButton;

  @NonNull
  public final Button refuseButton;

  /**
   * A ProgressBar like progressContainer; the two are separate views found under separate ids.
   */
  @NonNull
  public final ProgressBar linearProgressIndicator;

  /**
   * This field, notificationView and wizardStep are typed plain View. bind accepts any view class
   * under their ids, and callers must cast to use anything beyond View.
   */
  @NonNull
  public final View notificationReissueCompanyMemberView;

  @NonNull
  public final View notificationView;

  /**
   * Typed TextView. Since Button extends TextView, a Button under this id also passes.
   */
  @NonNull
  public final TextView continueBtnCardRequest;

  @NonNull
  public final View wizardStep;

  @NonNull
  public final WizardPickerView wizardPicker;

  /**
   * Private: bind is the only caller and invokes it only after every lookup returned a view. This
   * is what lets every field be final and non-null.
   */
  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull Button nextStepButton, @NonNull FrameLayout employeesContainer, @NonNull LinearLayout codeWordLayout, @NonNull LinearLayout addressLayout, @NonNull TextView receiverTextView, @NonNull LayoutCreateCardBinding layoutCreateCard, @NonNull TextView cardHolderNameReissue, @NonNull LinearLayout fioLayout, @NonNull CheckBox acceptConditionsCheckBox, @NonNull TextView userFirstName, @NonNull TextView userHouse, @NonNull TextView userPhone, @NonNull TextView userIndex, @NonNull TextView userFlat, @NonNull EditText userStreet, @NonNull TextView userCity, @NonNull TextView userMiddleName, @NonNull TextView userLastName, @NonNull TextView descriptionReissue, @NonNull LinearLayout additionalInformationCardLayout, @NonNull TextView termsServiceTextView, @NonNull TextView deliveryAddressTextView, @NonNull TextView cardHolderName, @NonNull TextView userDescription, @NonNull ImageView userCard, @NonNull TextView userFioShort, @NonNull TextView userStreetShort, @NonNull TextView userCityShort, @NonNull TextView userSum, @NonNull TextView userKeyWord, @NonNull ProgressBar progressContainer, @NonNull LinearLayout cashbackServiceReleaseCardLayout, @NonNull WizardContainer wizardContainer, @NonNull Toolbar toolbar, @NonNull Button writeChatButton, @NonNull EditText editFirstName, @NonNull EditText editLastName, @NonNull EditText editMiddleName, @NonNull EditText editIndex, @NonNull EditText editCity, @NonNull EditText editStreet, @NonNull EditText editHouse, @NonNull EditText editFlat, @NonNull EditText editPhone, @NonNull EditText editKeyWord, @NonNull Button previewStatementButton, @NonNull Button refuseButton, @NonNull ProgressBar linearProgressIndicator, @NonNull View notificationReissueCompanyMemberView, @NonNull View notificationView, @NonNull TextView continueBtnCardRequest, @NonNull View wizardStep, @NonNull WizardPickerView wizardPicker) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.employeesContainer = employeesContainer;
    this.codeWordLayout = codeWordLayout;
    this.addressLayout = addressLayout;
    this.receiverTextView = receiverTextView;
    this.layoutCreateCard = layoutCreateCard;
    this.cardHolderNameReissue = cardHolderNameReissue;
    this.fioLayout = fioLayout;
    this.acceptConditionsCheckBox = acceptConditionsCheckBox;
    this.userFirstName = userFirstName;
    this.userHouse = userHouse;
    this.userPhone = userPhone;
    this.userIndex = userIndex;
    this.userFlat = userFlat;
    this.userStreet = userStreet;
    this.userCity = userCity;
    this.userMiddleName = userMiddleName;
    this.userLastName = userLastName;
    this.descriptionReissue = descriptionReissue;
    this.additionalInformationCardLayout = additionalInformationCardLayout;
    this.termsServiceTextView = termsServiceTextView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.cardHolderName = cardHolderName;
    this.userDescription = userDescription;
    this.userCard = userCard;
    this.userFioShort = userFioShort;
    this.userStreetShort = userStreetShort;
    this.userCityShort = userCityShort;
    this.userSum = userSum;
    this.userKeyWord = userKeyWord;
    this.progressContainer = progressContainer;
    this.cashbackServiceReleaseCardLayout = cashbackServiceReleaseCardLayout;
    this.wizardContainer = wizardContainer;
    this.toolbar = toolbar;
    this.writeChatButton = writeChatButton;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMiddleName = editMiddleName;
    this.editIndex = editIndex;
    this.editCity = editCity;
    this.editStreet = editStreet;
    this.editHouse = editHouse;
    this.editFlat = editFlat;
    this.editPhone = editPhone;
    this.editKeyWord = editKeyWord;
    this.previewStatementButton = previewStatementButton;
    this.refuseButton = refuseButton;
    this.linearProgressIndicator = linearProgressIndicator;
    this.notificationReissueCompanyMemberView = notificationReissueCompanyMemberView;
    this.notificationView = notificationView;
    this.continueBtnCardRequest = continueBtnCardRequest;
    this.wizardStep = wizardStep;
    this.wizardPicker = wizardPicker;
  }

  /**
   * Returns the root that bind cast to LinearLayout, narrowing ViewBinding.getRoot, which is
   * declared to return View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, and the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. The addView below
    // does that on request, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.form_screen_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after a requested addView. If bind throws, the root is already a child of parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the code after the labeled block reads it to name
    // the missing view.
    int id;
    missingId: {
      id = R.id.nextStepButton;
      // Each lookup searches rootView's children and casts the result to the declared local type.
      // A view of the wrong class under an id therefore throws ClassCastException on that line
      // instead of taking the break.
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.employeesContainer;
      FrameLayout employeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeesContainer == null) {
        break missingId;
      }

      id = R.id.codeWordLayout;
      LinearLayout codeWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeWordLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.receiverTextView;
      TextView receiverTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverTextView == null) {
        break missingId;
      }

      id = R.id.layoutCreateCard;
      // Found as a plain View because only the nested bind needs its type.
      View layoutCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateCard == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates out of
      // this bind at once, so later ids such as cardHolderNameReissue are never checked.
      LayoutCreateCardBinding binding_layoutCreateCard = LayoutCreateCardBinding.bind(layoutCreateCard);

      id = R.id.cardHolderNameReissue;
      TextView cardHolderNameReissue = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameReissue == null) {
        break missingId;
      }

      id = R.id.fioLayout;
      LinearLayout fioLayout = ViewBindings.findChildViewById(rootView, id);
      if (fioLayout == null) {
        break missingId;
      }

      id = R.id.acceptConditionsCheckBox;
      CheckBox acceptConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.userFirstName;
      TextView userFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userFirstName == null) {
        break missingId;
      }

      id = R.id.userHouse;
      TextView userHouse = ViewBindings.findChildViewById(rootView, id);
      if (userHouse == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.userIndex;
      TextView userIndex = ViewBindings.findChildViewById(rootView, id);
      if (userIndex == null) {
        break missingId;
      }

      id = R.id.userFlat;
      TextView userFlat = ViewBindings.findChildViewById(rootView, id);
      if (userFlat == null) {
        break missingId;
      }

      id = R.id.userStreet;
      // Assigned to EditText to match the field type, so a plain TextView under userStreet fails
      // here.
      EditText userStreet = ViewBindings.findChildViewById(rootView, id);
      if (userStreet == null) {
        break missingId;
      }

      id = R.id.userCity;
      TextView userCity = ViewBindings.findChildViewById(rootView, id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.userMiddleName;
      TextView userMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (userMiddleName == null) {
        break missingId;
      }

      id = R.id.userLastName;
      TextView userLastName = ViewBindings.findChildViewById(rootView, id);
      if (userLastName == null) {
        break missingId;
      }

      id = R.id.descriptionReissue;
      TextView descriptionReissue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReissue == null) {
        break missingId;
      }

      id = R.id.additionalInformationCardLayout;
      LinearLayout additionalInformationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationCardLayout == null) {
        break missingId;
      }

      id = R.id.termsServiceTextView;
      TextView termsServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceTextView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTextView;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.cardHolderName;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.userDescription;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.userCard;
      ImageView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userFioShort;
      TextView userFioShort = ViewBindings.findChildViewById(rootView, id);
      if (userFioShort == null) {
        break missingId;
      }

      id = R.id.userStreetShort;
      TextView userStreetShort = ViewBindings.findChildViewById(rootView, id);
      if (userStreetShort == null) {
        break missingId;
      }

      id = R.id.userCityShort;
      TextView userCityShort = ViewBindings.findChildViewById(rootView, id);
      if (userCityShort == null) {
        break missingId;
      }

      id = R.id.userSum;
      TextView userSum = ViewBindings.findChildViewById(rootView, id);
      if (userSum == null) {
        break missingId;
      }

      id = R.id.userKeyWord;
      TextView userKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (userKeyWord == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.cashbackServiceReleaseCardLayout;
      LinearLayout cashbackServiceReleaseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackServiceReleaseCardLayout == null) {
        break missingId;
      }

      id = R.id.wizardContainer;
      // Project view classes are checked by the same cast as the platform ones, so a different
      // view class under wizardContainer fails on this line.
      WizardContainer wizardContainer = ViewBindings.findChildViewById(rootView, id);
      if (wizardContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.writeChatButton;
      Button writeChatButton = ViewBindings.findChildViewById(rootView, id);
      if (writeChatButton == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      // The edit* lookups run one after another, so a layout missing several of them reports
      // editFirstName first.
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editMiddleName;
      EditText editMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (editMiddleName == null) {
        break missingId;
      }

      id = R.id.editIndex;
      EditText editIndex = ViewBindings.findChildViewById(rootView, id);
      if (editIndex == null) {
        break missingId;
      }

      id = R.id.editCity;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editStreet;
      EditText editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.editHouse;
      EditText editHouse = ViewBindings.findChildViewById(rootView, id);
      if (editHouse == null) {
        break missingId;
      }

      id = R.id.editFlat;
      EditText editFlat = ViewBindings.findChildViewById(rootView, id);
      if (editFlat == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editKeyWord;
      EditText editKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (editKeyWord == null) {
        break missingId;
      }

      id = R.id.previewStatementButton;
      Button previewStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (previewStatementButton == null) {
        break missingId;
      }

      id = R.id.refuseButton;
      Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      ProgressBar linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.notificationReissueCompanyMemberView;
      // The only cast here is to View, so this lookup can fail only by not finding the id.
      View notificationReissueCompanyMemberView = ViewBindings.findChildViewById(rootView, id);
      if (notificationReissueCompanyMemberView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.continueBtnCardRequest;
      TextView continueBtnCardRequest = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnCardRequest == null) {
        break missingId;
      }

      id = R.id.wizardStep;
      View wizardStep = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep == null) {
        break missingId;
      }

      id = R.id.wizardPicker;
      // This is the last lookup. With every earlier view present and only wizardPicker absent, the
      // message names wizardPicker.
      WizardPickerView wizardPicker = ViewBindings.findChildViewById(rootView, id);
      if (wizardPicker == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast of rootView is the last
      // check and throws ClassCastException for any other root class.
      return new FormScreenBinding((LinearLayout) rootView, nextStepButton, employeesContainer, codeWordLayout, addressLayout, receiverTextView, binding_layoutCreateCard, cardHolderNameReissue, fioLayout, acceptConditionsCheckBox, userFirstName, userHouse, userPhone, userIndex, userFlat, userStreet, userCity, userMiddleName, userLastName, descriptionReissue, additionalInformationCardLayout, termsServiceTextView, deliveryAddressTextView, cardHolderName, userDescription, userCard, userFioShort, userStreetShort, userCityShort, userSum, userKeyWord, progressContainer, cashbackServiceReleaseCardLayout, wizardContainer, toolbar, writeChatButton, editFirstName, editLastName, editMiddleName, editIndex, editCity, editStreet, editHouse, editFlat, editPhone, editKeyWord, previewStatementButton, refuseButton, linearProgressIndicator, notificationReissueCompanyMemberView, notificationView, continueBtnCardRequest, wizardStep, wizardPicker);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/editPhone when editPhone was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
