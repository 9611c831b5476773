/*
 * Pairs the view and presenter for one target's details. The presenter loads details by target id
 * and adds money, given as text, for a user and a target. The view takes a name, money text and a
 * SaveMoney list through setData, and a new SaveMoney after an add.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;

import java.util.List;

public interface ITargetDetailsContract {
    interface ITargetDetailsView extends IBaseView {

        void setData(String name, String money, List<SaveMoney> saveMoneys);

        void addMoneySuccessCallBack(SaveMoney saveMoney);
    }

    interface ITargetDetailsPrensenter extends IBasePresenter {
        void getTargetDetails(int targetID);

        void addMoney(int userId, int targetId, String money);
    }

}
