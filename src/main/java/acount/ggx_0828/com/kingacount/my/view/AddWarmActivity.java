/*
 * Screen for adding a reminder. It starts at the current time, lets the user pick an hour and
 * minute from a wheel picker and a repeat cycle from CyclerPopWindow, and saves them through
 * AddWarmingPresenter. The chosen instant is held in milliseconds in time and mirrored in
 * calendar, which also sets where the picker opens. Save does nothing until a cycle is chosen;
 * after that it sends the user name, the time and the cycle's value. On success a toast is shown
 * and the screen closes.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.IAddWarmingContract;
import acount.ggx_0828.com.kingacount.my.enu.TimeCircle;
import acount.ggx_0828.com.kingacount.my.presenter.AddWarmingPresenter;
import acount.ggx_0828.com.kingacount.my.ui.CyclerPopWindow;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class AddWarmActivity extends BaseActivity implements IAddWarmingContract.IAddWarmingView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlCycle)
    RelativeLayout rlCycle;
    /**
     * Holds the currently shown time, so each picker opens at the last chosen value.
     */
    private Calendar calendar;
    @BindView(R.id.tvTimeCircle)
    TextView tvTimeCircle;
    @BindView(R.id.rlSave)
    RelativeLayout rlSave;

    /**
     * Built on the first tap of the cycle row and then reused, so it keeps its own row selection
     * between showings.
     */
    private CyclerPopWindow mCyclerPopWindow;
    /**
     * Stays null until a cycle is picked; Save checks this before calling the presenter.
     */
    private TimeCircle mTimeCircle;

    /**
     * Full epoch milliseconds of the chosen instant, not only the hour and minute that are
     * displayed.
     */
    private long time;

    private MyInfo myInfo;
    private IAddWarmingContract.IAddWarmingPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tally);
        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new AddWarmingPresenter(this);

        tvTtile.setText("添加提醒");
        ivAdd.setVisibility(View.GONE);

        calendar = Calendar.getInstance();

        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        time = date.getTime();

        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        String min = calendar.get(Calendar.MINUTE) + "";

        // Zero-pads single digits: 9:05 gives hour "09" and min "05", while 14 stays "14".
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = "0" + hour;
        }

        if (calendar.get(Calendar.MINUTE) < 10) {
            min = "0" + min;
        }

        // date_format2 receives the padded hour and minute strings as its two arguments.
        tvTime.setText(getResources().getString(R.string.date_format2, hour, min));
    }

    @Override
    public void initLister() {
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // no cycle chosen yet
                if (mTimeCircle == null) {
                    return;
                }
                // Sends the user name, not the id as AddTargetActivity does, along with the
                // cycle's numeric value.
                presenter.save(myInfo.getUserName(), time, mTimeCircle.getValue());
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerBuilder builder = new TimePickerBuilder(AddWarmActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // calendar is updated as well as time, so the next picker opens at this
                        // selection.
                        calendar.setTime(date);

                        time = date.getTime();

                        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
                        String min = calendar.get(Calendar.MINUTE) + "";

                        // Same padding rule as initData: 7 becomes "07", and 23 stays "23".
                        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                            hour = "0" + hour;
                        }

                        if (calendar.get(Calendar.MINUTE) < 10) {
                            min = "0" + min;
                        }

                        tvTime.setText(getResources().getString(R.string.date_format2, hour, min));
                    }
                });

                // The type flags show only the hour and minute columns, and cyclic wheels wrap,
                // for example from 59 back to 0.
                TimePickerView pv = builder.setType(new boolean[]{false, false, false, true, true, false})
                        .setSubmitColor(Color.parseColor("#FF000000"))
                        .setCancelColor(Color.parseColor("#FF000000"))
                        .setDate(calendar)
                        .isCyclic(true)
                        .build();

                pv.show();
            }
        });

        rlCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCyclerPopWindow == null) {
                    mCyclerPopWindow = new CyclerPopWindow(AddWarmActivity.this);
                    mCyclerPopWindow.setOnClickListener(new CyclerPopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position, TimeCircle circle) {
                            // The cycle's value is used as an index into the same dateList array
                            // that the popup lists, so the label follows that array's order.
                            String[] resList = getResources().getStringArray(R.array.dateList);
                            mTimeCircle = circle;
                            tvTimeCircle.setText(resList[mTimeCircle.getValue()]);
                        }
                    });
                }

                // Anchored to the bottom of the screen; the popup's showAtLocation also dims this
                // Activity.
                mCyclerPopWindow.showAtLocation(rlCycle, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view before presenter cleanup, then clears the reference.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void onSaveSuccessCallBack() {
        // The toast goes through ToastUtils before finish() schedules teardown.
        ToastUtils.makeText("添加成功");
        finish();
    }
}
