/*
 * Pairs the view and presenter that manage a user's Object records. The presenter lists them by
 * user id, adds one by nickname and deletes one by object id and user id. The view is told to
 * refresh a single Object or is handed an Object list after a delete.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.Object;

import java.util.List;

public interface IObjectManagerContract {

    interface IObjectManagerView extends IBaseView {
        /**
         * 更新数据，通知适配器刷新
         *
         * @param object 待更新的数据
         */
        void refresh(Object object);

        /**
         * 删除数据，通知适配器更新
         *
         * @param result 交易对象列表
         */
        void deleteSuccessCallBack(List<Object> result);
    }

    interface IObjectManagerPresenter extends IBasePresenter {

        List<Object> getObjectList(int userID);

        /**
         * 添加交易对象
         *
         * @param userId   用户id
         * @param nickName 交易对象昵称
         */
        void addObject(int userId, String nickName);

        void delete(int objectId, int userId);
    }
}
