/*
 * A title bar view that inflates view_topbar into itself, binds its child views with ButterKnife
 * and pads its top by the status bar height. The three-argument constructor reads the TopBar
 * styleable attributes into fields and then calls init. init applies them: title text and color,
 * divider visibility, back buttons that finish the hosting Activity, optional left and right
 * icons, optional right text and an optional search row. The public setters change the same child
 * views after construction, either replacing click listeners or toggling visibility. A callback
 * registered with setSearchCallBack receives the trimmed input when the keyboard's search action
 * fires.
 */
package com.data.qingdd.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.R;
import com.data.qingdd.utils.StatusBarUtil;

/***
 自定义title
 */
public class TopBar extends RelativeLayout {

    /**
     * Child views are filled in by ButterKnife.bind in the constructor, so they are null until
     * that call returns and again after the binding's unbind.
     */
    @BindView(R.id.ibLeft_close)
    ImageButton ibLeft_close;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibRight)
    ImageView ibRight;
    @BindView(R.id.divier)
    ImageView divier;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etSearchInput)
    EditText etSearchInput;
    @BindView(R.id.tvSearchBack)
    TextView tvSearchBack;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * These initial values are overwritten by the attribute reads in the constructor, so the
     * effective defaults are the ones passed to getBoolean there; for example, isBack ends up
     * false unless the layout sets it.
     */
    private boolean isDivider =true;
    private boolean isBack = true;
    private boolean isBack_x = true;
    private boolean isSearch =false;
    private String mTitle;
    /**
     * Attribute values are held here until init applies them to the child views.
     */
    private int mTitleColor;
    private Drawable mLeftIcon;
    private Drawable mRightIcon;
    private String mRightText;
    private int mRightTextColor;
    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children and returns
        // this, so bind can only run after this call.
        View view = LayoutInflater.from(context).inflate(R.layout.view_topbar, this);
        ButterKnife.bind(this, view);
        // Top padding equal to the status bar height keeps the bar's contents below a translucent
        // status bar; left, right and bottom padding are reset to zero.
        setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        // attrs is null when the view is built from code through the one-argument constructor, and
        // then every read below returns its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        // 布局自定义属性
        isDivider = array.getBoolean(R.styleable.TopBar_isDivider, true);
        isBack = array.getBoolean(R.styleable.TopBar_isBack, false);
        isBack_x = array.getBoolean(R.styleable.TopBar_isBack_x, false);
        isSearch = array.getBoolean(R.styleable.TopBar_isSearch, false);
        mTitle = array.getString(R.styleable.TopBar_topTitle);
        // When the attribute is absent, the title color falls back to white and the right text
        // color to #222222.
        mTitleColor = array.getColor(R.styleable.TopBar_topTitleColor, Color.parseColor("#FFFFFF"));
        mLeftIcon = array.getDrawable(R.styleable.TopBar_leftIcon);
        mRightIcon = array.getDrawable(R.styleable.TopBar_rightIcon);
        mRightText = array.getString(R.styleable.TopBar_rightText);
        mRightTextColor = array.getColor(R.styleable.TopBar_rightTextColor, Color.parseColor("#222222"));
        // The array is recycled only after every read, and it must not be used after this.
        array.recycle();
        // init must run last because it reads the fields set above.
        init();
    }

    public void init(){
        // White is filled in only when no background came from the layout, so a background
        // attribute takes precedence.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // With no title, the title view keeps the visibility the layout gave it.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        tvTitle.setTextColor(mTitleColor);
        if (isDivider){
            divier.setVisibility(VISIBLE);
        }else{
            // INVISIBLE hides the divider but keeps its space, unlike GONE.
            divier.setVisibility(INVISIBLE);
        }


        // The two back flags are independent, so both the left back button and the close button
        // can be shown at once.
        if (isBack) {
            setBackable();
        }
        if (isBack_x){
            setBackableX();
        }

        if (mLeftIcon != null) {
            ibLeft.setVisibility(VISIBLE);
            ibLeft.setBackgroundDrawable(mLeftIcon);
        }
        if (mRightIcon != null) {
            ibRight.setVisibility(VISIBLE);
            ibRight.setImageDrawable(mRightIcon);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(mRightText);
            tvRight.setTextColor(mRightTextColor);
        }
        // The back text forwards its clicks to ibLeft through performClick, so whichever listener
        // ibLeft holds at click time runs: the finish from setBackable or the one passed to
        // setLeftClick. Because setOnClickListener replaces the previous listener, either of those
        // supersedes the onClick binding installed by ButterKnife.
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ibLeft.performClick();
            }
        });
        // Search listeners are attached only when isSearch is set; otherwise the row is GONE and a
        // registered search callback is never called.
        if (isSearch){
            llSearch.setVisibility(VISIBLE);
            tvSearchBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish runs only when the context is itself an Activity; a context wrapping
                    // an Activity fails this check and the click does nothing.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
            etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true consumes the search action even when no callback is set;
                    // other actions return false, so the editor handles them as usual.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (mSearchCallBack!=null){
                            mSearchCallBack.doSearch(getSearchInput());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }else{
            llSearch.setVisibility(GONE);
        }
    }

    /**
     * This stays null until setSearchCallBack is called; because it is checked when the action
     * fires, the callback can be set at any time after construction.
     */
    private SearchCallBack mSearchCallBack;
    public void setSearchCallBack(SearchCallBack callBack) {
        mSearchCallBack = callBack;
    }
    public interface SearchCallBack {
        void doSearch(String input);
    }

    /**
     * Leading and trailing whitespace is removed, so an input of only spaces is delivered as "".
     */
    private String getSearchInput(){
        return etSearchInput.getText().toString().trim();
    }
    /**
     * Shows both the left icon and the back text and makes the icon finish the Activity; the text
     * finishes it too through the forwarding set in init.
     */
    private void setBackable() {
        ibLeft.setVisibility(VISIBLE);
        tv_back.setVisibility(VISIBLE);
        ibLeft.setOnClickListener((v) -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
    /**
     * The close button works independently of ibLeft and keeps its own finish listener.
     */
    private void setBackableX() {
        ibLeft_close.setVisibility(VISIBLE);
        ibLeft_close.setOnClickListener((v) -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
    /**
     * 设置右侧图标点击事件及图片
     */
    public void setRightIconOnClick(@DrawableRes int resId, OnClickListener l) {
        ibRight.setImageResource(resId);
        ibRight.setVisibility(VISIBLE);
        ibRight.setOnClickListener(l);
    }

    public void setRightIconVisible() {
        ibRight.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout.
     */
    public void setRightIconInVisible() {
        ibRight.setVisibility(INVISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitle(@StringRes int resId) {
        // getText keeps any styling in the string resource.
        setTitle(getContext().getText(resId));
    }

    /**
     * Makes the title visible, which init does not do when no title attribute is given.
     */
    public void setTitle(CharSequence charSequence) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(charSequence);
    }
    /**
     * Changes only the text and visibility, leaving the color from init and any click listener in
     * place.
     */
    public void setTitleRightText(String rightText) {
        tvRight.setText(rightText);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题并显示返回按钮
     */
    public void setTitleWithBack(@StringRes int resId) {
        setTitleWithBack(getContext().getText(resId));
    }

    /**
     * Unlike setTitle, this does not change the title's visibility.
     */
    public void setTitleWithBack(CharSequence charSequence) {
        tvTitle.setText(charSequence);
        setBackable();
    }


    /**
     * 设置左侧图标点击事件
     */
    public void setLeftClick(OnClickListener l) {
        // Replaces any finish listener from setBackable; the back text still forwards its clicks
        // to this listener.
        ibLeft.setVisibility(VISIBLE);
        tv_back.setVisibility(VISIBLE);
        ibLeft.setOnClickListener(l);
    }
    public void setLeftGone() {
        // Uses INVISIBLE, so the left icon and text keep their space.
        ibLeft.setVisibility(INVISIBLE);
        tv_back.setVisibility(INVISIBLE);
    }

    public void setIbLeftcloseClick(OnClickListener l) {
        ibLeft_close.setVisibility(VISIBLE);
        ibLeft_close.setOnClickListener(l);
    }

    /**
     * 设置右侧图标点击事件
     */
    public void setRightClick(OnClickListener l) {
        ibRight.setVisibility(VISIBLE);
        ibRight.setOnClickListener(l);
    }

    /**
     * 设置右侧文字点击事件
     */
    public void setRightTextClick(OnClickListener l) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(l);
    }

    /**
     * 设置标题点击事件
     */
    public void setTitleTextClick(OnClickListener l) {
        tvTitle.setOnClickListener(l);
    }

    /**
     * 显示隐藏右侧按钮
     */
    public void setRightTextVisible(boolean isShow) {
        // GONE removes the right text's space, unlike setRightIconInVisible, which keeps it.
        tvRight.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * ButterKnife binds this to ibLeft and ibRight; both cases do nothing, and any later
     * setOnClickListener on those views replaces this binding.
     */
    @OnClick({R.id.ibLeft, R.id.ibRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                break;
            case R.id.ibRight:
                break;
        }
    }
}
