/*
 * Binds the chat_search_box view tree and exposes its root LinearLayout and ten children: an
 * EditText, two TextViews, three Buttons, three ImageViews and a FrameLayout. Both inflate
 * overloads end in bind. bind resolves the children in declaration order and throws with the
 * resource name of the first id absent from the tree. The private constructor is reached only
 * after every lookup has succeeded, so each public field of a returned binding holds a view of its
 * declared class.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the chat_search_box layout. bind throws rather than build a partial binding.
 */
public final class ChatSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatSearchBoxQuery;

  @NonNull
  public final TextView chatSearchBoxTitle;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final TextView chatSearchBoxActionBadge;

  /**
   * Typed as ImageView, as is chatSearchBoxActionButton, while the menu, clear and back buttons
   * are Buttons; each lookup must find a view of its field's class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView chatSearchBoxSearchButton;

  @NonNull
  public final Button chatSearchBoxClearButton;

  @NonNull
  public final FrameLayout assistantAvatarContainer;

  @NonNull
  public final ImageView assistantAvatar;

  @NonNull
  public final ImageView chatSearchBoxActionButton;

  @NonNull
  public final Button chatSearchBoxBackButton;

  private ChatSearchBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText chatSearchBoxQuery, @NonNull TextView chatSearchBoxTitle, @NonNull Button menuButton, @NonNull TextView chatSearchBoxActionBadge, @NonNull ImageView chatSearchBoxSearchButton, @NonNull Button chatSearchBoxClearButton, @NonNull FrameLayout assistantAvatarContainer, @NonNull ImageView assistantAvatar, @NonNull ImageView chatSearchBoxActionButton, @NonNull Button chatSearchBoxBackButton) {
    this.rootView = rootView;
    this.chatSearchBoxQuery = chatSearchBoxQuery;
    this.chatSearchBoxTitle = chatSearchBoxTitle;
    this.menuButton = menuButton;
    this.chatSearchBoxActionBadge = chatSearchBoxActionBadge;
    this.chatSearchBoxSearchButton = chatSearchBoxSearchButton;
    this.chatSearchBoxClearButton = chatSearchBoxClearButton;
    this.assistantAvatarContainer = assistantAvatarContainer;
    this.assistantAvatar = assistantAvatar;
    this.chatSearchBoxActionButton = chatSearchBoxActionButton;
    this.chatSearchBoxBackButton = chatSearchBoxBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must add getRoot to a hierarchy to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; parent, when
    // given, only supplies LayoutParams unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.chat_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming exactly the view that was not
    // found.
    missingId: {
      id = R.id.chatSearchBoxQuery;
      // findChildViewById looks only among the descendants of rootView; an id carried by the root
      // itself does not count.
      EditText chatSearchBoxQuery = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxQuery == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxTitle;
      TextView chatSearchBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxTitle == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxActionBadge;
      TextView chatSearchBoxActionBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxActionBadge == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxSearchButton;
      ImageView chatSearchBoxSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxSearchButton == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxClearButton;
      Button chatSearchBoxClearButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxClearButton == null) {
        break missingId;
      }

      id = R.id.assistantAvatarContainer;
      FrameLayout assistantAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistantAvatarContainer == null) {
        break missingId;
      }

      id = R.id.assistantAvatar;
      ImageView assistantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (assistantAvatar == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxActionButton;
      ImageView chatSearchBoxActionButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxActionButton == null) {
        break missingId;
      }

      id = R.id.chatSearchBoxBackButton;
      Button chatSearchBoxBackButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBoxBackButton == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other class throws ClassCastException here even when
      // all ten children were found.
      return new ChatSearchBoxBinding((LinearLayout) rootView, chatSearchBoxQuery, chatSearchBoxTitle, menuButton, chatSearchBoxActionBadge, chatSearchBoxSearchButton, chatSearchBoxClearButton, assistantAvatarContainer, assistantAvatar, chatSearchBoxActionButton, chatSearchBoxBackButton);
    }
    // Example: if the tree has the first seven children but no assistantAvatar, the block is left
    // at the eighth lookup and the message names assistantAvatar; the last two ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
