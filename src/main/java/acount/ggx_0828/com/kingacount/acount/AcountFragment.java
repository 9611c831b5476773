/*
 * Shows the bills of one selected day for the account book in use, plus a left drawer that lists
 * the user's account books in a two-column grid where books can be created, chosen or deleted.
 * initData sets up the presenter, the date and both lists, and asks the presenter for the book
 * list, the totals and the book in use. Results come back through the ITallyView callbacks, which
 * fill the lists and labels. The fields calendar and currentAccountBook are shared by every path
 * into showData: the date buttons, the date picker, a book switch, and the bill add and remove
 * events. showData dereferences currentAccountBook, so it needs setUsedAccountBook or
 * updateUsedAccountBook to have set that field first.
 */
package acount.ggx_0828.com.kingacount.acount;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.adapter.BillAdapter;
import acount.ggx_0828.com.kingacount.acount.contract.ITallyContract;
import acount.ggx_0828.com.kingacount.acount.event.AddBillEvent;
import acount.ggx_0828.com.kingacount.acount.event.RemoveBillEvent;
import acount.ggx_0828.com.kingacount.acount.presenter.TallyPresenter;
import acount.ggx_0828.com.kingacount.acount.ui.DeleteAlertDialog;
import acount.ggx_0828.com.kingacount.acount.view.AddBillActivity;
import acount.ggx_0828.com.kingacount.app.LongPressGestureDetector;
import acount.ggx_0828.com.kingacount.app.adapter.DrawAcountAdapter;
import acount.ggx_0828.com.kingacount.app.interfac.OnLongPressGestureListener;
import acount.ggx_0828.com.kingacount.base.BaseFragment;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcountFragment extends BaseFragment implements ITallyContract.ITallyView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivDateBack)
    ImageView ivDateBack;
    @BindView(R.id.ivDateForward)
    ImageView ivDateForward;
    @BindView(R.id.ivOpenAcount)
    ImageView ivOpenAcount;
    @BindView(R.id.dlAcount)
    DrawerLayout dlAcount;
    @BindView(R.id.llLeftDrawlayout)
    LinearLayout llLeftDrawlayout;
    @BindView(R.id.rvAcount)
    RecyclerView rvAcount;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvTotalAccountBookIncome)
    TextView tvTotalAccountBookIncome;
    @BindView(R.id.tvTotalAccountBookPay)
    TextView tvTotalAccountBookPay;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvPay)
    TextView tvPay;


    private Unbinder unbinder;
    private MyInfo myInfo;
    private TallyPresenter presenter;
    private List<Bill> billList;
    private BillAdapter adapter;
    /**
     * The selected day. The date arrows and the picker change it, tvDate shows it, showData
     * queries by it, and the add button hands it to AddBillActivity.
     */
    private Calendar calendar;
    /**
     * The book whose bills are listed and whose id showData sends. Both setUsedAccountBook and
     * updateUsedAccountBook replace it.
     */
    private AccountBook currentAccountBook;
    /**
     * The backing list of the drawer grid. Positions 0 to size-1 are books, and position size is
     * the extra cell handled in onSingleTapUp.
     */
    private List<AccountBook> acountList;
    private DrawAcountAdapter acountAdapter;
    /**
     * The one drawer cell that currently shows its delete control, or null. onLongPress and
     * resetAcountState keep it so that no two cells show delete at once.
     */
    private DrawAcountAdapter.ViewHolder currenDeletedViewHolder;

    /**
     * Releases the fragment's references. The presenter is detached before its own onDestroy runs.
     * The view bindings are cleared through the unbinder. EventBus is unregistered so that later
     * bill events cannot reach showData after calendar and presenter are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        calendar = null;
        adapter.onDestroy();
        adapter = null;
        billList.clear();
        billList = null;
        if (currenDeletedViewHolder != null) {
            currenDeletedViewHolder = null;
        }
        acountList.clear();
        acountList = null;
        acountAdapter.onDestroy();
        acountAdapter = null;
        currentAccountBook = null;
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acount, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void initData() {
        // Registers only when not already registered, since EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        myInfo = MyInfo.getInstance();
        tvTtile.setText("记账");
        presenter = new TallyPresenter(this);
        ivBack.setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added. For example, March gives 2 and is shown
        // as 3.
        tvDate.setText(getResources().getString(R.string.date_format
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DATE)));
        // acountList and its adapter must exist before the presenter requests below, whose results
        // fill them.
        initAcount();
        presenter.getAccountBookList(myInfo.getId());
        presenter.getTotalAllAccountBookProperty(myInfo.getId());
        presenter.getCurrentUsedAccountBook(myInfo.getId());

        // billList and its adapter are created before showData so that setTodayProperty has a list
        // and adapter to refresh.
        billList = new ArrayList<>();
        adapter = new BillAdapter(getContext(), billList);
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        showData();

    }

    /**
     * Formats the day with the same pattern used for tvDate and sends it with the user id and the
     * current book id. The day's bills come back through setTodayProperty.
     */
    private void showData() {
        String date = getResources().getString(R.string.date_format
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DATE));
        presenter.getPropertyByOneDay(myInfo.getId()
                , currentAccountBook.getId(), date);
    }

    /**
     * Wires the drawer grid. The delete-click listener shows a confirm dialog. A gesture detector
     * turns raw touches on a cell into a long press, a show press or a tap that carries the cell's
     * position and holder.
     */
    private void initAcount() {
        acountList = new ArrayList<>();
        acountAdapter = new DrawAcountAdapter(getContext(), acountList);
        acountAdapter.setOnDeleteClickListener(new DrawAcountAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(int position) {
                final DeleteAlertDialog dialog = new DeleteAlertDialog.Builder()
                        .setCancelable(true)
                        .setContent("是否删除“" + acountList.get(position).getName() + "“账本?")
                        .create(getContext());
                dialog.setOnConfirmClickListenr(new DeleteAlertDialog.OnConfirmClickListenr() {
                    @Override
                    public void onConfirm() {
                        // The book is looked up by position when Confirm is pressed. It is dropped
                        // from the grid only when removeAccountBook is called back with its id.
                        presenter.remoteAccountBook(acountList.get(position).getId());
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelClickListener(new DeleteAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        rvAcount.setAdapter(acountAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvAcount.setLayoutManager(manager);
        // Long press, show press and single tap each receive the adapter position and the holder
        // of the touched cell.
        final LongPressGestureDetector detector = new LongPressGestureDetector(new OnLongPressGestureListener() {
            @Override
            public void onLongPress(final int position, final DrawAcountAdapter.ViewHolder holder) {
                // At most one cell shows delete at a time. On the first long press it is shown. On
                // a different cell, the previous one is hidden and the new one is shown. Long
                // pressing the same cell again changes nothing.
                if (null == currenDeletedViewHolder) {
                    holder.showDeleteOperation();
                    currenDeletedViewHolder = holder;
                } else if (currenDeletedViewHolder != holder) {
                    currenDeletedViewHolder.dropDeleteOperation();
                    holder.showDeleteOperation();
                    currenDeletedViewHolder = holder;
                }
            }

            @Override
            public void onShowPress(int position, DrawAcountAdapter.ViewHolder holder) {
                // Starting any new press on a cell first hides a delete control that is showing.
                resetAcountState();
            }

            @Override
            public void onSingleTapUp(final int position, DrawAcountAdapter.ViewHolder holder) {
                // the item after the last account book is the "create" entry
                if (position == acountList.size()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_revise_name, null);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The content is replaced after show(). Clearing FLAG_ALT_FOCUSABLE_IM lets
                    // the EditText in this custom layout bring up the soft keyboard.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    ((TextView) view.findViewById(R.id.tvTitle)).setText("创建新账本");
                    final EditText etContent = view.findViewById(R.id.etContent);
                    etContent.setHint("请输入账本名称");
                    TextView tvConfirm = view.findViewById(R.id.tvConfirm);
                    TextView tvCancel = view.findViewById(R.id.tvCancel);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The name is sent exactly as typed, together with the user id.
                            presenter.addAccountBook(myInfo.getId(), etContent.getText().toString());
                            dialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    // Both the old and the chosen book ids are passed. They match the two ids that
                    // updateUsedAccountBook later receives.
                    presenter.useAccountBook(myInfo.getId(), currentAccountBook.getId(), acountList.get(position).getId());
                    dlAcount.closeDrawer(Gravity.START);
                }
            }
        });
        detector.setIsLongpressEnabled(true);
        // The adapter forwards every touch on a cell here. The detector's return value becomes the
        // result of the touch handling.
        acountAdapter.setOnLongPressClickListener(new DrawAcountAdapter.OnLongPressClickListener() {

            @Override
            public boolean onClick(MotionEvent event, int position, DrawAcountAdapter.ViewHolder holder) {
                return detector.onTouchEvent(event, position, holder);
            }
        });
    }


    /**
     * Hides the delete control of the marked cell and clears the mark. It runs on a show press, on
     * a touch in the drawer and when the drawer closes.
     */
    public void resetAcountState() {
        if (currenDeletedViewHolder != null) {
            currenDeletedViewHolder.dropDeleteOperation();
            currenDeletedViewHolder = null;
        }
    }

    @Override
    public void initListener() {
        // Returning false leaves the touch unconsumed, so the drawer's children still get it after
        // the reset.
        llLeftDrawlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetAcountState();
                return false;
            }
        });
        dlAcount.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The totals and the book list are fetched again each time the drawer opens.
                presenter.getTotalAllAccountBookProperty(myInfo.getId());
                presenter.getAccountBookList(myInfo.getId());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                resetAcountState();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        ivOpenAcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlAcount.openDrawer(Gravity.START);
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBillActivity.startActionWithDate(getActivity(), calendar.getTime());
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The six flags select only year, month and day in the picker. The picker starts
                // on the selected day, and picking a day moves calendar to it.
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        calendar.setTime(date);
                        tvDate.setText(getResources().getString(R.string.date_format
                                , calendar.get(Calendar.YEAR)
                                , calendar.get(Calendar.MONTH) + 1
                                , calendar.get(Calendar.DATE)));
                        // when date changed ,then reload the data
                        showData();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitColor(Color.parseColor("#FF000000"))
                        .setCancelColor(Color.parseColor("#FF000000"))
                        .setDate(calendar)
                        .build().show();
            }
        });
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into month and year. For example, going back from 1 January
                // gives 31 December of the previous year.
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                tvDate.setText(getResources().getString(R.string.date_format
                        , calendar.get(Calendar.YEAR)
                        , calendar.get(Calendar.MONTH) + 1
                        , calendar.get(Calendar.DATE)));
                // when date changed ,then reload the data
                showData();
            }
        });
        ivDateForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                tvDate.setText(getResources().getString(R.string.date_format
                        , calendar.get(Calendar.YEAR)
                        , calendar.get(Calendar.MONTH) + 1
                        , calendar.get(Calendar.DATE)));
                // when date changed ,then reload the data
                showData();
            }
        });
    }

    /**
     * Fills the list in reverse order of data, so the last element of data is shown first. The
     * totals are summed from data: type 1 counts as pay and every other type as income. "%.2f"
     * shows 12.5 as "12.50".
     */
    @Override
    public void setTodayProperty(List<Bill> data) {
        billList.clear();
        billList.addAll(data);
        Collections.reverse(billList);
        adapter.notifyDataSetChanged();
        float incomeTotal = 0f;
        float payTotal = 0f;
        for (Bill bill : data) {
            if (bill.getType() == 1) {
                payTotal += bill.getMoney();
            } else {
                incomeTotal += bill.getMoney();
            }
        }
        tvIncome.setText(String.format("%.2f",incomeTotal));
        tvPay.setText(String.format("%.2f",payTotal));
    }

    @Override
    public void setUsedAccountBook(AccountBook accountBook) {
        currentAccountBook = accountBook;
        tvTtile.setText(accountBook.getName());
    }

    @Override
    public void addAccountBook(AccountBook book) {
        acountList.add(book);
        // Every cell is bound again, as the cells keep the position of their binding.
        acountAdapter.notifyDataSetChanged();
    }

    /**
     * The list is refilled in place rather than replaced, because acountList is the object that
     * was handed to the adapter's constructor.
     */
    @Override
    public void setAccountBookList(List<AccountBook> data) {
        acountList.clear();
        acountList.addAll(data);
        acountAdapter.notifyDataSetChanged();
    }

    /**
     * data[0] is the pay total and data[1] is the income total. Unlike tvIncome and tvPay, the
     * labels use plain float text, so 12.5 shows as "12.5".
     */
    @Override
    public void setTotalAllAccountBookProperty(float[] data) {
        tvTotalAccountBookPay.setText("" + data[0]);
        tvTotalAccountBookIncome.setText("" + data[1]);
    }

    /**
     * Clears the used flag of the first book with the old id and sets it on the first book with
     * the new id. That book becomes currentAccountBook and its name the title. If the new id is
     * not in acountList, currentAccountBook stays unchanged. The grid is then redrawn and the
     * selected day's bills are reloaded for whichever book is current.
     */
    @Override
    public void updateUsedAccountBook(int lastUsedAccountBookId, int currentUsedAccountBookId) {
        int size = acountList.size();
        for (int index = 0; index < size; index++) {
            AccountBook book = acountList.get(index);
            if (lastUsedAccountBookId == book.getId()) {
                book.setUsed(false);
                break;
            }
        }
        for (AccountBook book : acountList) {
            if (book.getId() == currentUsedAccountBookId) {
                book.setUsed(true);
                currentAccountBook = book;
                tvTtile.setText(currentAccountBook.getName());
                break;
            }
        }
        acountAdapter.notifyDataSetChanged();
        showData();
    }

    /**
     * Removes only the first book with the id. The break right after remove also stops the loop
     * from indexing with the old size.
     */
    @Override
    public void removeAccountBook(int id) {
        int size = acountList.size();
        for (int index = 0; index < size; index++) {
            AccountBook book = acountList.get(index);
            if (book.getId() == id) {
                acountList.remove(index);
                acountAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Runs on the main thread, because showData ends in view updates. It reloads the selected day
     * after a bill is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddBillEvent(AddBillEvent event) {
        showData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemoveBillEvent(RemoveBillEvent event) {
        showData();
    }

}
