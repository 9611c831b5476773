/*
 * Stores a new signature for an account through SignatureModel and then tells the view it was
 * saved.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.my.contract.ISignatureContract;
import acount.ggx_0828.com.kingacount.my.model.SignatureModel;

public class SignaturePresenter extends BasePresenter<ISignatureContract.ISignatureView>implements ISignatureContract.ISignaturePresentere {
    private SignatureModel model;

    public SignaturePresenter(ISignatureContract.ISignatureView view) {
        super(view);
        model = new SignatureModel();
    }

    @Override
    public void save(String account, String signature) {
        model.reviseSignature(account, signature);
        // The success callback follows reviseSignature directly; no result is read, and an empty
        // signature is passed on as well.
        mView.onSaveSuccessCallBack();
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
