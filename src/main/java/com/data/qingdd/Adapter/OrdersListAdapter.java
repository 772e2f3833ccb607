package com.data.qingdd.Adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.StringUtils;

public class OrdersListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public OrdersListAdapter(){
        super(R.layout.item_order);
    }
    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataBean dataBean) {
        // order_goods must not be null; the count is the number of goods entries, not the sum of
        // their quantities.
        holder.setText(R.id.tvNum,"共"+dataBean.getOrder_goods().size()+"件");
        holder.setText(R.id.tvId,"订单号："+dataBean.getOrder_sn());
        holder.setText(R.id.tvStatus,dataBean.getOrder_status());
        holder.setText(R.id.tvTotal, StringUtils.Money(dataBean.getOrder_amount()));
        holder.setText(R.id.tvDis,StringUtils.Money(dataBean.getDiscount()));
        // tvdes shows the same order_amount as tvTotal.
        holder.setText(R.id.tvdes,StringUtils.Money(dataBean.getOrder_amount()));
        // A new inner adapter and layout manager are created on every bind, replacing those left
        // on a recycled row's RecyclerView.
        final OrderImgAdapter ad1 = new OrderImgAdapter();
        RecyclerView recyclerView = holder.getView(R.id.rvImg);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The inner list would consume taps. On finger-up the row's own click fires unless the
        // finger dragged the strip, and returning false keeps scrolling working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP && recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_DRAGGING){
                    //在这里处理item的点击事件
                    holder.itemView.performClick();
                }
                return false;
            }
        });

        ad1.bindToRecyclerView(recyclerView);
        ad1.setNewData(dataBean.getOrder_goods());

        // In this holder, setGone(id, true) makes the view visible and false hides it. A pay
        // status of "0" shows Buy and Cancel, and any other value hides them. These codes are
        // compared as strings, and a null status throws here.
        if (dataBean.getPay_status().equals("0")){
            holder.setGone(R.id.BtnBuy,true);
            holder.setGone(R.id.BtnCancel,true);
        }else {
            holder.setGone(R.id.BtnBuy,false);
            holder.setGone(R.id.BtnCancel,false);
        }
        holder.addOnClickListener(R.id.BtnBuy);
        holder.addOnClickListener(R.id.BtnCancel);
        holder.addOnClickListener(R.id.BtnComment);
        holder.addOnClickListener(R.id.BtnLogistics);
        holder.addOnClickListener(R.id.BtnDelete);
        holder.addOnClickListener(R.id.BtnConfirm);
        // Confirm, Delete, Logistics and Comment start hidden on each bind so recycled rows don't
        // keep another order's buttons.
        holder.setGone(R.id.BtnConfirm,false);
        holder.setGone(R.id.BtnComment,false);
        holder.setGone(R.id.BtnDelete,false);
        holder.setGone(R.id.BtnLogistics,false);
        // Shipping "1" shows Confirm and Logistics. Shipping "2" shows Logistics and Delete, plus
        // Comment when the comment status is "0". Any other code keeps all four hidden.
        if (dataBean.getShipping_status_code().equals("1")){
            holder.setGone(R.id.BtnConfirm,true);
            holder.setGone(R.id.BtnLogistics,true);
        }else if (dataBean.getShipping_status_code().equals("2")){
            holder.setGone(R.id.BtnLogistics,true);
            if (dataBean.getComment_status_code().equals("0")){
                holder.setGone(R.id.BtnComment,true);
            }else {
                holder.setGone(R.id.BtnComment,false);
            }
            holder.setGone(R.id.BtnDelete,true);
        }
        // This check runs last, so order status "2" overrides the pay status. For example, pay "0"
        // with order "2" ends with Buy and Cancel hidden and Delete shown.
        if (dataBean.getOrder_status_code().equals("2")){
            holder.setGone(R.id.BtnDelete,true);
            holder.setGone(R.id.BtnBuy,false);
            holder.setGone(R.id.BtnCancel,false);
        }
    }
}
