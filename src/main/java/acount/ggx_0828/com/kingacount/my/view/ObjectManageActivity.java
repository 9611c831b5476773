/*
 * Lists the current user's Object records and lets the user add one through a name dialog or
 * delete one by tapping its row. initData loads the list by user id from ObjectManagerPresenter
 * into itemList, which backs ObjectListAdapter. The gesture detector's single-tap callback
 * receives a row position. Adds and deletes go to the presenter; refresh appends one item,
 * deleteSuccessCallBack replaces the whole list, and both notify the adapter.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.Object;
import acount.ggx_0828.com.kingacount.my.ObjectGesureDetector;
import acount.ggx_0828.com.kingacount.my.adapter.ObjectListAdapter;
import acount.ggx_0828.com.kingacount.my.contract.IObjectManagerContract;
import acount.ggx_0828.com.kingacount.my.presenter.ObjectManagerPresenter;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class ObjectManageActivity extends BaseActivity implements IObjectManagerContract.IObjectManagerView {
    /**
     * Log tag used for the per-item debug output in initData.
     */
    public static final String TAG = "ObjectManageActivity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private MyInfo myInfo;
    private IObjectManagerContract.IObjectManagerPresenter presenter;

    private ObjectListAdapter adapter;

    /**
     * Backing list given to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<Object> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_object_manage);
        init();
    }

    @Override
    public void initData() {
        tvTtile.setText("对象管理");

        myInfo = MyInfo.getInstance();

        presenter = new ObjectManagerPresenter(this);

        itemList = new ArrayList<>();
        // Fetched synchronously; the loop below only logs each id and nickname.
        List<Object> objectList = presenter.getObjectList(myInfo.getId());

        for (Object object : objectList) {
            LogUtils.d(TAG, "id:" + object.getId() + ",name:" + object.getNickName());
        }

        itemList.addAll(objectList);

        presenter = new ObjectManagerPresenter(this);
        myInfo = MyInfo.getInstance();

        ObjectGesureDetector objectGesureDetector = new ObjectGesureDetector(this, new ObjectGesureDetector.OnObjectGestureListener() {
            @Override
            public void onSingleTapUp(int position) {
                // The dialog is shown first, and the inflated layout becomes its content
                // afterwards through dialog.setContentView.
                AlertDialog.Builder builder = new AlertDialog.Builder(ObjectManageActivity.this);
                final AlertDialog dialog = builder.create();
                dialog.show();

                View view = LayoutInflater.from(ObjectManageActivity.this).inflate(R.layout.dialog_delete_base, null);
                builder.setView(view);

                // Any click on the dialog's root view confirms the delete. It removes the object
                // at the tapped position by its id, scoped to the current user's id.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.delete(itemList.get(position).getId(), myInfo.getId());
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(view);
            }
        });
        objectGesureDetector.setIsLongpressEnabled(true);

        adapter = new ObjectListAdapter(this, itemList, objectGesureDetector);

        rvList.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ObjectManageActivity.this);
                final View dialogView = LayoutInflater.from(ObjectManageActivity.this).inflate(R.layout.dialog_revise_name, null);
                // Not cancelable, so back presses and outside touches do not close it; only
                // Confirm or Cancel does.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // Content is set on the window after show(), replacing the dialog's default
                // layout.
                dialog.getWindow().setContentView(dialogView);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up the soft keyboard
                // inside this custom content.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                tvTitle.setText("添加对象");

                final EditText etContent = dialogView.findViewById(R.id.etContent);
                etContent.setHint("请输入对象名");

                TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
                TextView tvCancel = dialogView.findViewById(R.id.tvCancel);

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The raw text, possibly empty, is passed to the presenter together with
                        // the user id.
                        presenter.addObject(myInfo.getId(), etContent.getText().toString());
                        dialog.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void refresh(Object item) {
        // Appends the item at the end; notifyDataSetChanged redraws every row rather than only the
        // new one.
        itemList.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccessCallBack(List<Object> objects) {
        // Replaces the contents with the presenter's list; for example, 5 rows before a delete
        // become the 4 it returns.
        this.itemList.clear();
        itemList.addAll(objects);
        adapter.notifyDataSetChanged();
    }
}
