/*
 * Shows the goods of one order as a list and opens a detail screen for the item the user taps.
 * init reads up to two serialized order objects from the launching intent: an OrderDetailBean
 * under "order" or an OrderListBean.DataBean under "orderListBean". For each one present, it binds
 * a matching adapter to rvCom with that order's goods. Every row tap or child-view tap forwards
 * the same order object and the tapped position to ComDetailActivity, under the key the object
 * arrived with, then finishes this screen.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.ComLIstAdapter;
import com.data.qingdd.Adapter.ComLIstAdapter2;
import com.data.qingdd.Model.OrderDetailBean;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;

public class ComListActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    /**
     * Used only when an OrderDetailBean arrives, to list its goods_list.
     */
    private ComLIstAdapter subOrderLIstAdapter;
    private OrderDetailBean orderDetailBean;
    /**
     * Set only when the launching intent carries "orderListPean"-free extras aside, that is when
     * it carries "orderListBean"; its goods come from getOrder_goods().
     */
    private OrderListBean.DataBean orderListBean;
    private ComLIstAdapter2 subOrderLIstAdapter2;
    @BindView(R.id.rvCom)
    RecyclerView rvCom;
    @Override
    protected void init() {
        orderDetailBean= (OrderDetailBean) getIntent().getSerializableExtra("order");
        orderListBean= (OrderListBean.DataBean) getIntent().getSerializableExtra("orderListBean");


        // The layout manager is set before either adapter is bound, so whichever adapter is
        // attached below can lay out its rows.
        rvCom.setLayoutManager(new LinearLayoutManager(this));



        if(orderDetailBean!=null) {
            subOrderLIstAdapter = new ComLIstAdapter();
            subOrderLIstAdapter.bindToRecyclerView(rvCom);
            subOrderLIstAdapter.setNewData(orderDetailBean.getGoods_list());
            subOrderLIstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ComListActivity.this, ComDetailActivity.class);
                    // ComDetailActivity receives the same order and the row index, so it can find
                    // the same item again. finish() takes this list off the back stack.
                    intent.putExtra("order", orderDetailBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    finish();
                }
            });
            // A tap on a child view inside a row is handled exactly like a tap on the row itself.
            subOrderLIstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ComListActivity.this, ComDetailActivity.class);
                    intent.putExtra("order", orderDetailBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    finish();
                }
            });
        }
        if(orderListBean!=null) {
            subOrderLIstAdapter2 = new ComLIstAdapter2();
            subOrderLIstAdapter2.bindToRecyclerView(rvCom);
            subOrderLIstAdapter2.setNewData(orderListBean.getOrder_goods());
            subOrderLIstAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ComListActivity.this, ComDetailActivity.class);
                    // This branch forwards its object under "orderListBean" rather than "order",
                    // matching the key it was read from in init.
                    intent.putExtra("orderListBean", orderListBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    finish();
                }
            });
            subOrderLIstAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ComListActivity.this, ComDetailActivity.class);
                    intent.putExtra("orderListBean", orderListBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    finish();
                }
            });
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comlist;
    }
}
