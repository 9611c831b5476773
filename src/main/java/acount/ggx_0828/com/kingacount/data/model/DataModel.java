/*
 * Runs Realm queries for bills and account books through the realm inherited from BaseModel. Each
 * period method works out a start and end time from a given date, then filters bills by user id,
 * account book id, fund flow type value and a createTime range. The total methods sum the matching
 * bills for a day, a week that starts on Monday, or the month so far.
 */
package acount.ggx_0828.com.kingacount.data.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.DateMode;
import acount.ggx_0828.com.kingacount.base.FundFlow;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataModel extends BaseModel {

    /**
     * The result is a live RealmResults, tied to the realm it was queried from.
     */
    public RealmResults<AccountBook> getAccountBookList(int user_id) {
        realm.beginTransaction();
        RealmResults<AccountBook> findAll = realm.where(AccountBook.class).equalTo("user.id", user_id).findAll();
        realm.commitTransaction();
        return findAll;
    }

    /**
     * Sums the bills of the calendar day that contains the given date. With no bills it returns 0.
     */
    public float getDatTotalMoney(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        float money = 0.0f;
        List<Bill> billList = getBillListByDay(user_id, accountBook_id, fundFlow, day);
        for (Bill bill : billList) money += bill.getMoney();
        return money;
    }

    /**
     * The day runs from 00:00:00 to 23:59:59 of the date's calendar day, in the device's default
     * time zone.
     */
    public List<Bill> getBillListByDay(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        calendar.set(year, month, date, 23, 59, 59);
        Date endData = calendar.getTime();
        // The end date is taken before this line runs. Clearing the milliseconds here makes the
        // start exactly midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(year, month, date, 0, 0, 0);
        Date startData = calendar.getTime();
        // between includes both ends, so a bill stamped exactly at either end is counted.
        return realm.where(Bill.class).equalTo("user.id", user_id)
                .equalTo("mAccounBook.id", accountBook_id)
                .equalTo("type", fundFlow.getValue())
                .between("createTime", startData, endData).findAll();
    }

    public float getWeekTotolMoney(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        float money = 0.0f;
        List<Bill> billList = getBillListByWeek(user_id, accountBook_id, fundFlow, day);
        for (Bill bill : billList) money += bill.getMoney();
        return money;
    }

    public List<Bill> getBillListByWeek(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        calendar.set(year, month, date, 23, 59, 59);
        Date endData = calendar.getTime();
        // Calendar numbers Sunday as 1 and Monday as 2, so Sunday is changed to 8 to put it at the
        // end of the week. Subtracting (day - 2) then lands on Monday: a Wednesday (4) goes back 2
        // days, and a Sunday (8) goes back 6.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        day_of_week = day_of_week == 1 ? day_of_week + 7 : day_of_week;
        calendar.add(Calendar.DATE, -(day_of_week - 2));
        // Clears the time of day on the new date so the week starts at 00:00:00.000 on Monday.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        Date startData = calendar.getTime();
        return realm.where(Bill.class).equalTo("user.id", user_id)
                .equalTo("mAccounBook.id", accountBook_id)
                .equalTo("type", fundFlow.getValue())
                .between("createTime", startData, endData).findAll();
    }

    public float getMonthTotalMoney(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        float money = 0.0f;
        List<Bill> billList = getBillListByMonth(user_id, accountBook_id, fundFlow, day);
        for (Bill bill : billList) money += bill.getMoney();
        return money;
    }

    /**
     * The range runs from the first of the month to the end of the given day, not to the end of
     * the month.
     */
    public List<Bill> getBillListByMonth(int user_id, int accountBook_id, FundFlow fundFlow, Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        calendar.set(year, month, date, 23, 59, 59);
        Date endData = calendar.getTime();
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
        // Going back (day of month - 1) days reaches the 1st. From the 17th, that is 16 days back.
        calendar.add(Calendar.DATE, -(day_of_month - 1));
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        Date startData = calendar.getTime();
        return realm.where(Bill.class).equalTo("user.id", user_id)
                .equalTo("mAccounBook.id", accountBook_id)
                .equalTo("type", fundFlow.getValue())
                .between("createTime", startData, endData).findAll();

    }
    /**
     * The range runs from midnight on startDay to the same time of day on the day after endDay.
     */
    public List<Bill> getBillList(int user_id, int accountBook_id, FundFlow fundFlow, Date startDay, Date endDay){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDay);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        calendar.set(year, month, date, 0, 0, 0);
        Date startData = calendar.getTime();

        calendar.setTime(endDay);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date endData = calendar.getTime();

        return realm.where(Bill.class).equalTo("user.id", user_id)
                .equalTo("mAccounBook.id", accountBook_id)
                .equalTo("type", fundFlow.getValue())
                .between("createTime", startData, endData).findAll();
    }

    /**
     * Moves the date forward seven units of the chosen mode: seven days, seven weeks or seven
     * months.
     */
    public Date getEndDay(Date startDate, DateMode dateMode) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        switch (dateMode){
            case DAY:
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                break;
            case WEEK:
                calendar.add(Calendar.WEEK_OF_YEAR, 7);
                break;
            case MONTH:
                calendar.add(Calendar.MONTH, 7);
                break;
        }
        return calendar.getTime();
    }

}
