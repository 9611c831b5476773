/*
 * Lists the signed-in user's saving targets in a RecyclerView. initData builds the list, the
 * presenter, the adapter and one gesture detector, and onResume reloads the targets by user id
 * each time the screen comes back. A single tap opens TargetDetailsActivity with the target's id,
 * and a long press shows a dialog where a tap deletes the target. The presenter answers a delete
 * with the new full list through deleteSuccessCallBack.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.TargetGestureDetector;
import acount.ggx_0828.com.kingacount.my.adapter.TargetListAdapter;
import acount.ggx_0828.com.kingacount.my.bean.TargetBean;
import acount.ggx_0828.com.kingacount.my.contract.ITargetListContract;
import acount.ggx_0828.com.kingacount.my.presenter.TargetListPresenter;
import acount.ggx_0828.com.kingacount.property.PropertyGestureDetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 存钱目标列表：点击进入目标详情，长按删除，ivAdd 添加新目标
 */
public class TargetListActivity extends BaseActivity implements ITargetListContract.ITargetListView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private MyInfo myInfo;
    private ITargetListContract.ITargetListPrensenter presenter;
    /**
     * The adapter is given this same list instance, so it is refilled in place and never replaced.
     */
    private List<TargetBean> itemList;
    private TargetListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws because
        // content already exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_target_list);
        init();
    }

    @Override
    public void initData() {
        // MyInfo holds the signed-in user, and its id picks whose targets are loaded and deleted.
        myInfo = MyInfo.getInstance();
        presenter = new TargetListPresenter(this);

        tvTtile.setText("存钱目标");
        itemList = new ArrayList<>();
        // One detector serves every row. position indexes itemList, so itemList must stay in
        // adapter order.
        TargetGestureDetector detector = new TargetGestureDetector(this, new PropertyGestureDetector.OnPropertyGestureListener() {
            @Override
            public void onLongPress(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TargetListActivity.this);
                final AlertDialog dialog = builder.create();
                dialog.show();

                View view = LayoutInflater.from(TargetListActivity.this).inflate(R.layout.dialog_delete_base, null);
                builder.setView(view);

                // The whole inflated view is the confirm target: a tap anywhere on it deletes this
                // row's target and closes the dialog.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // TargetListPresenter.delete takes the target id first, then the user
                        // id, like the other delete calls.
                        presenter.delete(itemList.get(position).getId(), myInfo.getId());
                        dialog.dismiss();
                    }
                });

                // Replacing the content after show puts the inflated layout in place of
                // AlertDialog's own layout, so the click listener above is on the view the user
                // touches.
                dialog.setContentView(view);
            }

            @Override
            public void onSingleTapUp(int position) {
                // The position is looked up in itemList when the tap happens, so the list must
                // already hold the rows the adapter shows.
                TargetDetailsActivity.startActionForIndex(TargetListActivity.this, itemList.get(position).getId());
            }
        });
        // With long presses enabled, holding a row reaches onLongPress and its delete dialog
        // rather than being read only as a tap.
        detector.setIsLongpressEnabled(true);

        adapter = new TargetListAdapter(this, itemList, detector);
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
    }

    /**
     * Loads the current user's targets each time the screen shows, so a target added in
     * AddTargetActivity appears on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        itemList.clear();
        itemList.addAll(presenter.getTargetList(myInfo.getId()));
        adapter.notifyDataSetChanged();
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
                startActivity(new Intent(TargetListActivity.this, AddTargetActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached from this view first and destroyed second, and then the
        // reference is dropped.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void deleteSuccessCallBack(List<TargetBean> result) {
        // The whole list is replaced with what the presenter returns.
        itemList.clear();
        itemList.addAll(result);
        // A delete shifts later rows up: removing position 1 of three turns the old position 2
        // into 1. The full refresh keeps tapped positions in line with itemList.
        adapter.notifyDataSetChanged();
    }
}
