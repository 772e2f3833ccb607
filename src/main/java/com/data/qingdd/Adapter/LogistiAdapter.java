package com.data.qingdd.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.LogisticsBean;
import com.data.qingdd.R;
import com.data.qingdd.View.LogisticsData;
import com.data.qingdd.View.LogisticsInformationView;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LogistiAdapter extends BaseQuickAdapter<LogisticsBean.DataBean, BaseViewHolder> {

    public LogistiAdapter(){
        super(R.layout.item_log);
    }
    @Override
    protected void convert(BaseViewHolder holder, LogisticsBean.DataBean bean) {

        // With an empty logo the ImageView is not touched and keeps whatever image it showed
        // before.
        if(StringUtils.isNotEmpty(bean.getLogo())){
            GlideUtils.loadHead(mContext,bean.getLogo(), (ImageView) holder.getView(R.id.ivLogo));

        }
        holder.setText(R.id.tvBian,bean.getExpname()+"  "+bean.getMailno());
        // The listener is set directly instead of through addOnClickListener, so the copy is
        // handled here and the host's child-click listener is not called. Each bind replaces it,
        // so it copies the tracking number of the shipment currently bound.
        holder.setOnClickListener(R.id.tv_copy,view -> {
            ClipboardManager cm = (ClipboardManager)mContext. getSystemService(android.content.Context. CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", bean.getMailno());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });
        // Each record becomes one LogisticsData holding its time and context, in the records'
        // order. With null or empty records the node view is not updated and keeps any list given
        // to it earlier.
        if (bean.getRecords()!=null&&bean.getRecords().size()>0){
            List<LogisticsData> logisticsDataList = new ArrayList<>();
            for (int i=0;i<bean.getRecords().size();i++){
                logisticsDataList.add(new LogisticsData().setTime(bean.getRecords().get(i).getTime()).setContext(bean.getRecords().get(i).getContext()));
            }
            LogisticsInformationView logisticsInformationView = holder.getView(R.id.node);
            logisticsInformationView.setLogisticsDataList(logisticsDataList);
        }

    }
}
