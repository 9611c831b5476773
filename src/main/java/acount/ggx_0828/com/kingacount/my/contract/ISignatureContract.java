/*
 * Pairs the view and presenter for saving a user's signature text by user name, with a callback to
 * the view on success.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface ISignatureContract {

    interface ISignatureView extends IBaseView{
        void onSaveSuccessCallBack();
    }

    interface ISignaturePresentere extends IBasePresenter{
        void save(String userName,String content);
    }
}
