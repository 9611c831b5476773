/*
 * Validates registration input, then creates the user through RegisterModel. The new user is
 * copied into the MyInfo singleton, an Object record is created for them, and the view is told.
 * Every failed check shows its own toast through the view and stops registration. onDestroy drops
 * the model, so register must not be called after it.
 */
package acount.ggx_0828.com.kingacount.app.presenter;

import acount.ggx_0828.com.kingacount.app.contract.IRegisterContract;
import acount.ggx_0828.com.kingacount.app.model.RegisterModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.text.TextUtils;

public class RegisterPresenter extends BasePresenter<IRegisterContract.IRegisterView> implements IRegisterContract.IRegisterPresenter{

    private RegisterModel model;

    public RegisterPresenter(IRegisterContract.IRegisterView iRegisterView) {
        super(iRegisterView);
        model = new RegisterModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    /***
     * 注册操作，首先检查账号是否符合条件，查看账号是否可用，
     * 密码格式是否正确，其次调用model层添加账号
     * @param userName 用户账号
     * @param psw 密码
     * @param pswSame 二次输入的密码
     */
    @Override
    public void register(String userName, String psw, String pswSame) {
        // The && chain runs the checks in order and stops at the first failure: name format, then
        // the database lookup, then password rules. For example, an invalid name never queries
        // Realm, and only the first error's toast is shown.
        if (checkUserParmars(userName) && !isUserExits(userName) && isPswSame(psw, pswSame)) {
            //将用户添加到数据库
            User user = model.addUser(userName, psw);
            MyInfo info = MyInfo.getInstance();
            info.setId(user.getId());
            info.setUserName(user.getName());
            info.setAutoLogin(user.isAutoLogin());
            info.setNickName(user.getNickName());
            info.setPic(user.getPic_address());
            info.setSignature(user.getSignature());
            // Runs after addUser has committed, so the managed user can be linked to the new
            // Object record.
            model.addOjbect(user);
            mView.showRegisterSuccess();
        }
    }

    /***
     * 检查账号是否符合条件
     * @param userName 用户账号
     */
    private boolean checkUserParmars(String userName) {
        if (TextUtils.isEmpty(userName)) {
            mView.showToast(Constants.MSG_USER_IS_NULL);
            return false;
        }
        int length = userName.length();
        // The name length must be 4 to 8 chars inclusive, so "abc" fails and "abcd" passes.
        if (length < 4 || length > 8) {
            mView.showToast(Constants.MSG_USER_LENGTH_ERROR);
            return false;
        }
        for (int i = 0; i < length; ++i) {
            char ch = userName.charAt(i);
            // Allows ASCII digits, ASCII letters and CJK ideographs from U+4E00 to U+9FA5; "ab12"
            // passes, while "ab_1" fails at '_'.
            if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '\u4e00' && ch <= '\u9fa5'))) {
                mView.showToast(Constants.MSG_USER_PARAMS_ERROR);
                return false;
            }
        }
        return true;
    }

    /***
     * 检查账号是否已经存在
     * @param userName 用户账号
     */
    private boolean isUserExits(String userName) {
        // Returning true here makes register stop, because the check is negated there.
        if (model.isUserExits(userName)) {
            mView.showToast("账号已存在");
            return true;
        }
        return false;
    }

    /***
     * 检查密码是否符合条件
     */
    private boolean isPswSame(String psw, String pswSame) {
        if(TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswSame)){
            mView.showToast(Constants.MSG_PSW_NULL);
            return false;
        }else if(!psw.equals(pswSame)){
            mView.showToast(Constants.MSG_PSW_DEFF);
            return false;
        }else {
            int length = psw.length();
            boolean isDigit = false;
            boolean isLetter = false;
            // Passwords must be 8 to 16 chars and contain only ASCII letters and digits, with at
            // least one of each. For example, "abcdefgh" passes the length and character checks
            // but has no digit, so it gets MSG_NOT_CODITION, while "abc12345" passes.
            if (length < 8 || length > 16) {
                mView.showToast(Constants.MSG_PSW_LENGTH_ERROR);
                return false;
            }
            for (int i = 0; i < length; ++i) {
                char ch = psw.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    isDigit = true;
                } else if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                    isLetter = true;
                } else {
                    mView.showToast(Constants.MSG_PSW_PARAMS_ERROR);
                    return false;
                }
            }
            if (isLetter && isDigit) {
                return true;
            } else {
                mView.showToast(Constants.MSG_NOT_CODITION);
                return false;
            }
        }
    }
}
