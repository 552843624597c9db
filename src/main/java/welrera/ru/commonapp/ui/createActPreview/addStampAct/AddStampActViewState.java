/*
 * Records and forwards calls for the stamp and signature screen through Moxy's view state. Each
 * method builds a ViewCommand holding its arguments and passes it to beforeApply, so it is kept
 * under AddToEndStrategy. The method returns early if no view is attached; otherwise it calls the
 * same method on every attached view and then calls afterApply. Kept commands are later replayed
 * through apply, so a view that attaches after the call still gets the signature and seal
 * previews, the action flags and the loading call.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct;

import java.io.File;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class AddStampActViewState extends MvpViewState<AddStampActView>
  implements AddStampActView {

  public class SetImageCroppedSignatureUrlCommand extends ViewCommand<AddStampActView> {
    /**
     * Holds the same File object the caller passed, and replay hands that object to
     * showSignaturePreview again.
     */
    public final File signatureFile;
    SetImageCroppedSignatureUrlCommand(File signature) {
      super("setImageCroppedSignatureUrl", AddToEndStrategy.class);
      this.signatureFile = signature;
    }

    @Override
    public void apply(AddStampActView mvpView) {
      mvpView.showSignaturePreview(signatureFile);
    }
  }

  @Override
  public void showSignaturePreview(File signature) {
    SetImageCroppedSignatureUrlCommand command = new SetImageCroppedSignatureUrlCommand(signature);
    // Recording happens before the attached-view check, so a preview sent while no view is
    // attached is still kept for replay.
    this.viewCommands.beforeApply(command);

    if(this.hasNotView()) {
      return;
    }

    Iterator<AddStampActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AddStampActView mvpView = iterator.next();
      mvpView.showSignaturePreview(signature);
    }

    this.viewCommands.afterApply(command);
  }

  public class SetImageCroppedSealUrlCommand extends ViewCommand<AddStampActView> {
    public final File sealFile;
    SetImageCroppedSealUrlCommand(File seal) {
      super("setImageCroppedSealUrl", AddToEndStrategy.class);
      this.sealFile = seal;
    }

    @Override
    public void apply(AddStampActView mvpView) {
      mvpView.showSealPreview(sealFile);
    }
  }

  @Override
  public void showSealPreview(File seal) {
    SetImageCroppedSealUrlCommand command = new SetImageCroppedSealUrlCommand(seal);
    this.viewCommands.beforeApply(command);

    if(this.hasNotView()) {
      return;
    }

    Iterator<AddStampActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AddStampActView mvpView = iterator.next();
      mvpView.showSealPreview(seal);
    }

    this.viewCommands.afterApply(command);
  }

  public class InitializeVisibilityPerformanceCommand extends ViewCommand<AddStampActView> {
    public final boolean  visibilityFlag;
    public final boolean  performanceFlag;
    /**
     * Both flags are stored in argument order. Since AddToEndStrategy keeps every recorded
     * command, a reattached view receives each recorded pair in sequence, ending with the latest.
     */
    InitializeVisibilityPerformanceCommand(boolean visibilityFlag, boolean performanceFlag) {
      super("initializeVisibilityPerformance", AddToEndStrategy.class );
      this.visibilityFlag = visibilityFlag;
      this.performanceFlag = performanceFlag;
    }

    @Override
    public void apply(AddStampActView mvpView) {
      mvpView.setActionsEnabled(visibilityFlag, performanceFlag);
    }
  }

  @Override
  public void setActionsEnabled(boolean visibilityFlag, boolean performanceFlag) {
    InitializeVisibilityPerformanceCommand command = new InitializeVisibilityPerformanceCommand(visibilityFlag, performanceFlag);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator<AddStampActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AddStampActView mvpView = iterator.next();
      mvpView.setActionsEnabled(visibilityFlag, performanceFlag);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * The command is recorded under the tag openCreateActPreview, yet its apply calls hideLoading on
   * the view; the view method that runs on replay is decided by apply alone.
   */
  public class OpenCreateActPreviewCommand extends ViewCommand<AddStampActView> {
    OpenCreateActPreviewCommand() {
      super("openCreateActPreview", AddToEndStrategy.class);
    }

    @Override
    public void apply(AddStampActView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void hideLoading() {
    OpenCreateActPreviewCommand command = new OpenCreateActPreviewCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator<AddStampActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      AddStampActView mvpView = iterator.next();
      mvpView.hideLoading();
    }

    this.viewCommands.afterApply(command);
  }
}
