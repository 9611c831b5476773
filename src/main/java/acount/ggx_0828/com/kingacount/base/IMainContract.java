/*
 * Main screen contract: the presenter creates a user's default accounts and account book, and the
 * view adds nothing to IBaseView.
 */
package acount.ggx_0828.com.kingacount.base;

public interface IMainContract {
    interface IMainPresenter extends IBasePresenter {
        void addInitAcounts(String userName, String[] names);

        void addAccountBook(String userName, String name, boolean used);
    }

    interface IMainView extends IBaseView {

    }
}
