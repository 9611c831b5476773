package acount.ggx_0828.com.kingacount.my.model;

/**
 * 我的：退出登录时关闭自动登录，与 UserInfoModel.setAutoLogin 相同
 */
public class MyModel extends UserInfoModel {
}
