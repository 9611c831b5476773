/*
 * Shows the accounts for MyInfo's id in a list, with totals for income, spending, loss and net
 * assets; a tap on a row opens that account and a long press offers to delete it.
 * PropertyPresenter supplies all data. setProperty fills the four totals, and showAccountsList
 * refills itemList, which the adapter shares. Both are rerun when the fragment becomes visible
 * again and when an AddAccountEvent arrives on the main thread. After a delete the presenter calls
 * deleteSuccessCallBack with the remaining accounts. initData creates the presenter and itemList
 * before either refresh method runs, and both methods need them.
 */
package acount.ggx_0828.com.kingacount.property;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseFragment;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.property.adapter.AcountListAdapter;
import acount.ggx_0828.com.kingacount.property.bean.Acount;
import acount.ggx_0828.com.kingacount.property.contract.IPropertyContract;
import acount.ggx_0828.com.kingacount.property.event.AddAccountEvent;
import acount.ggx_0828.com.kingacount.property.presenter.PropertyPresenter;
import acount.ggx_0828.com.kingacount.property.view.AcountItemActivity;
import acount.ggx_0828.com.kingacount.property.view.AddAcountActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页--资产--显示账户列表以及资产情况，点击进入账户详情页面
 */

public class PropertyFragment extends BaseFragment implements IPropertyContract.IPropertyView {

    public static final String TAG = "PropertyFragment";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvLoss)
    TextView tvLoss;
    @BindView(R.id.tvTotalProperty)
    TextView tvTotalProperty;

    /**
     * This is the same list object the adapter reads. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged is enough to show new contents.
     */
    private List<Acount> itemList;

    private AcountListAdapter adapter;
    private Unbinder unbinder;
    private MyInfo myInfo;

    private IPropertyContract.IPropertyPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property, container, false);
        // Binding comes before init() so the @BindView fields are set before any setup code runs.
        // The unbinder is kept so onDestroy can clear those fields.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }
    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so this check lets initData run
        // more than once without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        myInfo = MyInfo.getInstance();
        // The presenter must exist before setProperty and showAccountsList, because both query it.
        presenter = new PropertyPresenter(this);
        ivBack.setVisibility(View.GONE);
        tvTtile.setText("资产");
        setProperty();
        // itemList is created before showAccountsList because that method starts by clearing it.
        itemList = new ArrayList<>();
        showAccountsList();

    }

    /**
     * 显示账户列表
     */
    private void showAccountsList() {
        itemList.clear();
        itemList.addAll(presenter.getAccountsList(myInfo.getId()));
        // The detector, adapter and layout manager are built only on the first call. Later calls
        // just notify the adapter, because itemList was refilled in place.
        if (adapter == null) {
            final PropertyGestureDetector detector = new PropertyGestureDetector(getContext(), new PropertyGestureDetector.OnPropertyGestureListener() {

                @Override
                public void onLongPress(final int position) {
                    // The dialog is shown first, and its content is then swapped for the inflated
                    // layout through setContentView. A click anywhere on that layout deletes the
                    // pressed account and closes the dialog.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_base, null);
                    builder.setView(dialogView);
                    dialogView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the row index the detector stored when the touch began.
                            // The presenter reports back through deleteSuccessCallBack.
                            presenter.delete(itemList.get(position).getId(), myInfo.getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(dialogView);
                }

                @Override
                public void onSingleTapUp(int position) {
                    AcountItemActivity.startActivityById(getContext(), itemList.get(position).getId());
                }
            });
            // onLongPress in the listener fires only while long press is enabled on the detector.
            detector.setIsLongpressEnabled(true);
            adapter = new AcountListAdapter(getContext(), itemList, detector);
            rvList.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvList.setLayoutManager(manager);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setProperty() {
        float income = presenter.getTotalIncome(myInfo.getId());
        tvIncome.setText(String.format("%.2f", income));
        float pay = presenter.getTotalPay(myInfo.getId());
        tvPay.setText(String.format("%.2f", pay));
        // Net assets and loss never both show a nonzero value. For example, income 120.5 and pay
        // 80 give a total of "40.50" and a loss of "0.00". Income 50 and pay 75.25 give a total of
        // "0.00" and a loss of "25.25".
        if (income > pay) {
            tvTotalProperty.setText(String.format("%.2f", income - pay));
            tvLoss.setText("0.00");
        } else if (income == pay) {
            tvLoss.setText("0.00");
            tvTotalProperty.setText("0.00");
        } else {
            tvTotalProperty.setText("0.00");
            tvLoss.setText(String.format("%.2f", pay - income));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment reloads only when it becomes visible, which picks up any changes made while
        // it was hidden.
        if (!hidden) {
            showAccountsList();
            setProperty();
        }
    }

    @Override
    public void initListener() {
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), AddAcountActivity.class));
            }
        });
    }

    /**
     * EventBus接收，有添加账户时进行刷新账户列表
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddAccountEvent(AddAccountEvent event){
        setProperty();
        showAccountsList();
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first, so no event reaches the fragment while its presenter and
        // views are being torn down. unbind then nulls the view fields, and a second call to it
        // would throw.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        unbinder.unbind();
    }

    @Override
    public void deleteSuccessCallBack(List<Acount> data) {
        setProperty();
        itemList.clear();
        itemList.addAll(data);
        // The adapter already exists here, because the first showAccountsList call in initData
        // created it.
        adapter.notifyDataSetChanged();
    }
}
