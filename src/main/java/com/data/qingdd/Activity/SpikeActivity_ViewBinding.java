/*
 * Attaches SpikeActivity's annotated view fields by looking each one up by its id under a root
 * view, and clears them again in unbind. The constructor must run before the activity uses those
 * fields, and unbind may run only once.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;

public class SpikeActivity_ViewBinding implements Unbinder {
    private SpikeActivity target;

    /**
     * Uses the window's decor view as the root, so every id must be present in the activity's
     * layout.
     */
    public SpikeActivity_ViewBinding(SpikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpikeActivity_ViewBinding(SpikeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
        target.rvSpike = Utils.findRequiredViewAsType(source, R.id.rvSpike, "field 'rvSpike'", RecyclerView.class);
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    }

    /**
     * The target is dropped first, so a second call finds it null and throws.
     */
    @Override
    public void unbind() {
        SpikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tpBar = null;
        target.tvStatus = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.rvSpike = null;
        target.rvTime = null;
    }
}
