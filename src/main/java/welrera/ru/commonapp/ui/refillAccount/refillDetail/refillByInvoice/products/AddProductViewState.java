/*
 * Acts as the AddProductView that the presenter talks to, recording each call as a command and
 * forwarding it to every attached view. Each method follows the same order: it builds a command,
 * hands it to viewCommands.beforeApply, returns early when no view is attached, calls the method
 * on each view, and then calls afterApply. Commands built with AddToEndStrategy stay in the queue
 * and are replayed to views that attach later. Commands built with SkipStrategy reach only the
 * views present at the moment of the call.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import java.util.List;

import welrera.ru.commonapp.dataModel.ProductItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddProductViewState extends MvpViewState<AddProductView> implements AddProductView {
    @Override
    public void hideProductList() {
        HideProductListCommand hideProductListCommand = new HideProductListCommand();
        // Recording happens before the no-view check, so an AddToEnd command issued while the
        // screen is detached is still replayed once a view attaches.
        viewCommands.beforeApply(hideProductListCommand);

        // With no view attached, afterApply is never reached, and the command's fate rests solely
        // on what beforeApply did with it.
        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.hideProductList();
        }

        // Called only after every attached view has received the call, which lets the strategy
        // adjust the queue once delivery is done.
        viewCommands.afterApply(hideProductListCommand);
    }

    @Override
    public void updateSum(String sum) {
        UpdateSumCommand updateSumCommand = new UpdateSumCommand(sum);
        viewCommands.beforeApply(updateSumCommand);

        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.updateSum(sum);
        }

        viewCommands.afterApply(updateSumCommand);
    }

    @Override
    public void showProductList() {
        ShowProductListCommand showProductListCommand = new ShowProductListCommand();
        viewCommands.beforeApply(showProductListCommand);

        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.showProductList();
        }

        viewCommands.afterApply(showProductListCommand);
    }

    @Override
    public void fillProductList(List<ProductItem> products) {
        FillProductListCommand fillProductListCommand = new FillProductListCommand(products);
        viewCommands.beforeApply(fillProductListCommand);

        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.fillProductList(products);
        }

        viewCommands.afterApply(fillProductListCommand);
    }

    @Override
    public void fillForm(String name, String quantity, String price, String unit, String sum) {
        FillFormCommand fillFormCommand = new FillFormCommand(name, quantity, price, unit, sum);
        viewCommands.beforeApply(fillFormCommand);

        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.fillForm(name, quantity, price, unit, sum);
        }

        viewCommands.afterApply(fillFormCommand);
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddProductView view : views) {
            view.showError();
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Uses the skip strategy, so hiding the list is never replayed to a view that attaches later.
     */
    public class HideProductListCommand extends ViewCommand<AddProductView> {
        HideProductListCommand() {
            super("hideProductList", SkipStrategy.class);
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.hideProductList();
        }
    }

    /**
     * The sum string is kept in the command, so a replay delivers the exact text from the original
     * call.
     */
    public class UpdateSumCommand extends ViewCommand<AddProductView> {
        public final String sum;

        UpdateSumCommand(String sum) {
            super("updateSum", AddToEndStrategy.class);
            this.sum = sum;
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.updateSum(sum);
        }
    }

    public class ShowProductListCommand extends ViewCommand<AddProductView> {
        ShowProductListCommand() {
            super("showProductList", SkipStrategy.class);
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.showProductList();
        }
    }

    /**
     * Keeps a reference to the list, not a copy, so later changes to that list are what a replay
     * shows.
     */
    public class FillProductListCommand extends ViewCommand<AddProductView> {
        public final List<ProductItem> products;

        FillProductListCommand(List<ProductItem> products) {
            super("fillProductList", AddToEndStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.fillProductList(products);
        }
    }

    /**
     * Replay restores all five fields of the form at once, in the same argument order as fillForm.
     */
    public class FillFormCommand extends ViewCommand<AddProductView> {
        public final String name;
        public final String quantity;
        public final String price;
        public final String unit;
        public final String sum;

        FillFormCommand(String name, String quantity, String price, String unit, String sum) {
            super("fillForm", AddToEndStrategy.class);
            this.name = name;
            this.quantity = quantity;
            this.price = price;
            this.unit = unit;
            this.sum = sum;
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.fillForm(name, quantity, price, unit, sum);
        }
    }

    /**
     * Uses the add-to-end strategy, so every error shown while detached is replayed, one per call,
     * when a view attaches.
     */
    public class ShowErrorCommand extends ViewCommand<AddProductView> {
        ShowErrorCommand() {
            super("showError", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.showError();
        }
    }
}
