/*
 * Feeds a list of rows, each a map with String keys, to an AdapterView using the item_killlist
 * layout. getView inflates a row only when no recycled view is offered and caches its three child
 * views in a ViewHolder stored as the view's tag, so recycled rows skip findViewById. Each bind
 * then fills two prices and an image from the map keys "promo", "price" and "imageUrl".
 */
package com.data.qingdd.HomeAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.Tools;

import java.util.ArrayList;
import java.util.Map;

/**
 * 自定义横向适配器
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private ArrayList<Map<String, Object>> mDate = new ArrayList<Map<String, Object>>();
    Context mContext;

    public HorizontalListViewAdapter(Context mContext2, ArrayList<Map<String, Object>> dateList) {
        // Keeps the caller's list itself, not a copy, so the initial empty list is dropped and
        // later changes on either side are shared.
        mDate = dateList;
        mContext = mContext2;
    }

    @Override
    public int getCount() {
        return mDate.size();
    }

    public void clear() {
        // Empties the same list the caller passed in, since the adapter holds that reference.
        mDate.clear();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View v = null;
        if (convertView == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_killlist, null);
            holder.pricekill = (TextView) v.findViewById(R.id.price_kill);
            holder.marketpricekill = (TextView) v.findViewById(R.id.marketprice_kill);
            holder.ivkill = (ImageView) v.findViewById(R.id.iv_kill);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // Every row map needs non-null "promo", "price" and "imageUrl" values, since toString is
        // called on each of them.
        holder.pricekill.setText("¥" + Tools.FormatPrice("0.00",mDate.get(position).get("promo").toString()));
        holder.marketpricekill.setText("¥" + Tools.FormatPrice("0.00",mDate.get(position).get("price").toString()));
        // On every bind this replaces the paint's flags with strike-through plus anti-aliasing, so
        // recycled rows keep the crossed-out look.
        holder.marketpricekill.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
        GlideUtils.load(mContext,mDate.get(position).get("imageUrl").toString(),holder.ivkill);

        return v;

    }

    private class ViewHolder {
        private TextView marketpricekill;
        private ImageView ivkill;
        private TextView pricekill;
    }


}
