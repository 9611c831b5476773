/*
 * Contract for the tally screen, keyed by user id. The presenter lists, adds, removes and switches
 * account books, and the view mirrors each change through a matching method. It also carries daily
 * bills and the all-book totals.
 */
package acount.ggx_0828.com.kingacount.acount.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import java.util.List;

public interface ITallyContract {
    interface ITallyView extends IBaseView {

        void setAccountBookList(List<AccountBook> accountBookList);

        void setUsedAccountBook(AccountBook accountBook);

        void addAccountBook(AccountBook accountBook);

        void removeAccountBook(int accountBookId);

        void updateUsedAccountBook(int oldId, int id);

        void setTodayProperty(List<Bill> billList);

        /**
         * TallyModel.getTotalAllAccountBookProperty builds its totals array with pay at index 0
         * and income at index 1.
         */
        void setTotalAllAccountBookProperty(float[] arr);
    }

    interface ITallyPresenter extends IBasePresenter {

        void getAccountBookList(int userId);

        void getCurrentUsedAccountBook(int userId);

        void addAccountBook(int userId, String addAccountBookName);

        void useAccountBook(int userId,int oldAccountBookId,int newAccountBookId);

        void remoteAccountBook(int id);

        void getTotalAllAccountBookProperty(int userId);

        /**
         * TallyModel matches this string against an unpadded year-month-day built from each bill's
         * creation time.
         */
        void getPropertyByOneDay(int userId,int accountBookId,String date);
    }
}
