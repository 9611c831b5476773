/*
 * Reads a user's account books, accounts and objects from BillModel by user name, and passes each
 * list to the matching bill-view setter within the same call. onDestroy sets the model to null, so
 * the getters have to run before it.
 */
package acount.ggx_0828.com.kingacount.acount.presenter;

import acount.ggx_0828.com.kingacount.acount.contract.IBillContract;
import acount.ggx_0828.com.kingacount.acount.model.BillModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BillPresenter extends BasePresenter<IBillContract.IBillView> implements IBillContract.IBillPrensenter {

    private BillModel model;

    public BillPresenter(IBillContract.IBillView mView) {
        super(mView);
        model = new BillModel();
    }

    @Override
    public void getAccountBookList(String userName) {
        RealmResults<AccountBook> datas = model.getAccountBookList(userName);
        // Copying into an ArrayList fixes which rows the view gets at this moment. The elements
        // are still the Realm objects the results held.
        ArrayList<AccountBook> list = new ArrayList<>(datas);
        mView.setAccountBookList(list);
    }

    @Override
    public void getAccountsList(String userName) {
        List<Accounts> accountsList = model.getAccountsList(userName);
        mView.setAccountsList(accountsList);
    }

    @Override
    public void getObjectList(String userName) {
        // Object is the app's Realm class, written with its full name so it does not clash with
        // java.lang.Object.
        List<acount.ggx_0828.com.kingacount.base.reaml.Object> objects = model.getObjectList(userName);
        mView.setObjectList(objects);
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
