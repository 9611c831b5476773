/*
 * Lets a helper receive an Activity's onActivityResult call; PhotoPresenter implements it.
 */
package acount.ggx_0828.com.kingacount.app.interfac;

import android.content.Intent;

public interface IOnAcvitityResultable {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
