/*
 * Screen that lists BaseItem rows under a fixed title, showing an extra llObject panel for one of
 * two modes. Callers open it through startAction, which puts the mode into the Intent under the
 * TYPE key; initData reads it back and builds the list. initData and initLister override hooks of
 * BaseActivity.
 */
package acount.ggx_0828.com.kingacount.data;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.adapter.ItemBaseAdapter;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.bean.BaseItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class DataDetailsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llObject)
    LinearLayout llObject;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    public static final int TYPE_OBJECT_DETAILS = 1;
    public static final int TYPE_DETAILS = 2;
    public static final String TYPE = "type";
    private List<BaseItem> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, so this call must stay
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setContentView(R.layout.activity_data_details);
        init();
    }

    /**
     * Other screens should start this activity here so the mode extra is always set under the same
     * key, e.g. passing TYPE_OBJECT_DETAILS (1) makes llObject visible.
     */
    public static void startAction(Context context, int type){
        Intent intent=new Intent(context,DataDetailsActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        tvTtile.setText("餐饮");
        ivAdd.setVisibility(View.GONE);
        // A missing extra falls back to TYPE_DETAILS, and only the value 1 changes llObject, so
        // every other value leaves it as the layout defines it.
        int type=getIntent().getIntExtra(TYPE,TYPE_DETAILS);
        if (type==TYPE_OBJECT_DETAILS){
            llObject.setVisibility(View.VISIBLE);
        }
        // The adapter is given this same list instance, which starts empty and is not filled
        // anywhere in this class.
        itemList=new ArrayList<>();
        ItemBaseAdapter dataDetailsAdapter=new ItemBaseAdapter(this,ItemBaseAdapter.TYPE_TARGET,itemList);
        rvList.setAdapter(dataDetailsAdapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks
        // them vertically by default.
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    public void initLister() {
        // The back icon only finishes this activity, returning to whichever screen started it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
