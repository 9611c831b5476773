/*
 * Passes both main-screen writes straight to a MainModel it creates in the constructor. onDestroy
 * sets the model to null, so neither write may be called after it.
 */
package acount.ggx_0828.com.kingacount.base;

public class MainPresenter extends BasePresenter<IMainContract.IMainView> implements IMainContract.IMainPresenter {
    private MainModel model;

    public MainPresenter(IMainContract.IMainView view) {
        super(view);
        model = new MainModel();
    }

    @Override
    public void addInitAcounts(String userName, String[] names) {
        model.addInitAcounts(userName, names);
    }

    @Override
    public void addAccountBook(String userName, String name, boolean used) {
        model.addAccountBook(userName, name, used);
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
