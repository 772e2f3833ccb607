/*
 * Binds the views of MineFragment's layout to its fields and routes their taps to its click
 * handlers, in the ButterKnife style. The constructor looks up each view by resource id inside the
 * given root, checks its type and stores it on the fragment. The 21 clickable views also get a
 * debounced listener and are kept in this object's own fields. unbind() reverses all of this: it
 * nulls the fragment's fields and detaches each listener, and it may run only once per binding.
 */
package com.data.qingdd.Fragmnet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats the null as its already-unbound marker.
   */
  private MineFragment target;

  /**
   * Each field ending in View keeps the exact view that got a click listener. This lets unbind
   * detach the listener even after the fragment's own field for that view has been set to null.
   */
  private View llCoinView;

  private View llCouponView;

  private View llCollectView;

  private View llFootView;

  private View llOrderView;

  private View llPay1View;

  private View llPay2View;

  private View llPay3View;

  private View llPay4View;

  private View llPay5View;

  private View llMsgView;

  private View llAddView;

  private View llAppView;

  private View llSerView;

  private View llQuesView;

  private View llFeedView;

  private View llJoinView;

  private View llSuppView;

  private View llUserView;

  private View llSercerView;

  private View ivSetView;

  /**
   * Source is the root view to search, and every lookup below is required. A layout that lacks any
   * of these ids, or holds one with the wrong class, makes construction throw before the fragment
   * can use it. The quoted field name appears in the error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string only feeds the error message and need not match the id; for example,
    // iv_head is bound to ivHead.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    // Each clickable view is fetched once as a plain View and then cast for the fragment's field.
    // The same untyped reference receives the listener and is saved below. The local variable is
    // reused for every such view.
    view = Utils.findRequiredView(source, R.id.llCoin, "field 'llCoin' and method 'onViewClicked'");
    target.llCoin = Utils.castView(view, R.id.llCoin, "field 'llCoin'", LinearLayout.class);
    llCoinView = view;
    // The debouncing listener ignores taps until the main thread has run the re-enable step it
    // posts after each accepted tap. A quick double tap on one of these rows therefore reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the fragment's onViewClicked(View) must tell the rows
        // apart from that argument. Every row down to llSupp shares this handler.
        target.onViewClicked(p0);
      }
    });
    target.tvCouPon = Utils.findRequiredViewAsType(source, R.id.tvCouPon, "field 'tvCouPon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tvFoot, "field 'tvFoot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFoot, "field 'llFoot' and method 'onViewClicked'");
    target.llFoot = Utils.castView(view, R.id.llFoot, "field 'llFoot'", LinearLayout.class);
    llFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay1 = Utils.findRequiredViewAsType(source, R.id.tvPay1, "field 'tvPay1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay1, "field 'llPay1' and method 'onViewClicked'");
    target.llPay1 = Utils.castView(view, R.id.llPay1, "field 'llPay1'", LinearLayout.class);
    llPay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay2 = Utils.findRequiredViewAsType(source, R.id.tvPay2, "field 'tvPay2'", TextView.class);
    // tvMine is bound between the pay rows. The order of lookups carries no meaning, since each
    // one stands alone by id.
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay2, "field 'llPay2' and method 'onViewClicked'");
    target.llPay2 = Utils.castView(view, R.id.llPay2, "field 'llPay2'", LinearLayout.class);
    llPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay3 = Utils.findRequiredViewAsType(source, R.id.tvPay3, "field 'tvPay3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay3, "field 'llPay3' and method 'onViewClicked'");
    target.llPay3 = Utils.castView(view, R.id.llPay3, "field 'llPay3'", LinearLayout.class);
    llPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay4 = Utils.findRequiredViewAsType(source, R.id.tvPay4, "field 'tvPay4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay4, "field 'llPay4' and method 'onViewClicked'");
    target.llPay4 = Utils.castView(view, R.id.llPay4, "field 'llPay4'", LinearLayout.class);
    llPay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay5 = Utils.findRequiredViewAsType(source, R.id.tvPay5, "field 'tvPay5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay5, "field 'llPay5' and method 'onViewClicked'");
    target.llPay5 = Utils.castView(view, R.id.llPay5, "field 'llPay5'", LinearLayout.class);
    llPay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner gets no listener here; whatever it shows and how it responds are left to the
    // fragment.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llApp, "field 'llApp' and method 'onViewClicked'");
    target.llApp = Utils.castView(view, R.id.llApp, "field 'llApp'", LinearLayout.class);
    llAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSer, "field 'llSer' and method 'onViewClicked'");
    target.llSer = Utils.castView(view, R.id.llSer, "field 'llSer'", LinearLayout.class);
    llSerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQues, "field 'llQues' and method 'onViewClicked'");
    target.llQues = Utils.castView(view, R.id.llQues, "field 'llQues'", LinearLayout.class);
    llQuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeed, "field 'llFeed' and method 'onViewClicked'");
    target.llFeed = Utils.castView(view, R.id.llFeed, "field 'llFeed'", LinearLayout.class);
    llFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJoin, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = Utils.castView(view, R.id.llJoin, "field 'llJoin'", LinearLayout.class);
    llJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupp, "field 'llSupp' and method 'onViewClicked'");
    target.llSupp = Utils.castView(view, R.id.llSupp, "field 'llSupp'", LinearLayout.class);
    llSuppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ad images and row containers are bound without listeners, so any tap handling for them
    // must be set up by the fragment itself.
    target.ad1 = Utils.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", ImageView.class);
    target.llwe = Utils.findRequiredViewAsType(source, R.id.llwe, "field 'llwe'", LinearLayout.class);
    target.llwei = Utils.findRequiredViewAsType(source, R.id.llwei, "field 'llwei'", LinearLayout.class);
    target.llwApp = Utils.findRequiredViewAsType(source, R.id.llwApp, "field 'llwApp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llUser, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.llUser, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other rows, llUser calls the no-argument onViewClicked(), a separate
        // overload. Its taps never reach the View-taking handler used above.
        target.onViewClicked();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // llSercer is cast to a QMUIRoundLinearLayout rather than a LinearLayout. Both it and ivSet go
    // to onViewClicked2, which receives the view so it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.llSercer, "field 'llSercer' and method 'onViewClicked2'");
    target.llSercer = Utils.castView(view, R.id.llSercer, "field 'llSercer'", QMUIRoundLinearLayout.class);
    llSercerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked2'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // Two separate RecyclerViews are bound. Any adapters and data for them come from the fragment,
    // not from this binding.
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rvMine, "field 'rvMine'", RecyclerView.class);
    target.rvMine2 = Utils.findRequiredViewAsType(source, R.id.rvMine2, "field 'rvMine2'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * Releases the views so the fragment no longer holds them once its view is gone. A second call
   * throws rather than silently doing nothing.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the guard above trips on any later call.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvCoin = null;
    target.llCoin = null;
    target.tvCouPon = null;
    target.llCoupon = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvFoot = null;
    target.llFoot = null;
    target.llOrder = null;
    target.tvPay1 = null;
    target.llPay1 = null;
    target.tvPay2 = null;
    target.tvMine = null;
    target.llPay2 = null;
    target.tvPay3 = null;
    target.llPay3 = null;
    target.tvPay4 = null;
    target.llPay4 = null;
    target.tvPay5 = null;
    target.llPay5 = null;
    target.banner = null;
    target.llMsg = null;
    target.llAdd = null;
    target.llApp = null;
    target.llSer = null;
    target.llQues = null;
    target.llFeed = null;
    target.llJoin = null;
    target.llSupp = null;
    target.ad1 = null;
    target.ad2 = null;
    target.llwe = null;
    target.llwei = null;
    target.llwApp = null;
    target.llUser = null;
    target.nestedScrollView = null;
    target.llSercer = null;
    target.ivSet = null;
    target.llTop = null;
    target.rvMine = null;
    target.rvMine2 = null;
    target.refresh = null;

    // Detaching each listener drops the inner class's reference to the fragment, so a view that
    // outlives this binding cannot call back into it. The saved views are non-null here because
    // the constructor sets all 21 before it returns.
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFootView.setOnClickListener(null);
    llFootView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llPay1View.setOnClickListener(null);
    llPay1View = null;
    llPay2View.setOnClickListener(null);
    llPay2View = null;
    llPay3View.setOnClickListener(null);
    llPay3View = null;
    llPay4View.setOnClickListener(null);
    llPay4View = null;
    llPay5View.setOnClickListener(null);
    llPay5View = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llAppView.setOnClickListener(null);
    llAppView = null;
    llSerView.setOnClickListener(null);
    llSerView = null;
    llQuesView.setOnClickListener(null);
    llQuesView = null;
    llFeedView.setOnClickListener(null);
    llFeedView = null;
    llJoinView.setOnClickListener(null);
    llJoinView = null;
    llSuppView.setOnClickListener(null);
    llSuppView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llSercerView.setOnClickListener(null);
    llSercerView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
