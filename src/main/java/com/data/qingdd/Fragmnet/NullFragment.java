/*
 * A fragment with an empty init that only shows the fragment_null layout, created through
 * newInstance.
 */
package com.data.qingdd.Fragmnet;

import android.os.Bundle;

import com.data.qingdd.R;
import com.data.qingdd.base.BaseFragment;

public class NullFragment extends BaseFragment {




    public static NullFragment newInstance() {
        NullFragment frag = new NullFragment();
        Bundle args = new Bundle();
        // Stores an empty name argument, which init does not read.
        args.putString("name", "");
        frag.setArguments(args);
        return frag;
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_null;
    }

    @Override
    protected void init() {





    }


}
