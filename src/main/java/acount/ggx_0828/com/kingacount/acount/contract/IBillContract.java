/*
 * Contract for the bill entry screen. The presenter loads account books, accounts and objects by
 * user name and hands each list to the view's setters. The view in turn exposes the chosen account
 * book, the date and the lists it currently holds, so the presenter can read them back.
 */
package acount.ggx_0828.com.kingacount.acount.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Object;

import java.util.Date;
import java.util.List;

public interface IBillContract {

    interface IBillView extends IBaseView {
        void setAccountBookList(List<AccountBook> accountBookList);

        AccountBook getAccountBook();

        Date getDate();

        void setAccountsList(List<Accounts> accountsList);

        void setObjectList(List<Object> objectList);

        List<Accounts> getAccountsList();

        List<Object> getObjectList();

    }

    interface IBillPrensenter extends IBasePresenter {
        void getAccountBookList(String userName);

        void getAccountsList(String userName);

        void getObjectList(String userName);
    }
}
