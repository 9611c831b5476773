/*
 * Manages a user's list of Object records (the imported realm type, not java.lang.Object) through
 * ObjectManagerModel. Adding checks the nickname and then reports the new record or an error
 * message; deleting removes one record and sends the view a freshly loaded list.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.Object;
import acount.ggx_0828.com.kingacount.my.contract.IObjectManagerContract;
import acount.ggx_0828.com.kingacount.my.model.ObjectManagerModel;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import android.text.TextUtils;

import java.util.List;

public class ObjectManagerPresenter extends BasePresenter<IObjectManagerContract.IObjectManagerView>implements IObjectManagerContract.IObjectManagerPresenter {
    private ObjectManagerModel model;

    public ObjectManagerPresenter(IObjectManagerContract.IObjectManagerView view) {
        super(view);
        model = new ObjectManagerModel();
    }
    @Override
    public List<Object> getObjectList(int userId) {
        // Returns whatever list the model loads, with no copying or filtering here.
        return model.getObjectData(userId);
    }

    @Override
    public void addObject(int userId, String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            model.addObject(userId, nickName, new ICallBack<Object>() {
                @Override
                public void onResult(int code, String message, Object o) {
                    if (code == Constants.RESULT_OK) {
                        // The record created by the model is handed to the view directly instead
                        // of a reloaded list.
                        mView.refresh(o);
                    } else {
                        mView.showToast(message);
                    }
                }
            });
        } else {
            mView.showToast(Constants.MSG_OBJECT_NAME_NOT_NULL);
        }
    }

    @Override
    public void delete(int objectId, int userId) {
        model.delete(objectId);
        LogUtils.d("ObjectManageActivity", "delete");
        // The list is read again after the delete so the view shows what is stored; the delete
        // goes by record id and the reload by owner id.
        mView.deleteSuccessCallBack(getObjectList(userId));
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
