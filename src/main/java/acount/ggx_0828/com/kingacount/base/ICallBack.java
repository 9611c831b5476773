package acount.ggx_0828.com.kingacount.base;

/**
 * Model 向 Presenter 返回结果
 */
public interface ICallBack<T> {
    void onResult(int code, String msg, T data);
}
