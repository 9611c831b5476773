/*
 * Shows spending or income for one account book as either a seven-point line chart or a pie chart
 * by object, together with a list of amounts by type, over days, weeks or months. initData picks
 * the account book whose isUsed() is true, places the shared calendar and currentDate on now,
 * draws the line chart and fills the list. initListener wires the fund flow toggle, the date-mode
 * tabs, the seven circles, the calendar icon, the account book popup and the chart switch. Each of
 * these handlers changes some shared state, then reads fresh data from the presenter and redraws
 * the visible chart and the list. The state they share is currentDate with its calendar,
 * currentDateMode, cuurentFundFlow, currentChartType, currentAccountBook, currentPiePointDate and
 * the marked circle.
 */
package acount.ggx_0828.com.kingacount.data;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.ui.AccountBookPopWindow;
import acount.ggx_0828.com.kingacount.base.BaseFragment;
import acount.ggx_0828.com.kingacount.base.ChartType;
import acount.ggx_0828.com.kingacount.base.DateMode;
import acount.ggx_0828.com.kingacount.base.FundFlow;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.data.adapter.FundFlowTypeListAdapter;
import acount.ggx_0828.com.kingacount.data.bean.FundFlowTypeBean;
import acount.ggx_0828.com.kingacount.data.contract.IDataContract;
import acount.ggx_0828.com.kingacount.data.presenter.DataPresenter;
import acount.ggx_0828.com.kingacount.data.ui.CircleView;
import acount.ggx_0828.com.kingacount.utils.LogUtils;
import acount.ggx_0828.com.kingacount.utils.UnitConversionUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 数据统计
 */
public class DataFragment extends BaseFragment implements IDataContract.IDataView {

    /**
     * Tag that this class passes to LogUtils.
     */
    public static final String TAG = "DataFragment";

    //当前被选中的
    private int currentSelected = -1;
    /**
     * Underline views for the day, week and month tabs; each tab listener makes its own underline
     * visible and hides the other two.
     */
    @BindView(R.id.vDay)
    View vDay;

    @BindView(R.id.vWeek)
    View vWeek;

    @BindView(R.id.vMonth)
    View vMonth;

    /**
     * Tapping llLife flips cuurentFundFlow between PAY and INCOME, and tvLife then shows the name
     * of the flow just chosen.
     */
    @BindView(R.id.llLife)
    LinearLayout llLife;

    @BindView(R.id.tvLife)
    TextView tvLife;

    @BindView(R.id.llDay)
    LinearLayout llDay;

    @BindView(R.id.llWeek)
    LinearLayout llWeek;

    @BindView(R.id.llMonth)
    LinearLayout llMonth;

    //起始日期
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;

    /**
     * End label of the range written by showNearlyDay; tvStartDate holds the start label.
     */
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    /**
     * Line chart, visible in line mode and hidden while the pie chart and its circles are shown.
     */
    @BindView(R.id.chart)
    LineChart chart;

    /**
     * Seven circles shown only in pie mode; cv1 to cv7 pass the fixed positions 1 to 7 to
     * setCirclePressColor.
     */
    @BindView(R.id.cv1)
    CircleView cv1;

    @BindView(R.id.cv2)
    CircleView cv2;

    @BindView(R.id.cv3)
    CircleView cv3;

    @BindView(R.id.cv4)
    CircleView cv4;

    @BindView(R.id.cv5)
    CircleView cv5;

    @BindView(R.id.cv6)
    CircleView cv6;

    @BindView(R.id.cv7)
    CircleView cv7;

