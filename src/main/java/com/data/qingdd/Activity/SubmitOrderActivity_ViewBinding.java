/*
 * Attaches SubmitOrderActivity's view fields and click handlers by id under a root view, and
 * removes both in unbind. llNoAdd, llAdd and BtnConfirm pass the clicked view to
 * onViewClicked(View), while llCoin calls the no-argument onViewClicked(). llInvoice and llCoupon
 * only get listeners that call the methods of the same names. The six numbered view fields keep
 * the clickable views so unbind can detach their listeners after the target's fields are gone.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    private SubmitOrderActivity target;

    /**
     * These six fields each hold a view that received a listener; unbind uses them to remove the
     * listeners.
     */
    private View view2131231036;
    private View view2131231034;
    private View view2131230835;
    private View view2131231144;
    private View view2131231141;
    private View view2131231140;

    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Uses the window's decor view as the root, so every id must be present in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        // The local view is reused for each clickable view: it is looked up once, cast into the
        // field, stored for unbind, and then given its listener.
        View view;
        target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
        // The description names both the field and the method, so a missing id produces an error
        // that mentions both.
        view = Utils.findRequiredView(source, R.id.llNoAdd, "field 'llNoAdd' and method 'onViewClicked'");
        target.llNoAdd = Utils.castView(view, R.id.llNoAdd, "field 'llNoAdd'", LinearLayout.class);
        view2131231036 = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.llGoodsList, "field 'llGoodsList'", QMUIRoundLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
        view2131231034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llCoin is stored and cast like the others, but its click calls the overload of
        // onViewClicked that takes no argument.
        view = Utils.findRequiredView(source, R.id.llCoin, "field 'llCoin' and method 'onViewClicked'");
        target.llCoin = Utils.castView(view, R.id.llCoin, "field 'llCoin'", LinearLayout.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These views are only looked up and cast; none of them gets a click handler.
        target.RvGoods = Utils.findRequiredViewAsType(source, R.id.RvGoods, "field 'RvGoods'", RecyclerView.class);
        target.RvYou = Utils.findRequiredViewAsType(source, R.id.RvYou, "field 'RvYou'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.BtnConfirm, "field 'BtnConfirm' and method 'onViewClicked'");
        target.BtnConfirm = Utils.castView(view, R.id.BtnConfirm, "field 'BtnConfirm'", QMUIRoundButton.class);
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tvHeji, "field 'tvHeji'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        target.tvCoinTtile = Utils.findRequiredViewAsType(source, R.id.tvCoinTtile, "field 'tvCoinTtile'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        // llInvoice is not kept in any target field; the stored reference exists only so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.llInvoice, "method 'llInvoice'");
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llInvoice();
            }
        });
        // llCoupon follows the same pattern and calls llCoupon() on each click.
        view = Utils.findRequiredView(source, R.id.llCoupon, "method 'llCoupon'");
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llCoupon();
            }
        });
    }

    /**
     * Clearing the target first makes a second call throw. The fields are nulled before the
     * listeners are detached, and the detaching still works because it goes through the stored
     * view references.
     */
    @Override
    public void unbind() {
        SubmitOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tpBar = null;
        target.llNoAdd = null;
        target.llGoodsList = null;
        target.llAdd = null;
        target.llCoin = null;
        target.RvGoods = null;
        target.RvYou = null;
        target.BtnConfirm = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvOrderNum = null;
        target.tvHeji = null;
        target.tvFree = null;
        target.tvCoupon = null;
        target.tvCoinTtile = null;
        target.tvCoin = null;
        target.etRemark = null;
        target.tvTotal = null;

        // Each listener is removed before its reference is dropped, so the views keep no handler
        // that points back to the activity.
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;
    }
}
