/*
 * Answers the statistics screen's queries from a DataModel. getMoney collects seven period totals
 * by walking backward from an end date. getFundFlowTypeList and getObjectMoneyMap take the bills
 * of one day, week or month and group their amounts by category index and by object nickname. Each
 * call goes straight to the model, so no method may be called after onDestroy has cleared it.
 */
package acount.ggx_0828.com.kingacount.data.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.DateMode;
import acount.ggx_0828.com.kingacount.base.FundFlow;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.data.bean.FundFlowTypeBean;
import acount.ggx_0828.com.kingacount.data.contract.IDataContract;
import acount.ggx_0828.com.kingacount.data.model.DataModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataPresenter extends BasePresenter<IDataContract.IDataView> implements IDataContract.IDataPresenter {

    private DataModel model = new DataModel();

    public DataPresenter(IDataContract.IDataView mView) {
        super(mView);
    }

    @Override
    public void onDestroy() {
        // After this runs, any query throws a NullPointerException because model is null.
        model = null;
    }

    /**
     * Returns 0 for null, and otherwise the largest value. A non-null array must have at least one
     * element, because values[0] is read directly.
     */
    public float getMaxValue(float[] values) {
        if (values != null) {
            if (values.length > 1) {
                float maxValue = values[0];
                for (int i = 1; i < values.length; i++)
                    maxValue = maxValue > values[i] ? maxValue : values[i];
                return maxValue;
            } else {
                return values[0];
            }
        }
        return 0.0f;
    }

    @Override
    public float[] getMoney(int user_id, int accountBook_id, FundFlow fundFlow, DateMode dateMode, Date endDate) {
        // values[0] covers the period that contains endDate, and values[6] covers the period six
        // steps earlier.
        float[] values = new float[7];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        switch (dateMode) {
            case DAY:
                for (int i = 0; i < 7; i++) {
                    values[i] = model.getDatTotalMoney(user_id, accountBook_id, fundFlow, calendar.getTime());
                    // Stepping back one day at a time gives the seven days ending at endDate.
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
                break;
            case WEEK:
                for (int i = 0; i < 7; i++) {
                    values[i] = model.getWeekTotolMoney(user_id, accountBook_id, fundFlow, calendar.getTime());
                    if (i == 0) {
                        // The first step moves to the Sunday before endDate, which is the last day
                        // of the previous Monday–Sunday week. From a Wednesday (4) this goes back
                        // 3 days, from a Sunday (1) 7 days. Later steps move back one whole week.
                        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
                    } else {
                        calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    }

                }
                break;
            case MONTH:
                for (int i = 0; i < 7; i++) {
                    values[i] = model.getMonthTotalMoney(user_id, accountBook_id, fundFlow, calendar.getTime());
                    // Each step moves to the last day of the previous month. For example,
                    // 17 March goes back 17 days to the end of February, and 28 February
                    // moves to 31 January, not the 28th.
                    calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_MONTH)));
                }
                break;
        }
        return values;

    }

    @Override
    public float getTotalMoney(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        // This is always a single-day total, whatever mode the screen is in.
        return model.getDatTotalMoney(user_id, accountBook_id, fundFlow, day);
    }


    @Override
    public List<AccountBook> getAccountBookList(int user_id) {
        return model.getAccountBookList(user_id);
    }

    @Override
    public List<FundFlowTypeBean> getFundFlowTypeList(int user_id, int accountBook_id, FundFlow fundFlow, DateMode dateMode, Date endDate) {
        // The results are copied into an ArrayList so they can be iterated the same way for each
        // mode.
        List<Bill> billList = new ArrayList<>();
        switch (dateMode) {
            case DAY:
                billList.addAll(model.getBillListByDay(user_id, accountBook_id, fundFlow, endDate));
                break;
            case WEEK:
                billList.addAll(model.getBillListByWeek(user_id, accountBook_id, fundFlow, endDate));
                break;
            case MONTH:
                billList.addAll(model.getBillListByMonth(user_id, accountBook_id, fundFlow, endDate));
                break;
        }
        // There are ten buckets, one for each category index from 0 to 9, which matches the
        // adapter's ten names and icons. A bill's account type must fall in that range.
        FundFlowTypeBean[] fundFlowTypeBeans = new FundFlowTypeBean[10];
        float sumMoney = 0.0f;
        for (int i = 0; i < fundFlowTypeBeans.length; i++) {
            // Every bucket starts at zero with percent -1. Only the buckets that are kept get a
            // real share later.
            fundFlowTypeBeans[i] = new FundFlowTypeBean(fundFlow.getValue(), i, null, 0.0f, -1);
        }
        for (Bill bill : billList) {
            sumMoney += bill.getMoney();
            fundFlowTypeBeans[bill.getmAccountsType()].addMoney(bill.getMoney());
        }
        List<FundFlowTypeBean> fundFlowTypeBeanList = new ArrayList<>();
        for (FundFlowTypeBean fundFlowTypeBean : fundFlowTypeBeans) {
            // Buckets of 0.01 or less are treated as empty and dropped. With 30 out of a sum of
            // 120, the share is 0.25, which the adapter shows as 25.0%.
            if (fundFlowTypeBean.getMoney() > 0.01){
                fundFlowTypeBean.setPercent(fundFlowTypeBean.getMoney() / sumMoney);
                fundFlowTypeBeanList.add(fundFlowTypeBean);
            }
        }
        return fundFlowTypeBeanList;
    }

    @Override
    public  Map<String, Float>  getObjectMoneyMap(int user_id, int accountBook_id, FundFlow fundFlow, DateMode dateMode, Date endDate) {
        List<Bill> billList = new ArrayList<>();
        // Bills whose objects have the same nickname are merged into one entry. Two bills of 10
        // and 5 under one name give 15.
        Map<String, Float> objectBeanMap = new HashMap<>();
        switch (dateMode) {
            case DAY:
                billList.addAll(model.getBillListByDay(user_id, accountBook_id, fundFlow, endDate));
                break;
            case WEEK:
                billList.addAll(model.getBillListByWeek(user_id, accountBook_id, fundFlow, endDate));
                break;
            case MONTH:
                billList.addAll(model.getBillListByMonth(user_id, accountBook_id, fundFlow, endDate));
                break;
        }
        for (Bill bill : billList) {
            // Each bill must have an object. The nickname is used as the key as it is, so a null
            // nickname gets its own entry in the HashMap.
            String name = bill.getmObject().getNickName();
            if (objectBeanMap.containsKey(name)) {
                float money=objectBeanMap.get(name);
                money = money + bill.getMoney();
                objectBeanMap.put(name,money);
            }else {
                objectBeanMap.put(name,bill.getMoney());
            }
        }
        return objectBeanMap;
    }
}
