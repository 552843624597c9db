/*
 * A Moxy view state that sits between the presenter and any attached TordaNorView. Each view
 * method wraps its arguments in a ViewCommand, hands it to the shared viewCommands queue, forwards
 * the call to every attached view, and then lets the queue finish the command. The strategy class
 * passed to each command's constructor decides whether the queue keeps, replays or drops it, and
 * so what a view attaching later receives. AddToEndStrategy commands accumulate and are all
 * replayed. OneExecutionStateStrategy commands wait until they run once, and SkipStrategy commands
 * reach only views attached at call time. A command's class name does not always match the view
 * method it drives, so its apply body shows which view method it replays.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation;

import android.net.Uri;

import app.obdator.ReplaceSameTagStrategy;

import app.files.FileEvent;
import app.files.FileReadyEvent;

import app.transaction.document.DocumentItem;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class TordaNorPresenterViewState
    extends MvpViewState<TordaNorView>
    implements TordaNorView {
  /**
   * This command replays showMessage with the url and fileName. Under OneExecutionStateStrategy it
   * is queued, delivered once and then dropped, so a view that detaches and reattaches does not
   * get it again.
   */
  public class StartDownloadFileCommand
      extends ViewCommand<TordaNorView> {
    public final String url;

    public final String fileName;

    StartDownloadFileCommand(String url, String fileName) {
      super("startDownloadFile", OneExecutionStateStrategy.class);
      this.url = url;
      this.fileName = fileName;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showMessage(url, fileName);
    }
  }

  /**
   * The order matters. beforeApply queues the command before the view check, and afterApply, which
   * lets this strategy drop it, runs only after every attached view has received the call. With
   * two views attached, each gets showMessage once before the command leaves the queue.
   */
  @Override
  public void showMessage(String url, String fileName) {
    TordaNorPresenterViewState.StartDownloadFileCommand startDownloadFileCommand = new TordaNorPresenterViewState.StartDownloadFileCommand(url, fileName);
    viewCommands.beforeApply(startDownloadFileCommand);

    // hasNotView is true when no view is attached. This return also skips afterApply, so a
    // one-execution command stays queued until the next view attaches, while a skipped command is
    // simply lost.
    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showMessage(url, fileName);
    }

    viewCommands.afterApply(startDownloadFileCommand);
  }

  /**
   * SkipStrategy stores nothing, so the file reaches only views attached right now. The command
   * replays shareFile.
   */
  public class OpenFileCommand extends ViewCommand<TordaNorView> {
    public final File file;

    OpenFileCommand(File file) {
      super("openFile", SkipStrategy.class);
      this.file = file;
    }

    @Override
    public void apply(TordaNorView view) {
      view.shareFile(file);
    }
  }

  @Override
  public void shareFile(File file) {
    TordaNorPresenterViewState.OpenFileCommand openFileCommand = new TordaNorPresenterViewState.OpenFileCommand(file);
    viewCommands.beforeApply(openFileCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.shareFile(file);
    }

    viewCommands.afterApply(openFileCommand);
  }

  /**
   * This command shares the tag "openFile" with OpenFileCommand. Because both use SkipStrategy,
   * neither is stored, so the shared tag has no effect on what is replayed.
   */
  public class OpenFileUriCommand extends ViewCommand<TordaNorView> {
    public final Uri uri;

    OpenFileUriCommand(Uri uri) {
      super("openFile", SkipStrategy.class);
      this.uri = uri;
    }

    @Override
    public void apply(TordaNorView view) {
      view.openFile(uri);
    }
  }

  @Override
  public void openFile(Uri uri) {
    TordaNorPresenterViewState.OpenFileUriCommand openFileUriCommand = new TordaNorPresenterViewState.OpenFileUriCommand(uri);
    viewCommands.beforeApply(openFileUriCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.openFile(uri);
    }

    viewCommands.afterApply(openFileUriCommand);
  }

  /**
   * This command carries a FileReadyEvent and replays openCamera when applied. As a skipped
   * command it is never replayed, so only views attached at call time get the event.
   */
  public class HideNotificationCommand extends ViewCommand<TordaNorView> {
    public final FileReadyEvent notification;

    HideNotificationCommand(FileReadyEvent notification) {
      super("hideNotification", SkipStrategy.class);
      this.notification = notification;
    }

    @Override
    public void apply(TordaNorView view) {
      view.openCamera(notification);
    }
  }

  @Override
  public void openCamera(FileReadyEvent notification) {
    TordaNorPresenterViewState.HideNotificationCommand hideNotificationCommand = new TordaNorPresenterViewState.HideNotificationCommand(notification);
    viewCommands.beforeApply(hideNotificationCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.openCamera(notification);
    }

    viewCommands.afterApply(hideNotificationCommand);
  }

  /**
   * This command replays showDocument with the FileEvent. Since it is skipped, an event raised
   * while no view is attached is never delivered later.
   */
  public class StopDownloadingCommand extends ViewCommand<TordaNorView> {
    public final FileEvent progress;

    StopDownloadingCommand(FileEvent progress) {
      super("stopDownloading", SkipStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showDocument(progress);
    }
  }

  @Override
  public void showDocument(FileEvent progress) {
    TordaNorPresenterViewState.StopDownloadingCommand stopDownloadingCommand = new TordaNorPresenterViewState.StopDownloadingCommand(progress);
    viewCommands.beforeApply(stopDownloadingCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showDocument(progress);
    }

    viewCommands.afterApply(stopDownloadingCommand);
  }

  /**
   * AddToEndStrategy appends every call and never removes one, so all calls are replayed in order
   * when a view attaches. For example, after showDocuments(a) and then showDocuments(b), a new
   * view receives a and then b, and ends up showing b.
   */
  public class ShowDocumentsListCommand extends ViewCommand<TordaNorView> {
    public final List<DocumentItem> documents;

    ShowDocumentsListCommand(List<DocumentItem> documents) {
      super("showDocumentsList", AddToEndStrategy.class);
      this.documents = documents;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showDocuments(documents);
    }
  }

  /**
   * The command stores the list reference it was given. A view attached later therefore receives
   * that same list object, in whatever state the list is in at replay time.
   */
  @Override
  public void showDocuments(List<DocumentItem> documents) {
    TordaNorPresenterViewState.ShowDocumentsListCommand showDocumentsListCommand = new TordaNorPresenterViewState.ShowDocumentsListCommand(documents);
    viewCommands.beforeApply(showDocumentsListCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showDocuments(documents);
    }

    viewCommands.afterApply(showDocumentsListCommand);
  }

  /**
   * Under OneExecutionStateStrategy, an error raised with no view attached is held and shown to
   * the first view that attaches, then removed. A later reattach does not show the error a second
   * time.
   */
  public class ShowErrorCommand extends ViewCommand<TordaNorView> {
    public final Throwable error;

    ShowErrorCommand(Throwable error) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showFailure(error);
    }
  }

  @Override
  public void showFailure(Throwable error) {
    TordaNorPresenterViewState.ShowErrorCommand showErrorCommand = new TordaNorPresenterViewState.ShowErrorCommand(error);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showFailure(error);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  /**
   * This command replays showDialog with the url and title. As a skipped command, it reaches only
   * views attached when the call is made.
   */
  public class ShowSignViewCommand extends ViewCommand<TordaNorView> {
    public final String url;

    public final String title;

    ShowSignViewCommand(String url, String title) {
      super("showSignView", SkipStrategy.class);
      this.url = url;
      this.title = title;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showDialog(url, title);
    }
  }

  @Override
  public void showDialog(String url, String title) {
    TordaNorPresenterViewState.ShowSignViewCommand showSignViewCommand = new TordaNorPresenterViewState.ShowSignViewCommand(url, title);
    viewCommands.beforeApply(showSignViewCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showDialog(url, title);
    }

    viewCommands.afterApply(showSignViewCommand);
  }

  /**
   * Both loader commands are one-execution commands with separate tags. If showLoader and then
   * hideLoader are called with no view attached, the first view to attach receives showLoader and
   * then hideLoader, in queue order, and both commands are then removed.
   */
  public class HideLoaderCommand extends ViewCommand<TordaNorView> {
    HideLoaderCommand() {
      super("hideLoader", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.hideLoader();
    }
  }

  @Override
  public void hideLoader() {
    TordaNorPresenterViewState.HideLoaderCommand hideLoaderCommand = new TordaNorPresenterViewState.HideLoaderCommand();
    viewCommands.beforeApply(hideLoaderCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.hideLoader();
    }

    viewCommands.afterApply(hideLoaderCommand);
  }

  /**
   * This command takes no arguments and replays showLoader.
   */
  public class ShowLoaderCommand extends ViewCommand<TordaNorView> {
    ShowLoaderCommand() {
      super("showLoader", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.showLoader();
    }
  }

  @Override
  public void showLoader() {
    TordaNorPresenterViewState.ShowLoaderCommand showLoaderCommand = new TordaNorPresenterViewState.ShowLoaderCommand();
    viewCommands.beforeApply(showLoaderCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showLoader();
    }

    viewCommands.afterApply(showLoaderCommand);
  }

  /**
   * This command replays setButtonsEnabled with the flag stored in wrongCode. Under
   * AddToEndStrategy every value is kept: after false and then true, a new view gets false and
   * then true, and ends enabled.
   */
  public class OnWrongCodeCommand extends ViewCommand<TordaNorView> {
    public final boolean wrongCode;

    OnWrongCodeCommand(boolean wrongCode) {
      super("onWrongCode", AddToEndStrategy.class);
      this.wrongCode = wrongCode;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setButtonsEnabled(wrongCode);
    }
  }

  @Override
  public void setButtonsEnabled(boolean wrongCode) {
    TordaNorPresenterViewState.OnWrongCodeCommand onWrongCodeCommand = new TordaNorPresenterViewState.OnWrongCodeCommand(wrongCode);
    viewCommands.beforeApply(onWrongCodeCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setButtonsEnabled(wrongCode);
    }

    viewCommands.afterApply(onWrongCodeCommand);
  }

  /**
   * This command replays setCancelable3. AddToEndStrategy keeps each call, so the queue grows by
   * one command per call, and a reattached view receives them all in order.
   */
  public class SetUploadDocumentButtonVisibilityCommand extends ViewCommand<TordaNorView> {
    public final boolean visible;

    SetUploadDocumentButtonVisibilityCommand(boolean visible) {
      super("setUploadDocumentButtonVisibility", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setCancelable3(visible);
    }
  }

  @Override
  public void setCancelable3(boolean visible) {
    TordaNorPresenterViewState.SetUploadDocumentButtonVisibilityCommand setUploadDocumentButtonVisibilityCommand = new TordaNorPresenterViewState.SetUploadDocumentButtonVisibilityCommand(visible);
    viewCommands.beforeApply(setUploadDocumentButtonVisibilityCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setCancelable3(visible);
    }

    viewCommands.afterApply(setUploadDocumentButtonVisibilityCommand);
  }

  /**
   * This command replays setNextEnabled with the enabled flag. Like the other AddToEnd flag
   * commands, it is kept, so a reattached view ends up with the most recent value.
   */
  public class SetUploadDocumentButtonAccessibilityCommand extends ViewCommand<TordaNorView> {
    public final boolean enabled;

    SetUploadDocumentButtonAccessibilityCommand(boolean enabled) {
      super("setUploadDocumentButtonAccessibility", AddToEndStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setNextEnabled(enabled);
    }
  }

  @Override
  public void setNextEnabled(boolean enabled) {
    TordaNorPresenterViewState.SetUploadDocumentButtonAccessibilityCommand setUploadDocumentButtonAccessibilityCommand = new TordaNorPresenterViewState.SetUploadDocumentButtonAccessibilityCommand(enabled);
    viewCommands.beforeApply(setUploadDocumentButtonAccessibilityCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setNextEnabled(enabled);
    }

    viewCommands.afterApply(setUploadDocumentButtonAccessibilityCommand);
  }

  /**
   * This command replays setRefreshing with the visible flag. Repeated calls all stay queued and
   * replay in the order they were made.
   */
  public class SetSignButtonVisibilityCommand extends ViewCommand<TordaNorView> {
    public final boolean visible;

    SetSignButtonVisibilityCommand(boolean visible) {
      super("setSignButtonVisibility", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setRefreshing(visible);
    }
  }

  @Override
  public void setRefreshing(boolean visible) {
    TordaNorPresenterViewState.SetSignButtonVisibilityCommand setSignButtonVisibilityCommand = new TordaNorPresenterViewState.SetSignButtonVisibilityCommand(visible);
    viewCommands.beforeApply(setSignButtonVisibilityCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setRefreshing(visible);
    }

    viewCommands.afterApply(setSignButtonVisibilityCommand);
  }

  /**
   * This command takes no arguments and replays close. It is skipped, so it is not stored, and a
   * view that attaches afterwards is not closed by it.
   */
  public class ShowSignLoaderCommand extends ViewCommand<TordaNorView> {
    ShowSignLoaderCommand() {
      super("showSignLoader", SkipStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.close();
    }
  }

  @Override
  public void close() {
    TordaNorPresenterViewState.ShowSignLoaderCommand showSignLoaderCommand = new TordaNorPresenterViewState.ShowSignLoaderCommand();
    viewCommands.beforeApply(showSignLoaderCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.close();
    }

    viewCommands.afterApply(showSignLoaderCommand);
  }

  /**
   * This command replays showToast with the id string. Since it is skipped, no view attached later
   * sees it.
   */
  public class HideSignViewCommand extends ViewCommand<TordaNorView> {
    public final String id;

    HideSignViewCommand(String id) {
      super("hideSignView", SkipStrategy.class);
      this.id = id;
    }

    @Override
    public void apply(TordaNorView view) {
      view.showToast(id);
    }
  }

  @Override
  public void showToast(String id) {
    TordaNorPresenterViewState.HideSignViewCommand hideSignViewCommand = new TordaNorPresenterViewState.HideSignViewCommand(id);
    viewCommands.beforeApply(hideSignViewCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showToast(id);
    }

    viewCommands.afterApply(hideSignViewCommand);
  }

  /**
   * This command replays setLoadingState. Under AddToEndStrategy it is kept in call order, like
   * the other flag commands.
   */
  public class SetExpiredMessageVisibilityCommand extends ViewCommand<TordaNorView> {
    public final boolean visible;

    SetExpiredMessageVisibilityCommand(boolean visible) {
      super("setExpiredMessageVisibility", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setLoadingState(visible);
    }
  }

  @Override
  public void setLoadingState(boolean visible) {
    TordaNorPresenterViewState.SetExpiredMessageVisibilityCommand setExpiredMessageVisibilityCommand = new TordaNorPresenterViewState.SetExpiredMessageVisibilityCommand(visible);
    viewCommands.beforeApply(setExpiredMessageVisibilityCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setLoadingState(visible);
    }

    viewCommands.afterApply(setExpiredMessageVisibilityCommand);
  }

  /**
   * This command takes no arguments and replays showRetry. Under SkipStrategy it reaches only
   * views attached at call time.
   */
  public class HideSignLoaderCommand extends ViewCommand<TordaNorView> {
    HideSignLoaderCommand() {
      super("hideSignLoader", SkipStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.showRetry();
    }
  }

  @Override
  public void showRetry() {
    TordaNorPresenterViewState.HideSignLoaderCommand hideSignLoaderCommand = new TordaNorPresenterViewState.HideSignLoaderCommand();
    viewCommands.beforeApply(hideSignLoaderCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showRetry();
    }

    viewCommands.afterApply(hideSignLoaderCommand);
  }

  /**
   * This command replays setSignEnabled with the flag stored in wrongCode. AddToEndStrategy keeps
   * every value, so the last call decides the state a reattached view ends with.
   */
  public class SetSignButtonAccessibilityCommand extends ViewCommand<TordaNorView> {
    public final boolean wrongCode;

    SetSignButtonAccessibilityCommand(boolean wrongCode) {
      super("setSignButtonAccessibility", AddToEndStrategy.class);
      this.wrongCode = wrongCode;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setSignEnabled(wrongCode);
    }
  }

  @Override
  public void setSignEnabled(boolean wrongCode) {
    TordaNorPresenterViewState.SetSignButtonAccessibilityCommand setSignButtonAccessibilityCommand = new TordaNorPresenterViewState.SetSignButtonAccessibilityCommand(wrongCode);
    viewCommands.beforeApply(setSignButtonAccessibilityCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setSignEnabled(wrongCode);
    }

    viewCommands.afterApply(setSignButtonAccessibilityCommand);
  }

  /**
   * ResetDescriptionCommand and SetDescriptionCommand pass the same tag "description" to
   * ReplaceSameTagStrategy from the app.obdator package. Whatever that strategy does by tag
   * therefore applies to a reset and a set alike.
   */
  public class ResetDescriptionCommand extends ViewCommand<TordaNorView> {
    ResetDescriptionCommand() {
      super("description", ReplaceSameTagStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.showDescriptionMessage();
    }
  }

  /**
   * This method takes no arguments and replays showDescriptionMessage. It follows the same
   * queue-then-forward order as every other method here.
   */
  @Override
  public void showDescriptionMessage() {
    TordaNorPresenterViewState.ResetDescriptionCommand resetDescriptionCommand = new TordaNorPresenterViewState.ResetDescriptionCommand();
    viewCommands.beforeApply(resetDescriptionCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showDescriptionMessage();
    }

    viewCommands.afterApply(resetDescriptionCommand);
  }

  public class SetDescriptionCommand extends ViewCommand<TordaNorView> {
    public final String message;

    SetDescriptionCommand(String message) {
      super("description", ReplaceSameTagStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setDescription(message);
    }
  }

  /**
   * The message travels through the "description" tag, which it shares with the reset command
   * above.
   */
  @Override
  public void setDescription(String message) {
    TordaNorPresenterViewState.SetDescriptionCommand setDescriptionCommand = new TordaNorPresenterViewState.SetDescriptionCommand(message);
    viewCommands.beforeApply(setDescriptionCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setDescription(message);
    }

    viewCommands.afterApply(setDescriptionCommand);
  }

  /**
   * The title commands use the tag "title", which is separate from "description". Whatever the
   * strategy does per tag never mixes a title command with a description command.
   */
  public class ResetTitleCommand extends ViewCommand<TordaNorView> {
    ResetTitleCommand() {
      super("title", ReplaceSameTagStrategy.class);
    }

    @Override
    public void apply(TordaNorView view) {
      view.showTitleMessage();
    }
  }

  @Override
  public void showTitleMessage() {
    TordaNorPresenterViewState.ResetTitleCommand resetTitleCommand = new TordaNorPresenterViewState.ResetTitleCommand();
    viewCommands.beforeApply(resetTitleCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.showTitleMessage();
    }

    viewCommands.afterApply(resetTitleCommand);
  }

  public class SetTitleCommand extends ViewCommand<TordaNorView> {
    public final String message;

    SetTitleCommand(String message) {
      super("title", ReplaceSameTagStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TordaNorView view) {
      view.setTitle2(message);
    }
  }

  /**
   * This method replays setTitle2 with the message, under the same "title" tag as
   * ResetTitleCommand.
   */
  @Override
  public void setTitle2(String message) {
    TordaNorPresenterViewState.SetTitleCommand setTitleCommand = new TordaNorPresenterViewState.SetTitleCommand(message);
    viewCommands.beforeApply(setTitleCommand);

    if (hasNotView()) return;

    for (TordaNorView view : views) {
      view.setTitle2(message);
    }

    viewCommands.afterApply(setTitleCommand);
  }
}
