/*
 * Lets a helper receive an Activity's permission-request results; PhotoPresenter implements it.
 */
package acount.ggx_0828.com.kingacount.app.interfac;

public interface IOnRequestPermissionsResultable {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
