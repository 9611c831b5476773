/*
 * Lists the user's bookkeeping reminders in a RecyclerView, each with an on/off switch. setData
 * pulls the reminders from the presenter by user name, once while initData runs and again on every
 * onResume, so returning from AddWarmActivity shows new entries. Switch changes go back to the
 * presenter with the row position. The presenter is released in onDestroy.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;
import acount.ggx_0828.com.kingacount.my.adapter.TallyWarmListAdapter;
import acount.ggx_0828.com.kingacount.my.contract.ITallyWarmContract;
import acount.ggx_0828.com.kingacount.my.presenter.TallyWarmingPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class TallyWarmActivity extends BaseActivity implements ITallyWarmContract.ITallyWarmView {

    @BindView(R.id.ivBack)
    ImageView       ivBack;
    @BindView(R.id.tvTtile)
    TextView        tvTtile;
    @BindView(R.id.ivAdd)
    ImageView       ivAdd;
    @BindView(R.id.rvList)
    RecyclerView    rvList;

    private MyInfo           myInfo;
    private ITallyWarmContract.ITallyWarmPresenter presenter;
    /**
     * This is the same list instance the adapter holds. setData refills it in place rather than
     * replacing it, so the adapter sees the new rows.
     */
    private List<Warming>    warmingList;
    private TallyWarmListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tally_warm);

        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new TallyWarmingPresenter(this);

        tvTtile.setText("记账提醒");
        warmingList = new ArrayList<>();
        setData();

    }

    /**
     * Reloads the list from the presenter's return value. The first call builds the adapter, the
     * layout manager and both listeners; later calls only notify the adapter. Because onResume
     * follows onCreate, the list loads twice on first launch, and the second load goes through
     * notifyDataSetChanged.
     */
    private void setData() {
        warmingList.clear();
        warmingList.addAll(presenter.getWarmingList(myInfo.getUserName()));
        if (adapter == null) {
            adapter = new TallyWarmListAdapter(this, warmingList);
            rvList.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvList.setLayoutManager(manager);

            adapter.setOnItemClickListener(new TallyWarmListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, TallyWarmListAdapter.ViewHolder holder) {
                    // Tapping a row flips its switch, based on the holder's current state.
                    holder.setSwitch(!holder.isState());
                }
            });
            adapter.setOnSwitchCheckedListener(new TallyWarmListAdapter.OnSwitchCheckedListener() {
                @Override
                public void onCheck(int position, boolean isChecked) {
                    // Forwards the row position as reported by the adapter, together with the new
                    // switch state.
                    presenter.setIsStartWarm(myInfo.getUserName(), isChecked, position);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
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
                // No result is awaited, because onResume reloads the list when this screen comes
                // back.
                startActivity(new Intent(TallyWarmActivity.this, AddWarmActivity.class));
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
}
