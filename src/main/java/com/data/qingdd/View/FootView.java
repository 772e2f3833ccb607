/*
 * A footer view whose whole content is the view_foot layout, inflated and attached as its
 * children.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.data.qingdd.R;

public class FootView extends RelativeLayout {

    public FootView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_foot, this);


    }

}
