/*
 * Builds the rows of a user's savings-target list: for each SaveTarget from TargetListModel it
 * asks the model how much has been saved toward it and wraps id, name, saved amount and goal into
 * a TargetBean. Deleting a target rebuilds the whole list for the view.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.SaveTarget;
import acount.ggx_0828.com.kingacount.my.bean.TargetBean;
import acount.ggx_0828.com.kingacount.my.contract.ITargetListContract;
import acount.ggx_0828.com.kingacount.my.model.TargetListModel;

import java.util.ArrayList;
import java.util.List;

public class TargetListPresenter extends BasePresenter<ITargetListContract.ITargetListView>implements ITargetListContract.ITargetListPrensenter {
    private TargetListModel model;

    public TargetListPresenter(ITargetListContract.ITargetListView view) {
        super(view);
        model = new TargetListModel();
    }

    @Override
    public List<TargetBean> getTargetList(int userId) {
        List<TargetBean> beans = new ArrayList<>();
        List<SaveTarget> list = model.getTargetList(userId);
        for (SaveTarget target:list) {
            // One extra model query per target; an empty target list gives an empty bean list.
            float hasMoney = model.getHasMoneyForTarget(userId, target.getId());
            // Both amounts become two-decimal strings, e.g. a saved 250.5 and a goal of 1000 give
            // "250.50" and "1000.00".
            beans.add(new TargetBean(target.getId(), target.getName(), String.format("%.2f", hasMoney), String.format("%.2f", target.getTargetMoney())));
        }
        return beans;
    }

    @Override
    public void delete(int targetId, int userId) {
        model.delete(targetId);
        mView.deleteSuccessCallBack(getTargetList(userId));
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
