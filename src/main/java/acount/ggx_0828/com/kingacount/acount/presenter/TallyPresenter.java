/*
 * Drives the tally screen. It reads a day's bills, the account book list, the all-book totals and
 * the book in use from TallyModel and hands them to the view. It also forwards adding, removing
 * and switching account books. Adding and switching report through ICallBack: RESULT_OK updates
 * the view and any other code shows the message as a toast. Removal updates the view right after
 * the model call, with no result to check. The model lives from the constructor until onDestroy.
 */
package acount.ggx_0828.com.kingacount.acount.presenter;

import acount.ggx_0828.com.kingacount.acount.contract.ITallyContract;
import acount.ggx_0828.com.kingacount.acount.model.TallyModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.utils.Constants;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TallyPresenter extends BasePresenter<ITallyContract.ITallyView> implements ITallyContract.ITallyPresenter {

    private TallyModel model;

    public TallyPresenter(ITallyContract.ITallyView mView) {
        super(mView);
        model = new TallyModel();
    }

    @Override
    public void getPropertyByOneDay(int userId, int accountBookId, String date) {
        // The day's list comes from getPayBillList and goes to the view as today's property.
        List<Bill> data = model.getPayBillList(userId, accountBookId, date);
        mView.setTodayProperty(data);

    }

    @Override
    public void addAccountBook(int userId, String name) {
        model.addAccountBook(userId, name, new ICallBack<AccountBook>() {
            @Override
            public void onResult(int code, String msg, AccountBook data) {
                if(code == Constants.RESULT_OK){
                    mView.addAccountBook(data);
                }else{
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void remoteAccountBook(int id) {
        // The view drops the book with this id right away; nothing here confirms that the model
        // removed it.
        model.removeAccountBook(id);
        mView.removeAccountBook(id);
    }

    @Override
    public void getTotalAllAccountBookProperty(int userId) {
        // The array is passed on as is; TallyModel decides its length and what each index holds.
        float[] totals = model.getTotalAllAccountBookProperty(userId);
        mView.setTotalAllAccountBookProperty(totals);
    }

    @Override
    public void getAccountBookList(int userId) {
        RealmResults<AccountBook> datas = model.getAccountBookList(userId);
        // The copy fixes the view's list to the rows present at this call.
        ArrayList<AccountBook> list = new ArrayList<>(datas);
        mView.setAccountBookList(list);
    }

    @Override
    public void useAccountBook(int userId, final int oldAccountBookID, final int newAccountBookID) {
        model.setUsedAccountBook(userId, oldAccountBookID, newAccountBookID, new ICallBack<AccountBook>() {
            @Override
            public void onResult(int code, String msg, AccountBook data) {
                if(code == Constants.RESULT_OK){
                    mView.updateUsedAccountBook(oldAccountBookID, newAccountBookID);
                }else{
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getCurrentUsedAccountBook(int userId) {
        AccountBook book = model.getOldUsedAccountBook(userId);
        // When the model finds no book in use, the view is left as it was and no toast is shown.
        if(book != null){
            mView.setUsedAccountBook(book);
        }
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
