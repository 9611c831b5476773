/*
 * Pairs the view and presenter for a user's target list. The presenter returns TargetBean items by
 * user id and deletes one by target id and user id. The view receives a TargetBean list after a
 * delete.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.my.bean.TargetBean;

import java.util.List;

public interface ITargetListContract {
    interface ITargetListView extends IBaseView {
        void deleteSuccessCallBack(List<TargetBean> result);
    }

    interface ITargetListPrensenter extends IBasePresenter {

        List<TargetBean> getTargetList(int userID);

        void delete(int targetId, int userId);

    }
}
