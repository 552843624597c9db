/*
 * Holds typed references to twenty-six views under a RelativeLayout root: three buttons, four
 * rows, a SmsAndPinFields input, an image, thirteen text views, three footer rows and innerLayout.
 * Callers either call inflate, which inflates LayoutIds.smsConfirmation and may attach it, or pass
 * an already inflated root to bind. Both paths end in bind, the only place that creates instances.
 * bind checks twenty-five ids in a fixed order and throws on the first one missing, so a returned
 * binding has every field set. innerLayout is not looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.customView.SmsAndPinFields;

public final class SmsConfirmationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind passes the same view here and as innerLayout, so the two
   * are one object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  /**
   * Not found by id: bind assigns the cast root view here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * The generic lookup's return type is inferred from this field's type, so a view of another
   * class under that id fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final SmsAndPinFields smsAndPinFields;

  @NonNull
  public final TextView titleText;

  /**
   * Written with its full package name because ImageView is not among the imports.
   */
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerRowOne;

  @NonNull
  public final LinearLayout footerRowTwo;

  @NonNull
  public final LinearLayout footerRowThree;

  /**
   * Called only from bind after all twenty-five lookups succeed, so each argument is non-null; it
   * stores them with no other work.
   */
  private SmsConfirmationBinding(@NonNull final RelativeLayout root,
      @NonNull final Button firstButton, @NonNull final Button secondButton,
      @NonNull final Button thirdButton, @NonNull final LinearLayout firstRow,
      @NonNull final LinearLayout secondRow, @NonNull final LinearLayout thirdRow,
      @NonNull final LinearLayout fourthRow, @NonNull final RelativeLayout innerLayout,
      @NonNull final SmsAndPinFields smsAndPinFields, @NonNull final TextView titleText,
      @NonNull final android.widget.ImageView iconImage, @NonNull final TextView headerText,
      @NonNull final TextView subtitleText, @NonNull final TextView hintText,
      @NonNull final TextView errorText, @NonNull final TextView timerText,
      @NonNull final TextView detailText, @NonNull final TextView caption,
      @NonNull final TextView footnote, @NonNull final TextView amountText,
      @NonNull final TextView balanceText, @NonNull final TextView dateText,
      @NonNull final TextView statusText, @NonNull final LinearLayout footerRowOne,
      @NonNull final LinearLayout footerRowTwo, @NonNull final LinearLayout footerRowThree) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.innerLayout = innerLayout;
    this.smsAndPinFields = smsAndPinFields;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.timerText = timerText;
    this.detailText = detailText;
    this.caption = caption;
    this.footnote = footnote;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerRowOne = footerRowOne;
    this.footerRowTwo = footerRowTwo;
    this.footerRowThree = footerRowThree;
  }

  /**
   * Returns the root with its RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Convenience entry that inflates the layout and hands its root to bind; parent may be null only
   * when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static SmsConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent lets the inflater build layout params for it, and attachToRoot false makes inflate
    // return the new layout root rather than parent; attaching is then done by hand.
    final View root = inflater.inflate(LayoutIds.smsConfirmation, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in parent when bind searches its children or
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are nested so each runs only if the previous one succeeded;
   * ViewBindings.findChildViewById searches the descendants of rootView and returns null when none
   * has the id, and the first null drops straight to the throw at the bottom, leaving later ids
   * unsearched.
   */
  @NonNull
  public static SmsConfirmationBinding bind(@NonNull final View rootView) {
    // id always holds the id being searched, so at the throw it names the first missing view; if
    // the three buttons and the first two rows are found but thirdRow is not, the message uses
    // ViewIds.thirdRow.
    int id = ViewIds.firstButton;
    final Button firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton != null) {
      id = ViewIds.secondButton;
      final Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton != null) {
        id = ViewIds.thirdButton;
        final Button thirdButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdButton != null) {
          id = ViewIds.firstRow;
          final LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
          if (firstRow != null) {
            id = ViewIds.secondRow;
            final LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow != null) {
              id = ViewIds.thirdRow;
              final LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
              if (thirdRow != null) {
                id = ViewIds.fourthRow;
                final LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
                if (fourthRow != null) {
                  // The root is cast here, after the four rows, so a root that is not a
                  // RelativeLayout throws ClassCastException before smsAndPinFields or any text
                  // view is searched.
                  final RelativeLayout innerLayout = (RelativeLayout) rootView;

                  id = ViewIds.smsAndPinFields;
                  final SmsAndPinFields smsAndPinFields = ViewBindings.findChildViewById(rootView, id);
                  if (smsAndPinFields != null) {
                    // Several ids here and below carry an sms prefix that the field names drop,
                    // such as ViewIds.smsTitleText for titleText, so searching the layout by field
                    // name may miss them.
                    id = ViewIds.smsTitleText;
                    final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                      id = ViewIds.smsIconImage;
                      final android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                      if (iconImage != null) {
                        id = ViewIds.smsHeaderText;
                        final TextView headerText = ViewBindings.findChildViewById(rootView, id);
                        if (headerText != null) {
                          id = ViewIds.smsSubtitleText;
                          final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                          if (subtitleText != null) {
                            id = ViewIds.hintText;
                            final TextView hintText = ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                              id = ViewIds.errorText;
                              final TextView errorText = ViewBindings.findChildViewById(rootView, id);
                              if (errorText != null) {
                                id = ViewIds.timerText;
                                final TextView timerText = ViewBindings.findChildViewById(rootView, id);
                                if (timerText != null) {
                                  id = ViewIds.detailText;
                                  final TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                  if (detailText != null) {
                                    id = ViewIds.caption;
                                    final TextView caption = ViewBindings.findChildViewById(rootView, id);
                                    if (caption != null) {
                                      id = ViewIds.footnote;
                                      final TextView footnote = ViewBindings.findChildViewById(rootView, id);
                                      if (footnote != null) {
                                        id = ViewIds.amountText;
                                        final TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                        if (amountText != null) {
                                          id = ViewIds.balanceText;
                                          final TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                                          if (balanceText != null) {
                                            // dateText and statusText likewise come from
                                            // ViewIds.smsDateText and ViewIds.smsStatusText.
                                            id = ViewIds.smsDateText;
                                            final TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                            if (dateText != null) {
                                              id = ViewIds.smsStatusText;
                                              final TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                              if (statusText != null) {
                                                id = ViewIds.footerRowOne;
                                                final LinearLayout footerRowOne = ViewBindings.findChildViewById(rootView, id);
                                                if (footerRowOne != null) {
                                                  id = ViewIds.footerRowTwo;
                                                  final LinearLayout footerRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                  if (footerRowTwo != null) {
                                                    id = ViewIds.footerRowThree;
                                                    final LinearLayout footerRowThree = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerRowThree != null) {
                                                      // Reached only when all twenty-five lookups returned
                                                      // non-null; rootView is passed twice, once as the
                                                      // root and once as innerLayout.
                                                      return new SmsConfirmationBinding((RelativeLayout) rootView, firstButton, secondButton,
                                                          thirdButton, firstRow, secondRow, thirdRow, fourthRow, innerLayout, smsAndPinFields,
                                                          titleText, iconImage, headerText, subtitleText, hintText, errorText, timerText,
                                                          detailText, caption, footnote, amountText, balanceText, dateText, statusText, footerRowOne,
                                                          footerRowTwo, footerRowThree);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; getResourceName turns id into a package:type/entry
    // string so the message names the view that was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
