/*
 * Stores a new account together with an opening bill that records its starting amount, both inside
 * one Realm transaction so they are written together. Ids come from getAccountID and getBillID,
 * which take one past the largest stored id. The owning user is read before the transaction starts
 * and linked to both objects.
 */
package acount.ggx_0828.com.kingacount.property.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * 添加账户的 数据请求
 */

public class AddAccountModel extends BaseModel {


    /**
     * 添加账户
     * @param userId
     * @param name
     * @param money   money 大于或者小于0 分别表示对应账户金额的增加或者减少
     * @param note
     */
    public void addAccount(final int userId,final String name,final float money,final String note){
        final User user = getUserByID(userId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The account is created first, with the id from getAccountID, so the bill below
                // can link to it.
                Accounts accounts = realm.createObject(Accounts.class,getAccountID());
                accounts.setUser(user);
                accounts.setName(name);
                accounts.setPic("0");
                accounts.setNote(note);
                accounts.setCreateTime(new Date());

                Bill bill = realm.createObject(Bill.class,getBillID());
                bill.setUser(user);
                bill.setmAccounts(accounts);
                bill.setCreateTime(new Date());
                bill.setmAccounBook(null);
                bill.setmAccountsType(0);
                bill.setmObject(null);

                //把账单信息设置好
                bill.setNote(null);
                // The amount's sign moves into the type: money -50 stores 50 with type 1, while
                // money 50 stores 50 and money 0 stores 0, both with type 2; PropertyPresenter
                // counts type 2 as income and type 1 as pay.
                bill.setMoney(Math.abs(money));
                if (money>=0){
                    bill.setType(2);
                }else {
                    bill.setType(1);
                }
            }
        });
    }

    /**
     * 获取下一个 账户的Id
     * @return
     */
    private int getAccountID(){
        // Sorted ascending, the last element holds the largest id: ids 0, 1 and 4 give 5, and an
        // empty table gives 0.
        List<Accounts> list = realm.where(Accounts.class).sort("id",Sort.ASCENDING).findAll();
        if (list.size()==0){
            return 0;
        }else {
            return list.get(list.size()-1).getId()+1;
        }
    }

    /**
     * 获取下一个 账单的Id
     * @return
     */
    private int getBillID(){
        // Same rule as getAccountID, applied to bills.
        List<Bill> list = realm.where(Bill.class).sort("id",Sort.ASCENDING).findAll();
        if (list.size()==0){
            return 0;
        }else {
            return list.get(list.size()-1).getId()+1;
        }
    }

    /**
     * Returns null when no user has this id.
     */
    private User getUserByID(int userID){
        return realm.where(User.class).equalTo("id",userID).findFirst();
    }
}
