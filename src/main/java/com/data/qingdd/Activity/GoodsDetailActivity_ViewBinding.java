/*
 * Connects a goods-detail screen's layout to its activity: each view the activity uses is looked
 * up by resource ID and stored in the activity's own field, and the clickable views get listeners
 * that call the activity's handler methods. The binding constructor must run after the activity's
 * content view is set, because every lookup is required and fails if its ID is missing from the
 * view tree. The views that carry listeners are also kept in this object, so that unbind() can
 * clear both the activity's fields and the listeners, and it can do so only once.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ycbjie.webviewlib.X5WvWebView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the owning activity can hold one reference and call unbind() when it
 * tears down its views.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays non-null until unbind() runs, and unbind() uses that to
     * detect a second call.
     */
    private GoodsDetailActivity target;

    /**
     * Views with click listeners, kept so unbind() can detach each listener even though some, such
     * as llTypeView, have no matching activity field.
     */
    private View btnMoreView;
    private View llServerView;
    private View llCollectView;
    private View llShopCartView;
    private View btnShopView;
    private View btnBuyView;
    private View llcuView;
    private View llBao2View;
    private View tvViewMoreView;
    private View llTypeView;

    /**
     * Binds against the whole window by using the decor view as the search root, so any view in
     * the activity's hierarchy can be found.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the target as final because each anonymous click listener below captures it and calls
     * its methods.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the ID is
        // absent or the view is not of the requested class, so a layout change surfaces here
        // rather than as a later null field.
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", MagicIndicator.class);
        target.ivShare2 = Utils.findRequiredViewAsType(source, R.id.ivShare2, "field 'ivShare2'", ImageView.class);
        target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.ivMore2, "field 'ivMore2'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvZhe = Utils.findRequiredViewAsType(source, R.id.tvZhe, "field 'tvZhe'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        target.tvCu = Utils.findRequiredViewAsType(source, R.id.tvCu, "field 'tvCu'", TextView.class);
        target.tvSkuType = Utils.findRequiredViewAsType(source, R.id.tvSkuType, "field 'tvSkuType'", TextView.class);
        target.RvRecommend = Utils.findRequiredViewAsType(source, R.id.RvRecommend, "field 'RvRecommend'", RecyclerView.class);
        // Reused for every view that also gets a listener: it is found once as a plain View, cast
        // into the activity field, and saved into the matching field of this class.
        View view;
        // The description names both the field and the handler, so a missing BtnMore is reported
        // with both.
        view = Utils.findRequiredView(source, R.id.BtnMore, "field 'BtnMore' and method 'onViewClicked'");
        target.BtnMore = Utils.castView(view, R.id.BtnMore, "field 'BtnMore'", QMUIRoundButton.class);
        btnMoreView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // dispatched, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.RvComment = Utils.findRequiredViewAsType(source, R.id.RvComment, "field 'RvComment'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WvWebView.class);
        // The server row calls the activity's WebActivity() with no arguments, so the handler
        // cannot tell which view was tapped.
        view = Utils.findRequiredView(source, R.id.llServer, "field 'llServer' and method 'WebActivity'");
        target.llServer = Utils.castView(view, R.id.llServer, "field 'llServer'", LinearLayout.class);
        llServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.WebActivity();
            }
        });
        // The collect and cart rows both call onViewClicked2(v) with the view, so the activity has
        // to tell them apart by the view's ID.
        view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked2'");
        target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShopCart, "field 'llShopCart' and method 'onViewClicked2'");
        target.llShopCart = Utils.castView(view, R.id.llShopCart, "field 'llShopCart'", LinearLayout.class);
        llShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        // The shop and buy buttons pass their view to onViewClicked(v), the same one-argument
        // handler llType uses below, while BtnMore and tvViewMore call the no-argument
        // onViewClicked().
        view = Utils.findRequiredView(source, R.id.BtnShop, "field 'BtnShop' and method 'onViewClicked'");
        target.BtnShop = Utils.castView(view, R.id.BtnShop, "field 'BtnShop'", TextView.class);
        btnShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
        target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", TextView.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.ivTitle1, "field 'ivTitle1'", TextView.class);
        target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.ivBack1, "field 'ivBack1'", ImageView.class);
        target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.ivShare1, "field 'ivShare1'", ImageView.class);
        target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.ivMore1, "field 'ivMore1'", ImageView.class);
        target.RlTitle1 = Utils.findRequiredViewAsType(source, R.id.RlTitle1, "field 'RlTitle1'", RelativeLayout.class);
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        target.RlTitle2 = Utils.findRequiredViewAsType(source, R.id.RlTitle2, "field 'RlTitle2'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // llcu calls the no-argument onViewClicked2(), a different overload from the one used by
        // the collect and cart rows.
        view = Utils.findRequiredView(source, R.id.llcu, "field 'llcu' and method 'onViewClicked2'");
        target.llcu = Utils.castView(view, R.id.llcu, "field 'llcu'", LinearLayout.class);
        llcuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2();
            }
        });
        // llBao2 is bound and clickable, while llBao just below is only stored in a field with no
        // listener.
        view = Utils.findRequiredView(source, R.id.llBao2, "field 'llBao2' and method 'onViewClicked3'");
        target.llBao2 = Utils.castView(view, R.id.llBao2, "field 'llBao2'", LinearLayout.class);
        llBao2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked3();
            }
        });
        // Plain lookups like these need no cleanup beyond nulling the field, because no listener
        // is attached to them.
        target.llBao = Utils.findRequiredViewAsType(source, R.id.llBao, "field 'llBao'", LinearLayout.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tvShopNum, "field 'tvShopNum'", TextView.class);
        target.llApp = Utils.findRequiredViewAsType(source, R.id.llApp, "field 'llApp'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
        target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.tvMPrice, "field 'tvMPrice'", TextView.class);
        target.tvComNum = Utils.findRequiredViewAsType(source, R.id.tvComNum, "field 'tvComNum'", TextView.class);
        // Same no-argument onViewClicked() as BtnMore, so both views lead to one action in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tvViewMore, "field 'tvViewMore' and method 'onViewClicked'");
        target.tvViewMore = Utils.castView(view, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
        tvViewMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTuiMore = Utils.findRequiredViewAsType(source, R.id.tvTuiMore, "field 'tvTuiMore'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
        target.tvZhe2 = Utils.findRequiredViewAsType(source, R.id.tvZhe2, "field 'tvZhe2'", TextView.class);
        target.tvMPrice2 = Utils.findRequiredViewAsType(source, R.id.tvMPrice2, "field 'tvMPrice2'", TextView.class);
        target.tvSpikeAmount = Utils.findRequiredViewAsType(source, R.id.tvSpikeAmount, "field 'tvSpikeAmount'", TextView.class);
        target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
        target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
        target.mTvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'mTvSec'", TextView.class);
        target.llSpike = Utils.findRequiredViewAsType(source, R.id.llSpike, "field 'llSpike'", LinearLayout.class);
        target.llSpike2 = Utils.findRequiredViewAsType(source, R.id.llSpike2, "field 'llSpike2'", LinearLayout.class);
        // llType has no field in the activity; its only binding is the listener, so the view is
        // kept solely in llTypeView for unbind().
        view = Utils.findRequiredView(source, R.id.llType, "method 'onViewClicked'");
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor's work; the activity should call it once, when its views go away,
     * so the binding no longer holds them.
     */
    @Override
    public void unbind() {
        // Copies the target to a local variable so the field can be cleared first while the fields
        // below are still reachable.
        GoodsDetailActivity target = this.target;
        // A second unbind() finds the target already null and throws instead of touching views
        // that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that any later call is rejected by the check above.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the view tree and
        // its context are not held after teardown.
        target.tbLayout = null;
        target.ivShare2 = null;
        target.ivMore2 = null;
        target.llTop = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvZhe = null;
        target.tvName = null;
        target.rvType = null;
        target.tvCu = null;
        target.tvSkuType = null;
        target.RvRecommend = null;
        target.BtnMore = null;
        target.RvComment = null;
        target.webView = null;
        target.llServer = null;
        target.llCollect = null;
        target.llShopCart = null;
        target.BtnShop = null;
        target.BtnBuy = null;
        target.tvSn = null;
        target.viewPager = null;
        target.ivTitle1 = null;
        target.ivBack1 = null;
        target.ivShare1 = null;
        target.ivMore1 = null;
        target.RlTitle1 = null;
        target.ivBack2 = null;
        target.RlTitle2 = null;
        target.nestedScrollView = null;
        target.llcu = null;
        target.llBao = null;
        target.llBao2 = null;
        target.tvShopNum = null;
        target.llApp = null;
        target.ivCollect = null;
        target.tvMPrice = null;
        target.tvComNum = null;
        target.tvViewMore = null;
        target.tvTuiMore = null;
        target.tvCollect = null;
        target.ivUp = null;
        target.tvPrice2 = null;
        target.tvZhe2 = null;
        target.tvMPrice2 = null;
        target.tvSpikeAmount = null;
        target.mTvHour = null;
        target.mTvMin = null;
        target.mTvSec = null;
        target.llSpike = null;
        target.llSpike2 = null;

        // Each saved view has its listener removed before the reference is dropped, because the
        // listener captures the target and the view would otherwise keep the activity reachable.
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        llServerView.setOnClickListener(null);
        llServerView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llShopCartView.setOnClickListener(null);
        llShopCartView = null;
        btnShopView.setOnClickListener(null);
        btnShopView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        llcuView.setOnClickListener(null);
        llcuView = null;
        llBao2View.setOnClickListener(null);
        llBao2View = null;
        tvViewMoreView.setOnClickListener(null);
        tvViewMoreView = null;
        // Last of the ten listeners set in the constructor; every saved view is cleared the same
        // way, so the order of these pairs does not matter.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
    }
}
