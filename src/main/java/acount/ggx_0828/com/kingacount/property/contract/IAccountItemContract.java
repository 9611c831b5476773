/*
 * Declares the view and presenter pair for one account's bill screen. The view adds nothing to
 * IBaseView. The presenter looks up a day's bills and the account's name by account id.
 */
package acount.ggx_0828.com.kingacount.property.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import java.util.Date;
import java.util.List;

/**
 * 账户item 协议
 */

public interface IAccountItemContract {
    interface IAccountItemView extends IBaseView{

    }

    interface IAccountItemPresenter extends IBasePresenter{
        /**
         * AccountItemPresenter answers this with the account's bills whose creation time falls in
         * the calendar day of date.
         */
        List<Bill> getDayProperty(int id,Date date);
        String getName(int id);
    }
}
