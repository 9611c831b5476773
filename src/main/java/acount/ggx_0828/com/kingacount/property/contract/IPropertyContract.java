/*
 * Pairs the asset screen's view and presenter: the presenter gives a user's income and pay totals
 * and per-account figures, and after delete hands the view the rebuilt account list through
 * deleteSuccessCallBack.
 */
package acount.ggx_0828.com.kingacount.property.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.property.bean.Acount;

import java.util.List;

/**
 * 资产 协议
 */

public interface IPropertyContract {
    interface IPropertyView extends IBaseView{
        void deleteSuccessCallBack(List<Acount> data);
    }

    interface IPropertyPresenter extends IBasePresenter{
        float getTotalIncome(int id);
        float getTotalPay(int id);
        List<Acount> getAccountsList(int id);
        void delete(int accountId,int userId);
    }
}
