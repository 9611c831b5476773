/*
 * One shared, in-memory holder reached through getInstance. Screens write the signed-in user's
 * fields into it and read them back, as MyFragment does for its header. Nothing here loads from or
 * saves to Realm, so the values last only as long as the process and start out as 0, null and
 * false.
 */
package acount.ggx_0828.com.kingacount.base;

/**
 * 当前登录用户的信息
 */
public class MyInfo {
    private static MyInfo instance;

    private int id;
    private String userName;
    private String nickName;
    private String pic;
    private String signature;
    private boolean autoLogin;

    private MyInfo() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized MyInfo getInstance() {
        if (instance == null) {
            instance = new MyInfo();
        }
        return instance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * MyFragment treats this value as an image file path and decodes it with
     * BitmapFactory.decodeFile.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
