/*
 * Lets the user fill in a pay bill: a five-column grid of pay types, an account and an object
 * chosen from drop-down pop-ups, a date from a picker, and free-text amount and note fields. The
 * hosting activity must implement IBillContract.IBillView. In initData it supplies the starting
 * date, the account and object lists and the account book, and the first account and first object
 * become the defaults. addPayBill gathers the current selections and hands them to an
 * AddBillPrensenter, whose success callback onSuucess closes the activity. onDestroy tears down
 * the pop-ups, detaches the presenter, clears the lists and drops every selection before unbinding
 * the views.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.adapter.TypeListAdapter;
import acount.ggx_0828.com.kingacount.acount.contract.IAddBillContract;
import acount.ggx_0828.com.kingacount.acount.contract.IBillContract;
import acount.ggx_0828.com.kingacount.acount.presenter.AddBillPrensenter;
import acount.ggx_0828.com.kingacount.acount.ui.ObjectPopWindow;
import acount.ggx_0828.com.kingacount.acount.ui.TypePopWindow;
import acount.ggx_0828.com.kingacount.base.BaseFragment;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayFragment extends BaseFragment implements IAddBillContract.IAddBillView {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlItem)
    RelativeLayout rlItem;
    @BindView(R.id.rlCover)
    RelativeLayout rlCover;
    @BindView(R.id.ivPull)
    ImageView ivPull;
    @BindView(R.id.ivPull2)
    ImageView ivPull2;
    @BindView(R.id.ivCalendar)
    ImageView ivCalendar;
    @BindView(R.id.llAcountType)
    LinearLayout llAcountType;
    @BindView(R.id.llChoiceObject)
    LinearLayout llChoiceObject;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.tvObjectName)
    TextView tvObjectName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.etMoney)
    EditText etMoney;

    private TypePopWindow typePopWindow;//账户列表菜单
    private ObjectPopWindow objectPopWindow;//对象

    /**
     * Stays -1 while no type is chosen. addPayBill passes it unchanged as the chosen type.
     */
    private int mPosition = -1;
    private Unbinder unbinder;
    private TypeListAdapter.ViewHolder currentViewHolder;//当前选择

    private List<Accounts> accountsList;//账户列表
    private List<acount.ggx_0828.com.kingacount.base.reaml.Object> objectList;//对象

    /**
     * Account the bill is charged to. It defaults to the first entry of accountsList in initData
     * and is replaced when a row in the account pop-up is tapped. It stays null when the list is
     * null or empty, and then addPayBill refuses to send.
     */
    private Accounts currentAccount;
    /**
     * Object of the bill, chosen the same way as currentAccount but from objectList through the
     * object pop-up. A null value also blocks addPayBill.
     */
    private acount.ggx_0828.com.kingacount.base.reaml.Object currentObject;

    private Date selectedDate;//当前选中的时间

    private MyInfo myInfo;
    /**
     * Book received from the activity in initData; addPayBill asks the activity for the book again
     * instead of reading this field.
     */
    private AccountBook currentAccountBook;

    /**
     * Created in initData with this fragment as its view; onDestroy detaches it and sets it to
     * null.
     */
    private IAddBillContract.IAddBillPresenter presenter;

    /**
     * Each pop-up is built lazily on its first click, so each is torn down only if it exists.
     * accountsList is cleared without a null check, which relies on initData having left it
     * non-null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typePopWindow != null) {
            typePopWindow.onDestroy();
            typePopWindow = null;
        }
        if (objectPopWindow != null) {
            objectPopWindow.onDestroy();
            objectPopWindow = null;
        }
        presenter.detchView();
        presenter = null;
        accountsList.clear();
        accountsList = null;

        if (objectList != null) {
            objectList.clear();
            objectList = null;
        }
        selectedDate = null;
        currentAccount = null;
        currentObject = null;
        currentAccountBook=null;
        currentViewHolder=null;
        // Unbinding sets every @BindView field to null, so it comes last, after the cleanup steps,
        // none of which reads a view.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        // bind fills the @BindView fields from the freshly inflated layout, so it must run before
        // init() and before anything else touches rvList, tvTime or the other views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void initData() {

        // The cast throws ClassCastException if the host activity does not implement
        // IBillContract.IBillView. The date, both lists and the book all come from this one
        // source.
        IBillContract.IBillView billView = (IBillContract.IBillView) getActivity();
        selectedDate = billView.getDate();
        accountsList = billView.getAccountsList();
        objectList = billView.getObjectList();
        currentAccountBook =billView.getAccountBook();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // Calendar months are zero-based, hence the +1: a date in March gives MONTH 2 and shows 3.
        // The date_format string takes year, month and day in that order.
        tvTime.setText(getActivity().getResources().getString(R.string.date_format, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

        myInfo = MyInfo.getInstance();
        presenter = new AddBillPrensenter(this);

        showTypeList();


        // Preselecting the first entry lets a bill be saved without opening the pop-up. With a
        // null or empty list the text stays as laid out and the selection stays null.
        if (accountsList != null && accountsList.size() > 0) {
            currentAccount = accountsList.get(0);
            tvAccountName.setText(currentAccount.getName());
        }
        if (objectList != null && objectList.size() > 0) {
            currentObject = objectList.get(0);
            tvObjectName.setText(currentObject.getNickName());
        }

    }

    /**
     * Keeps at most one type selected. Trace: tapping item 2 selects it and sets mPosition to 2.
     * Tapping item 4 unselects the holder at 2 and selects 4. Tapping 4 again unselects it, resets
     * mPosition to -1 and empties tvTypeName.
     */
    private void showTypeList() {
        final String[] payList = getActivity().getResources().getStringArray(R.array.pay_list);
        TypeListAdapter listAdapter = new TypeListAdapter(getContext(), TypeListAdapter.TYPE_PAY, payList);
        rvList.setAdapter(listAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rvList.setLayoutManager(layoutManager);
        listAdapter.setOnItemClickListener(new TypeListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, TypeListAdapter.ViewHolder viewHolder) {
                tvTypeName.setText(payList[position]);
                // The previous index is saved because unSelect must receive the old holder's
                // position, while mPosition already holds the new one.
                int oldPosition = mPosition;
                mPosition = position;
                if (currentViewHolder == null) {
                    //选中
                    viewHolder.select(mPosition, TypeListAdapter.TYPE_PAY);
                    currentViewHolder = viewHolder;
                } else {
                    //之前选中反向选中
                    currentViewHolder.unSelect(oldPosition, TypeListAdapter.TYPE_PAY);
                    // Holders are compared by identity; a second tap on the currently selected
                    // holder clears the selection instead of reselecting it.
                    if (viewHolder == currentViewHolder) {
                        //再点一下，取消选择
                        currentViewHolder = null;
                        tvTypeName.setText("");
                        mPosition = -1;
                    } else {
                        //选中新的
                        currentViewHolder = viewHolder;
                        viewHolder.select(mPosition, TypeListAdapter.TYPE_PAY);
                    }
                }
            }
        });
    }

    /**
     * Both pop-ups are built on the first click and reused afterwards. While one is open, rlCover
     * is visible and its arrow points up. The dismiss listener, attached once at creation, hides
     * the cover and restores the arrow however the pop-up closes.
     */
    @Override
    public void initListener() {
        llAcountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typePopWindow == null) {
                    // The pop-up gets the same list that initData received, and the tapped
                    // position indexes that list, so the two must stay in step.
                    typePopWindow = new TypePopWindow(getActivity(), accountsList);
                    typePopWindow.setOnClickListener(new TypePopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {

                            currentAccount = accountsList.get(position);
                            tvAccountName.setText(currentAccount.getName());
                            typePopWindow.dismiss();
                        }
                    });
                    typePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            rlCover.setVisibility(View.GONE);
                            ivPull.setImageResource(R.drawable.ic_pulldown2);
                        }
                    });
                }
                typePopWindow.showAsDropDown(typePopWindow, rlItem, 0, 0, Gravity.BOTTOM);
                rlCover.setVisibility(View.VISIBLE);
                ivPull.setImageResource(R.drawable.ic_pullup);

            }
        });
        llChoiceObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (objectPopWindow == null) {
                    objectPopWindow = new ObjectPopWindow(getActivity(), objectList);
                    objectPopWindow.setOnClickListener(new ObjectPopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            currentObject = objectList.get(position);
                            tvObjectName.setText(currentObject.getNickName());
                            objectPopWindow.dismiss();
                        }
                    });
                    objectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            rlCover.setVisibility(View.GONE);
                            ivPull2.setImageResource(R.drawable.ic_pulldown2);

                        }
                    });

                }
                objectPopWindow.showAsDropDown(objectPopWindow, rlItem, 0, 0, Gravity.BOTTOM);
                rlCover.setVisibility(View.VISIBLE);
                ivPull2.setImageResource(R.drawable.ic_pullup);

            }
        });
        // A new picker is built on every click and preset to selectedDate. The boolean array
        // enables only year, month and day, and cycling is off. A confirmed date replaces
        // selectedDate and is shown in the same format initData uses.
        ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);

                TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        selectedDate = date;
                        calendar.setTime(date);
                        tvTime.setText(getActivity().getResources().getString(R.string.date_format, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitColor(Color.parseColor("#FF000000")).setCancelColor(Color.parseColor("#FF000000"))
                        .setDate(calendar)
                        .isCyclic(false)
                        .build();
                pickerView.show();
            }
        });
    }

    /**
     * Needs the activity's book (picked in its title). Without an account or an object nothing is
     * sent. The amount and the note are passed as raw text, and mPosition may still be -1.
     */
    public void addPayBill() {
        if (currentAccount == null || currentObject == null) {
            showToast("请选择账户和对象");
            return;
        }
        // Arguments in order: user id from MyInfo, the fixed value 1, book id, amount text,
        // account id, date, object id, type position, note text.
        presenter.addBill(getContext(), myInfo.getId(), 1
                , ((IBillContract.IBillView) getActivity()).getAccountBook().getId(), etMoney.getText().toString()
                , currentAccount.getId(), selectedDate, currentObject.getId(), mPosition, etNote.getText().toString());
    }

    @Override
    public void onSuucess() {
        showToast("添加成功");
        getActivity().finish();
    }
}
