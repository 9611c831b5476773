/*
 * Collects the inputs for a new income bill and hands them to the presenter. It reads the starting
 * date, the account list, the object list and the account book from its host activity, and shows a
 * five-column grid of income types. The user picks an account and an object from drop-down popups
 * and a date from a date picker; each choice is kept in a field. When addIncomeBill is called,
 * those fields, the amount and the note go to the presenter, which reports back through onSuucess,
 * and that closes the activity. The host activity must implement IBillContract.IBillView, because
 * initData and addIncomeBill cast to it.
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

public class IncomeFragment extends BaseFragment implements IAddBillContract.IAddBillView {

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
    /**
     * Income type index chosen in the grid. It is -1 while no type is chosen, and this value is
     * sent to addBill.
     */
    private int mPosition=-1;
    private TypePopWindow typePopWindow;
    private ObjectPopWindow objectPopWindow;
    private Unbinder unbinder;
    /**
     * Starts as the host activity's date and is replaced by each date-picker choice; it is the
     * date sent to addBill.
     */
    private Date selectedDate;
    private List<Accounts> accountsList;
    private AccountBook currentAccountBook;
    private Accounts currentAccount;
    private acount.ggx_0828.com.kingacount.base.reaml.Object currentObject;
    private List<acount.ggx_0828.com.kingacount.base.reaml.Object> objectList;
    /**
     * Grid cell currently highlighted, or null when none is. It is kept so the previous cell can
     * be un-highlighted when another cell is tapped.
     */
    private TypeListAdapter.ViewHolder currentViewHolder;
    private MyInfo myInfo;
    private IAddBillContract.IAddBillPresenter presenter;



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each popup is created only on the first tap of its row, so either one may still be null
        // here.
        if(typePopWindow!=null){
            typePopWindow.onDestroy();
            typePopWindow=null;
        }
        if(objectPopWindow!=null){
            objectPopWindow.onDestroy();
            objectPopWindow=null;
        }
        // The presenter is detached before the state it reports into is cleared.
        presenter.detchView();
        presenter=null;
        accountsList.clear();
        accountsList=null;
        objectList.clear();
        objectList=null;
        selectedDate=null;
        currentAccount=null;
        currentObject=null;
        currentAccountBook=null;
        currentViewHolder=null;
        // Unbinding comes last because it nulls every @BindView field, so any view access after
        // this line would hit null.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters, and the fragment
        // machinery attaches the returned view.
        View view=inflater.inflate(R.layout.fragment_income,container,false);
        // Views are bound before init() runs, so the @BindView fields are already set for any code
        // it reaches.
        unbinder=ButterKnife.bind(this,view);
        init();
        return view;
    }

    @Override
    public void initData() {
        // Throws ClassCastException if the host activity does not implement
        // IBillContract.IBillView.
        IBillContract.IBillView activity= (IBillContract.IBillView) getActivity();
        selectedDate=activity.getDate();
        accountsList=activity.getAccountsList();
        objectList=activity.getObjectList();
        currentAccountBook=activity.getAccountBook();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(selectedDate);
        // Calendar.MONTH counts from zero, hence the +1; a date in March gives year, 3 and the day
        // to the date_format string.
        tvTime.setText(getActivity().getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR)
                ,calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE)));
        myInfo=MyInfo.getInstance();
        presenter=new AddBillPrensenter(this);
        showTypeList();
        // Defaulting to the first account and the first object lets a bill be saved without
        // opening either popup. A null or empty list leaves the choice null, and addIncomeBill
        // then refuses to save.
        if(accountsList!=null&&accountsList.size()>0){
            currentAccount=accountsList.get(0);
            tvAccountName.setText(currentAccount.getName());
        }
        if(objectList!=null&&objectList.size()>0){
            currentObject =objectList.get(0);
            tvObjectName.setText(currentObject.getNickName());
        }
    }

    private void showTypeList() {
        final String[] incomeList=getActivity().getResources().getStringArray(R.array.income_list);
        final TypeListAdapter adapter=new TypeListAdapter(getContext(), TypeListAdapter.TYPE_INCOME
                ,incomeList);
        rvList.setAdapter(adapter);
        GridLayoutManager manager=new GridLayoutManager(getContext(),5);
        rvList.setLayoutManager(manager);
        adapter.setOnItemClickListener(new TypeListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, TypeListAdapter.ViewHolder holder) {
                // Worked toggle: with nothing selected, tapping cell 3 selects it and sets
                // mPosition to 3. Tapping cell 5 then unselects the cell-3 holder with index 3 and
                // selects cell 5. Tapping cell 5 again unselects it and resets the state to -1
                // with a blank name.
                tvTypeName.setText(incomeList[position]);
                // The previous index is kept because unSelect needs the position the old holder
                // was selected with.
                int oldPosition=mPosition;
                mPosition=position;
                if(currentViewHolder==null){
                    holder.select(mPosition,TypeListAdapter.TYPE_INCOME);
                    currentViewHolder=holder;
                }else{
                    currentViewHolder.unSelect(oldPosition, TypeListAdapter.TYPE_INCOME);
                    if(holder!=currentViewHolder){
                        currentViewHolder=holder;
                        holder.select(mPosition, TypeListAdapter.TYPE_INCOME);
                    }else{
                        // A second tap on the selected cell clears the choice, so the type becomes
                        // unselected again.
                        currentViewHolder=null;
                        tvTypeName.setText("");
                        mPosition=-1;
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        llAcountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are attached once, when the popup is built. Later taps reuse the same
                // window over the same accountsList.
                if(typePopWindow==null){
                    typePopWindow=new TypePopWindow(getActivity(),accountsList);
                    typePopWindow.setOnClickListener(new TypePopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // position indexes the same accountsList that was given to the popup.
                            currentAccount=accountsList.get(position);
                            tvAccountName.setText(currentAccount.getName());
                            typePopWindow.dismiss();
                        }
                    });
                    typePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Runs on every dismissal, including the one triggered by a selection,
                            // so the cover and the arrow are always reset.
                            rlCover.setVisibility(View.GONE);
                            ivPull.setImageResource(R.drawable.ic_pulldown2);
                        }
                    });
                }
                typePopWindow.showAsDropDown(typePopWindow,rlItem,0,0, Gravity.BOTTOM);
                // Showing the cover and flipping the arrow here is undone by the dismiss listener.
                rlCover.setVisibility(View.VISIBLE);
                ivPull.setImageResource(R.drawable.ic_pullup);
            }
        });
        llChoiceObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(objectPopWindow==null){
                    // Built lazily and reused like the account popup, with positions indexing
                    // objectList.
                    objectPopWindow=new ObjectPopWindow(getActivity(),objectList);
                    objectPopWindow.setOnClickListener(new ObjectPopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            currentObject=objectList.get(position);
                            tvObjectName.setText(currentObject.getNickName());
                            objectPopWindow.dismiss();
                        }
                    });
                    objectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Shares rlCover with the account popup, but resets only its own
                            // arrow, ivPull2.
                            rlCover.setVisibility(View.GONE);
                            ivPull2.setImageResource(R.drawable.ic_pulldown2);
                        }
                    });
                }
                objectPopWindow.showAsDropDown(objectPopWindow,rlItem,0,0,Gravity.BOTTOM);
                rlCover.setVisibility(View.VISIBLE);
                ivPull2.setImageResource(R.drawable.ic_pullup);
            }
        });
        ivCalendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar calendar=Calendar.getInstance();
                // The picker opens on the date chosen so far.
                calendar.setTime(selectedDate);
                // The six type flags enable only the first three fields. Only year, month and day
                // are then read back, with the same +1 month adjustment as initData. Both buttons
                // get opaque black text.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The same calendar is reused to format the newly picked date into tvTime.
                        selectedDate=date;
                        calendar.setTime(date);
                        tvTime.setText(getActivity().getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR)
                                , calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitColor(Color.parseColor("#FF000000"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#FF000000"))//取消按钮文字颜色
                        .setDate(calendar)
                        .isCyclic(false)
                        .build();
                pvTime.show();
            }
        });
    }

    public void addIncomeBill(){
        // Both an account and an object must be set; a missing one only shows a toast, and nothing
        // is sent.
        if(currentAccount==null||currentObject==null){
            showToast("请选择账户和对象");
            return;
        }
        // The amount and the note go as raw text. The account book id is read again from the
        // activity rather than from currentAccountBook, and mPosition may still be -1.
        presenter.addBill(getContext(),myInfo.getId(),2,((IBillContract.IBillView) getActivity()).getAccountBook().getId(),etMoney.getText().toString()
                ,currentAccount.getId(),selectedDate,currentObject.getId(),mPosition,etNote.getText().toString());
    }

    @Override
    public void onSuucess() {
        showToast("添加成功");
        getActivity().finish();
    }
}
