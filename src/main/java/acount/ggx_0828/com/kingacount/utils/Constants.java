/*
 * Shared result codes and user-facing Chinese messages for login, password, account-book, money
 * and reminder-time checks. The codes and strings are plain static constants used as shared values
 * by other parts of the app.
 */
package acount.ggx_0828.com.kingacount.utils;

public class Constants {

    /**
     * These codes are app-defined (200 and 201) and differ from Android's Activity.RESULT_OK,
     * which is -1, so they must not be mixed with it.
     */
    public static final int RESULT_OK= 200;
    public static final int RESULT_ERROR= 201;
    public static final String MSG_USER_IS_NULL = "账号不能为空";
    public static final String MSG_NOT_CODITION = "字母和数字都要";
    public static final String MSG_NOT_NULL = "账号或密码不能为空";
    public static final String MSG_NOT_NULL2 = "不能为空";
    public static final String MSG_USER_LENGTH_ERROR = "账号长度不对";
    public static final String MSG_USER_PARAMS_ERROR = "账号出现非法字符";
    public static final String MSG_PSW_NULL = "密码不能为空";
    public static final String MSG_PSW_LENGTH_ERROR = "密码长度不对";
    public static final String MSG_PSW_PARAMS_ERROR = "密码出现非法字符";
    public static final String MSG_USER_OR_PSW_ERROR = "账号或密码错误";
    public static final String MSG_LOGIN_SUCCESS = "登录成功";
    public static final String MSG_PSW_DEFF = "两次密码不一致";
    public static final String MSG_RESULT_OK = "操作成功";
    public static final String MSG_CHOOSE_TYPE = "请选择类型";
    public static final String MSG_MONEY_ERROR = "金额有误";
    public static final String MSG_MONEY_IS_POSITIVE = "金额应该大于0";
    public static final String MSG_OBJECT_EXIST = "对象已存在";
    public static final String MSG_ACCOUNT_NOT_EXITS = "指定账本未存在";
    public static final String MSG_OBJECT_NAME_NOT_NULL = "对象名称不能为空";
    public static final String MSG_ACCOUNT_BOOK_NAME_EXISTS = "账本已存在";
    public static final String MSG_ACCOUNT_NAME_EMPTY = "账户名不能为空";
    public static final String MSG_ACCOUNT_MONEY_EMPTY = "金额不能为空";
    public static final String MSG_WARMING_TIME_EXISTS = "该时间已存在";





}
