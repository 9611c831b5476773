/*
 * Reads from Realm for the single-account bill screen: getBillList returns one account's bills
 * created on a given calendar day, ordered by id, and getName looks up the account's name.
 */
package acount.ggx_0828.com.kingacount.property.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Date;

/**
 * 账户 账单列表 的 请求类
 */

public class AccountItemModel extends BaseModel {

    public RealmResults<Bill> getBillList(int id, Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Clears hour, minute, second and millisecond, so 14:30 on a day becomes 00:00:00.000 of
        // that day.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        Date dayStart = calendar.getTime();
        // Calendar carries the added day across month and year ends, so the last day of a month
        // gives the first of the next.
        calendar.add(Calendar.DATE,1);
        Date nextDayStart = calendar.getTime();
        // The mAccounts.id path follows each bill's link to its account, so only bills of this
        // account match.
        return realm.where(Bill.class).equalTo("mAccounts.id",id).between("createTime",dayStart,nextDayStart).sort("id",Sort.ASCENDING).findAll();
    }

    public String getName(int id){
        // Assumes an account with this id exists, since findFirst yields null when none matches.
        return realm.where(Accounts.class).equalTo("id",id).findFirst().getName();
    }
}