    //上一次被点击的View
    private CircleView currentCircleView;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.llAccount)
    LinearLayout llAccount;

    @BindView(R.id.tvAccountBookName)
    TextView tvAccountBookName;

    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;

    @BindView(R.id.ivGraph)
    ImageView ivGraph;

    @BindView(R.id.tvGraph)
    TextView tvGraph;

    @BindView(R.id.llGraph)
    LinearLayout llGraph;

    /**
     * Holds the seven circles and is only visible in pie mode.
     */
    @BindView(R.id.rlAllCircleView)
    RelativeLayout rlAllCircleView;

    //饼图表
    @BindView(R.id.mPieChart)
    PieChart mPieChart;

    /**
     * Cover made visible while the account book popup is open and hidden again when the popup is
     * dismissed.
     */
    @BindView(R.id.rlCover)
    RelativeLayout rlCover;

    /**
     * Released in onDestroy after the presenter is let go.
     */
    private Unbinder unbinder;

    private IDataContract.IDataPresenter presenter; //数据统计的Presenter

    private TimePickerView pvTime;   //时间滚轮选择器

    //显示是 天，周，，月等
    private DateMode currentDateMode = DateMode.DAY;

    //当前 时间
    private Date currentDate;

    /**
     * Shared calendar that is kept on currentDate between calls: the date picker callback moves it
     * to the picked date, and showNearlyDay reads from it and then puts it back.
     */
    private Calendar calendar;

    private FundFlowTypeListAdapter adapter;

    /**
     * The same list object is held by the adapter and is refilled in place by setFundFlowType.
     */
    private List<FundFlowTypeBean> mList;

    private List<AccountBook> accountBookList; //账本列表

    private MyInfo myInfo;   //我的信息

    private AccountBook currentAccountBook; //当前账本

    private String currentAccountBookName;  //当前账本名字

    /**
     * Pie slices from the last showPieChat call, in the same order as colors.
     */
    private List<PieEntry> entries;

    private PieDataSet dataSet;

    /**
     * One color per pie slice, with indexes matching entries; the selected slice is red and the
     * others are the base yellow.
     */
    private List<Integer> colors;

    private ChartType currentChartType = ChartType.LINEARY;   //当前 图表的类型

    @BindView(R.id.rlLabel1)RelativeLayout rlLabel1;

    /**
     * Created on the first tap of llAccount and reused after that.
     */
    private AccountBookPopWindow accountBookPopWindow;

    //当前资金流向
    private FundFlow cuurentFundFlow = FundFlow.PAY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data,container,false);
        // Binding happens here so that the @BindView fields are already set when init() runs.
        unbinder = ButterKnife.bind(this,view);
        init();
        return view;
    }

    /**
     * Builds the date picker once. Picking a date makes it the new currentDate, clears any
     * circle-picked pie date, moves the shared calendar to it, then refreshes the range labels,
     * the list and whichever chart is showing. Only the year, month and day wheels are shown,
     * because the boolean array turns the hour, minute and second wheels off.
     */
    private void initTimePicker() {
        //初始化 时间选择框
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currentDate = date;
                currentPiePointDate = null;

                // showNearlyDay reads the shared calendar, so the calendar has to be moved to the
                // new date before that call.
                calendar.setTime(currentDate);
                showNearlyDay(currentDateMode);
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
                if(currentChartType == ChartType.LINEARY) {
                    showLinearChar();
                } else {
                    showPieChat(currentDate);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(Color.parseColor("#FF000000"))
                .setCancelColor(Color.parseColor("#FF000000"))
                .setDate(calendar)
                .build();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        initTimePicker();
        mList = new ArrayList<>();
        entries = new ArrayList<>();
        presenter = new DataPresenter(this);
        // The current book is the first one in the list whose isUsed() is true; the name label,
        // both charts and the list all read currentAccountBook.
        accountBookList = presenter.getAccountBookList(myInfo.getId());
        for(AccountBook book : accountBookList) {
            if(book.isUsed()) {
                currentAccountBook = book;
                break;
            }
        }

        tvAccountBookName.setText(currentAccountBook.getName());
        calendar = Calendar.getInstance();

        // currentDate starts as now, and the shared calendar stays on that same moment so
        // showNearlyDay and later date steps agree with it.
        currentDate = calendar.getTime();
        showNearlyDay(currentDateMode);
        showLinearChar();
        // The adapter must exist before setFundFlowType runs, because that method calls
        // notifyDataSetChanged on it; it is given mList itself, which setFundFlowType refills in
        // place.
        adapter = new FundFlowTypeListAdapter(getContext(),mList);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(), cuurentFundFlow,currentDateMode,currentDate));
        // The seventh circle stands for the period holding currentDate, so it starts marked and is
        // stored as currentCircleView, which lets the next circle tap reset it to normal.
        cv7.setPressColor();
        currentCircleView = cv7;
    }

    /**
     * 整理当前饼图的样式 点击选中
     * @param selectedIndex
     */
    private void setPieChartColorPress(int selectedIndex) {

        // colors holds one entry per slice in entries order, so an index taken from entries can be
        // used here. The slice selected before goes back to the base yellow and the new one turns
        // red, so at most one slice is red; tapping slice 2 after slice 0 leaves only index 2 red.
        if(this.currentSelected >= 0) {
            this.colors.set(this.currentSelected,Color.parseColor("#FFFFD632"));
        }
        this.colors.set(selectedIndex,Color.parseColor("#ff0000"));
        this.currentSelected = selectedIndex;
        // The list is handed to the data set again and the chart is invalidated so that the new
        // colors are drawn.
        this.dataSet.setColors(colors);
        this.mPieChart.invalidate();
    }

    /**
     * 重置 颜色
     */
    private void resetPieChartColor() {
        // Does nothing while nothing is selected (currentSelected is -1); otherwise it restores
        // the base color and clears the selection.
        if(currentSelected >= 0) {
            this.colors.set(this.currentSelected,Color.parseColor("#FFFFD632"));
            this.currentSelected = -1;
            this.dataSet.setColors(colors);
            this.mPieChart.invalidate();
        }
    }

    @Override
    public void initListener() {

        llLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is set to the flow being switched to: leaving PAY shows 收入 and sets
                // INCOME, and leaving INCOME shows 支出 and sets PAY.
                if(cuurentFundFlow == FundFlow.PAY) {
                    tvLife.setText("收入");
                    cuurentFundFlow = FundFlow.INCOME;
                } else {
                    tvLife.setText("支出");
                    cuurentFundFlow = FundFlow.PAY;
                }

                if(currentChartType == ChartType.LINEARY) {
                    showLinearChar();
                } else {
                    // In pie mode a date picked through a circle is kept, so the toggle redraws
                    // the same period; the list below is still queried with currentDate.
                    if(currentPiePointDate != null) {
                        showPieChat(currentPiePointDate);
                    } else {
                        showPieChat(currentDate);
                    }
                }
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
            }
        });

        // Each date-mode tab sets the mode, drops any circle-picked date, shows only its own
        // underline, rewrites the range labels, then reloads the list and the visible chart for
        // currentDate.
        llDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDateMode = DateMode.DAY;
                currentPiePointDate = null;
                vDay.setVisibility(View.VISIBLE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                showNearlyDay(DateMode.DAY);
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
                if(currentChartType == ChartType.LINEARY) {
                    showLinearChar();
                } else {
                    showPieChat(currentDate);
                }
            }

        });
        // Same steps as the day tab, for weeks; here the chart is redrawn before the list is
        // reloaded.
        llWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDateMode = DateMode.WEEK;
                currentPiePointDate = null;
                vDay.setVisibility(View.GONE);
                vWeek.setVisibility(View.VISIBLE);
                vMonth.setVisibility(View.GONE);
                showNearlyDay(DateMode.WEEK);
                if(currentChartType == ChartType.LINEARY) {
                    showLinearChar();
                } else {
                    showPieChat(currentDate);
                }
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
            }
        });
        // Same steps as the day tab, for months.
        llMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDateMode = DateMode.MONTH;
                currentPiePointDate = null;
                vDay.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.VISIBLE);
                showNearlyDay(DateMode.MONTH);
                if(currentChartType == ChartType.LINEARY) {
                    showLinearChar();
                } else {
                    showPieChat(currentDate);
                }
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
            }
        });

        //七个圆圈的点击事件
        cv1.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                // Each circle passes its own fixed position, from 1 for the oldest period up to 7
                // for the period holding currentDate.
                setCirclePressColor(cv1,isPressed,1);
            }
        });

        cv2.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv2,isPressed,2);
            }
        });

        cv3.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv3,isPressed,3);
            }
        });
        cv4.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv4,isPressed,4);
            }
        });

        cv5.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv5,isPressed,5);
            }
        });

        cv6.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv6,isPressed,6);
            }
        });

        cv7.setOnCheckClickListener(new CircleView.OnCheckClickListener() {
            @Override
            public void onClick(boolean isPressed) {
                setCirclePressColor(cv7,isPressed,7);
            }
        });

        ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker was built once in initTimePicker; its selection callback performs the
                // refresh.
                pvTime.show();
            }
        });

        llAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its listeners are built on the first tap and then reused; it is
                // given the accountBookList read in initData.
                if(accountBookPopWindow == null) {
                    accountBookPopWindow = new AccountBookPopWindow(getActivity(),accountBookList);
                    accountBookPopWindow.setOnClickListener(new AccountBookPopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // position indexes accountBookList, the same list the popup was built
                            // with.
                            currentAccountBook = accountBookList.get(position);
                            currentAccountBookName = currentAccountBook.getName();

                            tvAccountBookName.setText(currentAccountBookName);
                            if(currentChartType == ChartType.LINEARY) {
                                showLinearChar();
                            } else {
                                showPieChat(currentDate);
                            }
                            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
                            accountBookPopWindow.dismiss();
                        }
                    });

                    accountBookPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Hides the cover on every dismissal, whether it follows a book pick
                            // or not.
                            rlCover.setVisibility(View.GONE);
                        }
                    });
                }
                accountBookPopWindow.showAsDropDown(accountBookPopWindow,llAccount,0,0,Gravity.BOTTOM);

                // The cover is shown after the popup opens and stays until the dismiss listener
                // hides it.
                rlCover.setVisibility(View.VISIBLE);
            }
        });

        //切换线形 图 和 饼图
        llGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the line chart drops any circle-picked date and hides the circles;
                // switching to the pie chart shows the circles and draws the pie for currentDate.
                // In both cases the list is reloaded for currentDate afterwards.
                if(currentChartType == ChartType.Pie) {
                    tvGraph.setText("对象饼图");
                    ivGraph.setImageResource(R.drawable.ic12);
                    currentChartType = ChartType.LINEARY;
                    currentPiePointDate = null;
                    rlAllCircleView.setVisibility(View.GONE);
                    chart.setVisibility(View.VISIBLE);
                    mPieChart.setVisibility(View.GONE);
                    showLinearChar();
                } else {
                    tvGraph.setText("资金统计");
                    ivGraph.setImageResource(R.drawable.ic_data);
                    currentChartType = ChartType.Pie;
                    rlAllCircleView.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.GONE);
                    mPieChart.setVisibility(View.VISIBLE);
                    showPieChat(currentDate);
                }
                setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate));
            }
        });
    }

    /**
     * Date of the period picked through a circle view in pie mode. null means currentDate applies;
     * a new date or date mode clears it.
     */
    private Date currentPiePointDate;

    /**
     * 显示被选中的圆圈
     *
     * @param circleView
     */
    private void setCirclePressColor(CircleView circleView, boolean isPressed, int position) {

        // When isPressed is false the current circle goes back to normal and no circle stays
        // stored; the chart and the list are left as they are.
        if (isPressed) {
            // Only one circle stays marked: the one marked before is reset before the new one is
            // stored.
            if (currentCircleView != null) {
                currentCircleView.setNormalColor();
            }
            currentCircleView = circleView;

            // A local Calendar is used so that the shared calendar field, which showNearlyDay
            // relies on, is not moved.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);

            Date piePointDate = null;
            switch (currentDateMode) {
                case DAY:
                    // Circles 1 to 7 use the same positions as the line chart's x values: 7-position
                    // days back, so cv7 is currentDate and cv1 is six days earlier.
                    calendar.add(Calendar.DAY_OF_YEAR,-(7-position));
                    piePointDate = calendar.getTime();
                    break;
                // Example of the week step: on a Wednesday (DAY_OF_WEEK 4) it goes back (4+5)%7+1
                // = 3 days to Sunday, and on a Sunday (1) it goes back (1+5)%7+1 = 7 days, to the
                // Sunday before.
                case WEEK:
                    if(position == 7) {
                        //本周
                        piePointDate = calendar.getTime();
                    } else {
                        //回到上周末，再往前推若干周
                        calendar.add(Calendar.DAY_OF_WEEK,-((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
                        // Then step back 6-position more weeks: position 6 stays on last week's
                        // Sunday, and position 1 goes five weeks further back.
                        calendar.add(Calendar.WEEK_OF_YEAR,-(6-position));
                        piePointDate = calendar.getTime();
                    }
                    break;
                case MONTH:
                    // Position 7 keeps currentDate itself; position 1 steps back 5 months and then
                    // lands on the last day of the month six months before currentDate's month.
                    if(position == 7) {
                        //本月
                        piePointDate = calendar.getTime();
                    } else {
                        // Step back 6-position months, then subtracting DAY_OF_MONTH lands on the
                        // last day of the month before. For example, 15 March minus 15 days is the
                        // last day of February.
                        calendar.add(Calendar.MONTH,-(6-position));
                        calendar.add(Calendar.DAY_OF_MONTH,-calendar.get(Calendar.DAY_OF_MONTH));
                        piePointDate = calendar.getTime();
                    }
                    break;
            }
            // Stored so that the fund flow toggle can redraw the pie for this same period; the
            // list is queried with the same date.
            currentPiePointDate = piePointDate;
            showPieChat(piePointDate);
            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,piePointDate));
        } else {
            currentCircleView.setNormalColor();
            currentCircleView = null;
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and released before the super call, and the view bindings are
        // released last.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showLinearChar() {
        // moneyArr must hold at least seven values and is read newest first: index 0 goes to x =
        // 7, the point the click handler maps to currentDate, and index 6 goes to x = 1.
        float[] moneyArr = presenter.getMoney(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,currentDate);
        // Adds 10 percent headroom above the largest value so the top point and its label stay
        // inside the chart; a top value of 200 gives an axis maximum of 220.
        float maxValue = ((DataPresenter) presenter).getMaxValue(moneyArr) * 1.1f;
        List<Entry> lineEntries = new ArrayList<>();
        lineEntries.add(new Entry(1,moneyArr[6]));
        lineEntries.add(new Entry(2,moneyArr[5]));
        lineEntries.add(new Entry(3,moneyArr[4]));
        lineEntries.add(new Entry(4,moneyArr[3]));
        lineEntries.add(new Entry(5,moneyArr[2]));
        lineEntries.add(new Entry(6,moneyArr[1]));
        lineEntries.add(new Entry(7,moneyArr[0]));

        LineDataSet lineDataSet = new LineDataSet(lineEntries,"");
        lineDataSet.setColor(Color.parseColor("#000000"));
        lineDataSet.setHighLightColor(Color.parseColor("#000000"));
        lineDataSet.setCircleColor(Color.parseColor("#FFFFD632"));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setCircleSize(5);
        lineDataSet.setCircleHoleColor(Color.parseColor("#FFFFD632"));
        // Point values are drawn with two decimals, so 12.5 shows as 12.50.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format("%.2f",value);
            }
        });
        LineData data = new LineData(lineDataSet);

        XAxis xAxis = chart.getXAxis();

        // White grid, axis line and text; with a forced label count of 7 over the range 1 to 7,
        // one label sits under each point.
        xAxis.setGridColor(Color.parseColor("#FFFFFFFF"));
        xAxis.setLabelCount(7,true);
        xAxis.setAxisMinimum(1);
        xAxis.setAxisMaximum(7);
        xAxis.setTextSize(9);
        xAxis.setAxisLineColor(Color.parseColor("#ffffff"));
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        YAxis yAxis = chart.getAxisLeft();
        YAxis rightYAxis = chart.getAxisRight();
        // Both Y axes are hidden, but the left axis still sets the 0 to maxValue range that scales
        // the line.
        rightYAxis.setEnabled(false);
        yAxis.setEnabled(false);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxValue);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setData(data);
        // Zoom is turned off so the seven points stay fixed to the axis range.
        chart.setScaleEnabled(false);
        // Tapping a point only reloads the list for that point's period; the line chart and
        // currentDate stay as they are. The date steps match setCirclePressColor for the same
        // position.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                //数据
                int position = (int) entry.getX();
                // A local calendar again, so the shared field stays on currentDate.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                Date pointDate = null;
                switch (currentDateMode) {
                    case DAY:
                        calendar.add(Calendar.DAY_OF_YEAR,-(7-position));
                        pointDate = calendar.getTime();
                        setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,pointDate));
                        break;
                    case WEEK:
                        if(position == 7) {
                            //本周
                            pointDate = calendar.getTime();
                            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,pointDate));
                        } else {
                            //回到上周末，再往前推若干周
                            calendar.add(Calendar.DAY_OF_WEEK,-((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
                            calendar.add(Calendar.WEEK_OF_YEAR,-(6-position));
                            pointDate = calendar.getTime();
                            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,pointDate));
                        }
                        break;
                    case MONTH:
                        if(position == 7) {
                            //本月
                            pointDate = calendar.getTime();
                            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,pointDate));
                        } else {
                            // Step back 6-position months for points 1 to 6, then subtracting
                            // DAY_OF_MONTH lands on the last day of the month before.
                            calendar.add(Calendar.MONTH,-(6-position));
                            calendar.add(Calendar.DAY_OF_MONTH,-calendar.get(Calendar.DAY_OF_MONTH));
                            pointDate = calendar.getTime();
                            setFundFlowType(presenter.getFundFlowTypeList(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,pointDate));
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart.invalidate();
    }

    @Override
    public void showPieChat(Date date) {
        LogUtils.d(TAG,"showPieChat" + cuurentFundFlow.getValue());
        // entries is refilled with one slice for each key of the map, using the amount as the
        // slice size and the key as its label.
        entries.clear();
        Map<String,Float> moneyByObject = presenter.getObjectMoneyMap(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,currentDateMode,date);

        for(Map.Entry<String,Float> entry : moneyByObject.entrySet()) {
            PieEntry pieEntry = new PieEntry(entry.getValue(), entry.getKey());
            entries.add(pieEntry);
        }
        dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(UnitConversionUtils.dip2px(getContext(),4));
        dataSet.setSelectionShift(UnitConversionUtils.dip2px(getContext(),1));
        dataSet.setHighlightEnabled(true);
        // colors is rebuilt with one base yellow per slice and the selection reset to -1, so an
        // index from the new entries stays within range in setPieChartColorPress.
        colors = new ArrayList<>();
        currentSelected = -1;
        for(int i = 0 ; i < moneyByObject.size() ; i ++) {
            colors.add(Color.parseColor("#FFFFD632"));
        }
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // With percent values turned on, each slice label shows its share of the total; a slice of
        // 30 out of a total of 120 shows 25 percent.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(UnitConversionUtils.dip2px(getContext(), 3));
        pieData.setValueTextColor(Color.BLACK);
        mPieChart.setData(pieData);
        // Clears any highlight left over from the previous data, in line with currentSelected
        // being reset to -1.
        mPieChart.highlightValues(null);
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);

        dataSet.setValueLinePart1OffsetPercentage(120f);    //连接线起点位置
        dataSet.setValueLinePart1Length(0.5f);  //连接起始长度
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setValueLineColor(Color.BLACK);
        // Values are drawn outside the slices and joined to them by black lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        //默认显示此时的 统计
        if(moneyByObject.size() > 0) {
            // The center shows the month and day of date and the total for the current flow; 5
            // March with an income of 120.5 gives 3月5日, a line break, then 收入:120.5. With no
            // slices the center text is left empty.
            float money = presenter.getTotalMoney(myInfo.getId(),currentAccountBook.getId(),cuurentFundFlow,date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, hence the +1.
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            String flowLabel = cuurentFundFlow == FundFlow.INCOME ? "收入" : "支出";
            mPieChart.setCenterText(m + "月" + d + "日" + "\n" + flowLabel + ":"+ money);
        } else {
            mPieChart.setCenterText("");
        }

        //设置饼图中心
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // The hole takes 58 percent of the radius and the translucent ring 61 percent, so a thin
        // white ring shows around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);

        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        // Selecting a slice turns it red using its index in entries; tapping empty space resets
        // the color.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                setPieChartColorPress(entries.indexOf(e));
            }

            @Override
            public void onNothingSelected() {
                resetPieChartColor();
            }
        });
        // The 1400 ms animation replays on each redraw.
        mPieChart.animateY(1400,Easing.EasingOption.EaseInOutQuad);
        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);

        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(UnitConversionUtils.dip2px(getContext(),3));
        mPieChart.invalidate();
    }

    @Override
    public void showNearlyDay(DateMode mode) {
        switch (mode) {
            case DAY:
                // The calendar is moved back to read the start label and then moved forward again,
                // so it stays on the chosen date for later calls. Month steps clamp the day (31
                // Aug minus 6 months is the end of Feb), so the month case sets currentDate again.
                tvEndDate.setText(getContext().getResources().getString(R.string.date_format3,calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH)));
                calendar.add(Calendar.DAY_OF_MONTH,-6);
                tvStartDate.setText(getContext().getResources().getString(R.string.date_format3,calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH)));

                calendar.add(Calendar.DAY_OF_MONTH,6);
                break;
            case WEEK:
                //年周
                tvEndDate.setText(getContext().getResources().getString(R.string.date_week,calendar.get(Calendar.WEEK_OF_YEAR)));
                // The labels show week-of-year numbers, which follow the default locale's week
                // rules; stepping back and forward by whole weeks returns the calendar to the same
                // date.
                calendar.add(Calendar.WEEK_OF_YEAR,-6);
                tvStartDate.setText(getContext().getResources().getString(R.string.date_week,calendar.get(Calendar.WEEK_OF_YEAR)));

                calendar.add(Calendar.WEEK_OF_YEAR,6);
                break;
            case MONTH:
                //月
                tvEndDate.setText(getContext().getResources().getString(R.string.date_month,calendar.get(Calendar.MONTH) + 1));
                // The end label is currentDate's month and the start label is the month six before
                // it; for example, August gives February.
                calendar.add(Calendar.MONTH,-6);
                tvStartDate.setText(getContext().getResources().getString(R.string.date_month,calendar.get(Calendar.MONTH) + 1));
                calendar.setTime(currentDate);
                break;
        }
    }

    @Override
    public void setFundFlowType(List<FundFlowTypeBean> list) {
        // The adapter was built on this.mList, so the contents are replaced in place. Assigning a
        // new list to the field would leave the adapter showing the old rows.
        this.mList.clear();
        LogUtils.d(TAG,"siez:" + list.size());
        this.mList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
