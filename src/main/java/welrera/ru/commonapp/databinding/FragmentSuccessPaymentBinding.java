/*
 * Exposes thirteen child views of a layout rooted at a LinearLayout as public final fields: image
 * views, buttons, text views, two nested LinearLayouts and two progress bars. Both inflate
 * overloads end in bind, and bind can also take a view tree built elsewhere. It looks up each
 * child by ID in a fixed order and calls the private constructor only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find. All fields are final, so a binding
 * keeps the same view objects for its whole life.
 */
package welrera.ru.commonapp.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_success_payment layout. bind throws rather than build a partial binding.
 */
public final class FragmentSuccessPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final Button buttonFavorite;

  /**
   * Declared and looked up as a Button, so the view with this ID must be a Button or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button buttonsLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView messageText;

  /**
   * favouriteProgressBar and shareProgressBar are looked up under separate IDs, so they are two
   * distinct views.
   */
  @NonNull
  public final ProgressBar favouriteProgressBar;

  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Private, so every instance comes from bind with all thirteen views found. Arguments are taken
   * in the same order that bind looks the views up.
   */
  private FragmentSuccessPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView footerIcon, @NonNull Button buttonFavorite, @NonNull Button buttonsLayout, @NonNull Button actionButton, @NonNull LinearLayout footerLayout, @NonNull TextView titleText, @NonNull TextView footerText, @NonNull LinearLayout contentLayout, @NonNull ImageView favoriteIcon, @NonNull TextView messageText, @NonNull ProgressBar favouriteProgressBar, @NonNull ProgressBar shareProgressBar, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
    this.buttonFavorite = buttonFavorite;
    this.buttonsLayout = buttonsLayout;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.favoriteIcon = favoriteIcon;
    this.messageText = messageText;
    this.favouriteProgressBar = favouriteProgressBar;
    this.shareProgressBar = shareProgressBar;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given to the inflater only for its layout params. Attachment happens in the next
    // step, which dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_success_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the ID just searched.
    // Example: if footerIcon through actionButton are found but footerLayout is not, id is
    // R.id.footerLayout at the break and the eight later lookups never run.
    missingId: {
      id = R.id.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.buttonFavorite;
      Button buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      Button buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.favouriteProgressBar;
      ProgressBar favouriteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProgressBar == null) {
        break missingId;
      }

      id = R.id.shareProgressBar;
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must be a LinearLayout; any
      // other root type fails the cast here.
      return new FragmentSuccessPaymentBinding((LinearLayout) rootView, footerIcon, buttonFavorite, buttonsLayout, actionButton, footerLayout, titleText, footerText, contentLayout, favoriteIcon, messageText, favouriteProgressBar, shareProgressBar, shareIcon);
    }
    // Turns the int ID into its full resource name, so the exception message names the missing
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
