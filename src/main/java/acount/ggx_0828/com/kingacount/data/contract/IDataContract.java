/*
 * Defines the two sides of the statistics screen: the queries the presenter answers and the
 * callbacks the view must provide to show lists and charts.
 */
package acount.ggx_0828.com.kingacount.data.contract;

import acount.ggx_0828.com.kingacount.base.DateMode;
import acount.ggx_0828.com.kingacount.base.FundFlow;
import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.data.bean.FundFlowTypeBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDataContract {
    interface IDataPresenter extends IBasePresenter{

        /**
         * As DataPresenter implements it, this returns seven totals, newest first, one for each
         * day, week or month ending at endDate.
         */
        float[] getMoney(int userId, int accountBookId,FundFlow fundFlow, DateMode dateMode, Date endDate);

        float getTotalMoney(int userId, int accountBookId, FundFlow fundFlow, Date day);


        List<AccountBook> getAccountBookList(int userId);

        /**
         * Returns only categories with money in the period that contains endDate, each with its
         * share of the period's total.
         */
        List<FundFlowTypeBean> getFundFlowTypeList(int userId, int accountBookId,FundFlow fundFlow, DateMode dateMode, Date endDate);

        /**
         * Totals keyed by the nickname of each bill's object, for the same period that
         * getFundFlowTypeList uses.
         */
        Map<String, Float> getObjectMoneyMap(int userId, int accountBookId, FundFlow fundFlow, DateMode dateMode, Date endDate);
    }
    interface IDataView extends IBaseView{
        void setFundFlowType(List<FundFlowTypeBean> list);
        void showLinearChar();

        void showNearlyDay(DateMode mode);

        void showPieChat(Date end);
    }
}
