// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic pull-down header. The stand-in
// SmartRefreshLayout shows the spinner of androidx SwipeRefreshLayout in its place.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
    }
}
