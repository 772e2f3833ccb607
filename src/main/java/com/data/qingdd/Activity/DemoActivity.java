/*
 * An activity that inflates activity_test and does nothing else, since init is empty.
 */
package com.data.qingdd.Activity;

import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void init() {

    }
}
