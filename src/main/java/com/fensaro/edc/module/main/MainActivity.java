/*
 * Runs the main screen: a drawer menu whose rows switch five fragment pages inside layout_main, a
 * toolbar with drawer and share buttons, and a first-run guide laid over the whole window. Each
 * go* method restyles the menu highlight, toolbar icons and status bar, then hides the other pages
 * and shows its own, adding it first if needed. It records that page with setCurrFragment, so
 * later switches, back handling and activity results know which page is in front. The home page
 * changes toolbar styling and jumps between pages through the callback methods. The study row
 * leaves for a web page, and onStart brings the screen back to home.
 */
package com.fensaro.edc.module.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseActivity;
import com.fensaro.edc.common.GlideCircleTransform;
import com.fensaro.edc.module.apply.ApplyFragment;
import com.fensaro.edc.module.applylist.ApplyListFragment;
import com.fensaro.edc.module.bank.BankFragment;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.module.home.HomeFragment;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.personal.PersonalFragment;
import com.fensaro.edc.rx.ErrorAction;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.SharePreferencesHelper;
import com.fensaro.edc.utils.ShareUtils;
import com.fensaro.edc.utils.StatusBarUtil;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.MotionLayout;
import com.fensaro.edc.view.widget.RoundImageView;
import com.umeng.socialize.utils.ContextUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements HomeFragment.OnHomeCallback through call, goToFragment and changeImg. It also acts as
 * the shared click handler through onClick, which initListener registers on the menu labels and
 * the share button.
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnHomeCallback{
    /**
     * Drawer container. The code uses it like a DrawerLayout (open, close, state check, slide
     * listener), plus setMove, which the guide turns on while it runs and off when it ends.
     */
    @BindView(R.id.drawerlayout)
    MotionLayout drawerlayout;
    @BindView(R.id.img_navition)
    ImageView img_navition;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * Container that all five fragment pages are added to; the go* methods keep only one of them
     * shown.
     */
    @BindView(R.id.layout_main)
    FrameLayout layout_main;
    /**
     * Content layer that drawerListener shifts right as the drawer slides.
     */
    @BindView(R.id.layout_main_present)
    FrameLayout layout_main_present;
    
    @BindView(R.id.layout_naviation)
    LinearLayout layout_naviation;

    @BindView(R.id.title_header)
    TextView title_header;
    @BindView(R.id.img_icon)
    RoundImageView img_icon;
    @BindView(R.id.tv_name_user)
    TextView tv_name_user;
    @BindView(R.id.img_header_naviation)
    ImageView img_header_naviation;

    /**
     * Each menu entry has a row, an underline, an icon and a label. The go* methods mark the
     * active entry with a light gray row and a visible underline, and only the label gets the
     * click listener.
     */
    @BindView(R.id.layout_home_navi)
    RelativeLayout layout_home_navi;
    @BindView(R.id.line_home_navi)
    TextView line_home_navi;
    @BindView(R.id.icon_home_navi)
    ImageView icon_home_navi;
    @BindView(R.id.tv_credit)
    TextView tv_credit;

    @BindView(R.id.icon_apply_navi)
    ImageView icon_apply_navi;
    @BindView(R.id.line_apply_navi)
    TextView line_apply_navi;
    @BindView(R.id.layout_apply_navi)
    RelativeLayout layout_apply_navi;

    @BindView(R.id.tv_apply)
    TextView tv_apply;

    @BindView(R.id.tv_list)
    TextView tv_list;

    @BindView(R.id.layout_list_navi)
    RelativeLayout layout_list_navi;
    @BindView(R.id.icon_list_navi)
    ImageView icon_list_navi;
    @BindView(R.id.line_list_navi)
    TextView line_list_navi;

    @BindView(R.id.icon_bank_navi)
    ImageView icon_bank_navi;
    @BindView(R.id.layout_bank_navi)
    RelativeLayout layout_bank_navi;
    @BindView(R.id.line_bank_navi)
    TextView line_bank_navi;
    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.layout_person_navi)
    RelativeLayout layout_person_navi;
    @BindView(R.id.icon_person_navi)
    ImageView icon_person_navi;
    @BindView(R.id.line_person_navi)
    TextView line_person_navi;
    @BindView(R.id.tv_data)
    TextView tv_data;

    /**
     * Spacers sized to the status bar height in initView; status_bar_fragment is shown only while
     * the home page is in front.
     */
    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.status_bar_fragment)
    View status_bar_fragment;
    //教育链学习
    @BindView(R.id.layout_study_navi)
    RelativeLayout layout_study_navi;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.line_study_navi)
    TextView line_study_navi;
    @BindView(R.id.icon_study_navi)
    ImageView icon_study_navi;

    /**
     * Toolbar whose background call() switches between white and transparent.
     */
    @BindView(R.id.layout_tool)
    LinearLayout layout_tool;

    /**
     * Status bar height in pixels, measured in onCreate and applied to the two spacers in
     * initView.
     */
    private int statusHeight;
    private HomeFragment homeFragment;
    private ApplyFragment applyFragment;
    private ApplyListFragment applyListFragment;
    private PersonalFragment personalFragment;
    private BankFragment bankFragment;
    private User.DataBean user;
    /**
     * Drawer header image address, read from preferences with the first entry of imgs_small_home
     * as the default.
     */
    private String headUrl;
    /**
     * Set by goStudy so that onStart, on return from the study screen, switches to home once and
     * then clears it.
     */
    private boolean isGoHome;
    /**
     * Guide hint images are kept as fields because each hint's click listener shows or hides the
     * next one.
     */
    private ImageView img_home_guide;
    private ImageView img_apply_guide;
    private ImageView img_bank_guide;
    /**
     * Guards startGuide so the overlay is built only once, since window focus can change many
     * times.
     */
    private boolean is_create;
    /**
     * Full-window dimming layer of the guide, removed when the last hint is tapped.
     */
    private View root_iew;

    /**
     * Request code for the study web page; onActivityResult keeps this result from reaching the
     * current fragment.
     */
    private int CODE_STUDY=1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved pages are not restored: initData adds them afresh.
        super.onCreate(null);
        StatusBarUtil.setTranslucent(this);
        statusHeight = MeasureUtil.getStatusHeight(this);
        setContentView(R.layout.activity_main);
        // Binding has to come before anything that touches the @BindView fields, which includes
        // initView, initData and initListener.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Gives both status bar spacers the measured height; this relies on ButterKnife.bind
        // having run in onCreate.
        super.initView();
        status_bar.getLayoutParams().height = statusHeight;
        status_bar_fragment.getLayoutParams().height = statusHeight;
    }

    /**
     * Builds a three-step first-run guide on the decor view: the home hint with its companion
     * layout, then the apply hint with a copy of the apply row, then the bank hint with a copy of
     * the bank row. Only the first step starts visible. Tapping a hint hides its step and shows
     * the next. The last tap removes every added view and stores isfirst as true, so
     * onWindowFocusChanged no longer calls this.
     */
    private void startGuide() {
        if (!is_create) {
            drawerlayout.setMove(true);
            LayoutInflater.from(this).inflate(R.layout.layout_guide, null);
            // These locals shadow the bound fields of the same name. Plain names inside the
            // listeners below mean the inflated guide copies, while this.layout_apply_navi and
            // this.layout_bank_navi mean the real menu rows used for positions and sizes.
            View layout_bank_navi = LayoutInflater.from(this).inflate(R.layout.layout_bank_navi_guide, null);
            View layout_apply_navi = LayoutInflater.from(this).inflate(R.layout.layout_apply_navi_guide, null);
            View layout_home_main_guide = LayoutInflater.from(this).inflate(R.layout.layout_home_main_guide, null);
            // Guide views go straight onto the decor view, a FrameLayout, so they cover the whole
            // window, toolbar and drawer included. The variable is final because the last hint's
            // listener removes the views from it.
            final FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // #CC000000 is black with alpha CC (204 of 255, about 80% opaque); root_iew fills the
            // window as the dimming layer under the hints.
            decorView.setBackgroundColor(Color.parseColor("#CC000000"));
            root_iew = new View(this);
            root_iew.setBackgroundColor(Color.parseColor("#CC000000"));
            // Added first so every later guide view is drawn above the dimming layer, since a
            // FrameLayout draws its children in the order they were added.
            decorView.addView(root_iew, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            //首页的导航布局
            int[] pos_home = new int[2];
            img_navition.getLocationInWindow(pos_home);//获取在窗口中的位置
            FrameLayout.LayoutParams lp_home = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            img_home_guide = new ImageView(this);
            // Places the home hint just below the navigation button, with a left margin equal to
            // the button's width. For a button at window y 60 that is 48 wide and 48 tall, the
            // hint starts at top 108 and left 48. Its fixed 640 by 400 pixel size replaces the
            // MATCH_PARENT values.
            lp_home.topMargin = pos_home[1] + img_navition.getHeight();
            lp_home.leftMargin = img_navition.getWidth();
            lp_home.height = 400;
            lp_home.width = 640;
            lp_home.gravity = Gravity.LEFT;
            img_home_guide.setImageDrawable(getResources().getDrawable(R.drawable.home_guide));
            img_home_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_home_guide.setVisibility(View.GONE);
                    layout_home_main_guide.setVisibility(View.GONE);
                    img_apply_guide.setVisibility(View.VISIBLE);
                    layout_apply_navi.setVisibility(View.VISIBLE);
                    img_bank_guide.setVisibility(View.GONE);
                    layout_bank_navi.setVisibility(View.GONE);
                    drawerlayout.openDrawer(Gravity.LEFT);
                }
            });
            decorView.addView(img_home_guide, lp_home);

            FrameLayout.LayoutParams lps_home = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The companion layout starts at the navigation button's top and fills the rest of the
            // window.
            lps_home.topMargin = pos_home[1];
            decorView.addView(layout_home_main_guide, lps_home);
            //申请导航布局
            int[] pos_apply = new int[2];
            this.layout_apply_navi.getLocationInWindow(pos_apply);//获取在窗口中的位置
            FrameLayout.LayoutParams lp_apply = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            img_apply_guide = new ImageView(this);
            // The apply hint sits just below the real apply row, centred horizontally.
            lp_apply.topMargin = pos_apply[1] + this.layout_apply_navi.getHeight();
            lp_apply.height = 400;
            lp_apply.width = 640;
            lp_apply.gravity = Gravity.CENTER_HORIZONTAL;
            img_apply_guide.setImageDrawable(getResources().getDrawable(R.drawable.apply_guide));
            img_apply_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_apply_guide.setVisibility(View.GONE);
                    layout_apply_navi.setVisibility(View.GONE);
                    img_bank_guide.setVisibility(View.VISIBLE);
                    layout_bank_navi.setVisibility(View.VISIBLE);
                }
            });
            decorView.addView(img_apply_guide, lp_apply);

            FrameLayout.LayoutParams lps_apply = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lps_apply.topMargin = pos_apply[1];
            // The apply row copy takes the real row's window y, height and width, so it lines up
            // with that row.
            lps_apply.height = this.layout_apply_navi.getHeight();
            lps_apply.width = this.layout_apply_navi.getWidth();
            decorView.addView(layout_apply_navi, lps_apply);

            // Hidden until the home hint is tapped.
            img_apply_guide.setVisibility(View.GONE);
            layout_apply_navi.setVisibility(View.GONE);
            //资金受托导航布局
            int[] pos_bank = new int[2];
            this.layout_bank_navi.getLocationInWindow(pos_bank);//获取在窗口中的位置
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            img_bank_guide = new ImageView(this);
            img_bank_guide.setImageDrawable(getResources().getDrawable(R.drawable.apply_guide));
            img_bank_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decorView.removeView(root_iew);
                    decorView.removeView(img_home_guide);
                    decorView.removeView(layout_home_main_guide);
                    decorView.removeView(img_apply_guide);
                    decorView.removeView(layout_apply_navi);
                    decorView.removeView(img_bank_guide);
                    decorView.removeView(layout_bank_navi);
                    drawerlayout.closeDrawers();
                    //记住是否是第一次打开应用
                    SharePreferencesHelper.getInstance(MainActivity.this).putBoolean("isfirst", true);
                    drawerlayout.setMove(false);
                }
            });
            // The bank hint ends where the bank row begins: for a row at window y 900, the
            // 400-pixel-tall image spans 500 to 900.
            lp.topMargin = pos_bank[1] - 400;
            lp.height = 400;
            lp.width = 640;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            img_bank_guide.setImageDrawable(getResources().getDrawable(R.drawable.bank_guide));
            decorView.addView(img_bank_guide, lp);

            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lps.topMargin = pos_bank[1];
            lps.height = this.layout_bank_navi.getHeight();
            lps.width = this.layout_bank_navi.getWidth();
            decorView.addView(layout_bank_navi, lps);
            img_bank_guide.setVisibility(View.GONE);
            layout_bank_navi.setVisibility(View.GONE);
            // Set after every view is added, so a later focus change does not stack a second
            // overlay on the first.
            is_create = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //判断是否是第一次打开应用
        boolean isfirst = SharePreferencesHelper.getInstance(this).getBoolean("isfirst");
        if (!isfirst) {
            //开启制导
            startGuide();
        }
    }

    @Override
    public void initData() {
        super.initData();
        headUrl = SharePreferencesHelper.getInstance(this).getString("headUrl", getResources().getStringArray(R.array.imgs_small_home)[0]);
        Glide.with(ContextUtil.getContext()).load(headUrl).into(img_header_naviation);
        // The saved user is used at once for its name and avatar, so it must be present in
        // preferences.
        user = (User.DataBean) SharePreferencesHelper.getInstance(this).getSerializableObject(this, "user");
        tv_name_user.setText(user.getName());
        if (!TextUtils.isEmpty(user.getAvatar())) {
            // An avatar starting with http loads as given; any other non-empty value is prefixed
            // with a fixed base address. Both cases show gerentoux on failure and crop the image
            // into a circle.
            if (user.getAvatar().startsWith("http")) {
                Glide.with(this)
                        .load(user.getAvatar())
                        .error(R.drawable.gerentoux)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(img_icon);
            }else {
                Glide.with(this)
                        .load("https://app.example"+user.getAvatar())
                        .error(R.drawable.gerentoux)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(img_icon);
            }
        }
        // Each page is created once here and reused: switching hides and shows these instances
        // rather than replacing them.
        homeFragment = new HomeFragment();
        applyFragment = new ApplyFragment();
        applyListFragment = new ApplyListFragment();
        bankFragment = new BankFragment();
        personalFragment = new PersonalFragment();
        //添加首页
        getSupportFragmentManager().beginTransaction().add(R.id.layout_main, homeFragment, "home").show(homeFragment).commit();
        // Home must be recorded as current, because the first switch to another page hides
        // getCurrFragment() when it adds that page.
        setCurrFragment(homeFragment);
        title_header.setText(getUser().getName());
    }

    @Override
    public void initListener() {
        // Registers the activity as click handler for each menu label and the share button, and
        // attaches the drawer listener.
        super.initListener();
        tv_credit.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        tv_list.setOnClickListener(this);
        tv_bank.setOnClickListener(this);
        tv_data.setOnClickListener(this);
        tv_study.setOnClickListener(this);
        drawerlayout.addDrawerListener(drawerListener);
        // A View keeps only one click listener, so this replaces the one ButterKnife's @OnClick
        // set on img_share. Share taps are therefore handled in onClick, not onViewClick.
        img_share.setOnClickListener(this);
    }

    /**
     * Reloads the drawer avatar from the given address exactly as passed, with the same error
     * image and circle crop as initData but without the base-address prefix.
     */
    public void uploadAvater(String avatar) {
        Glide.with(this)
                .load(avatar)
                .error(R.drawable.gerentoux)
                .centerCrop()
                .transform(new GlideCircleTransform(this))
                .into(img_icon);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_credit:
                goHome();
                break;
            case R.id.tv_apply:
                goApply();
                break;
            case R.id.tv_list:
                goApplyList();
                break;
            case R.id.tv_bank:
                goBank();
                break;
            case R.id.tv_data:
                goPersonal();
                break;
            case R.id.tv_study:
               goStudy();

                break;
            case R.id.img_share:
                // Requests a share record with the user's token on a new thread and handles the
                // answer on the main thread. Code 200 hands the content to ShareUtils, any other
                // code shows the server's message, and request failures go to ErrorAction.
                Networks.getInstance().getCommonApi()
                        .share(
                               getUser().getApi_token()
                        )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ShareBean>() {
                            @Override
                            public void call(ShareBean baseRespond) {
                                if (baseRespond.getCode() == 200) {
                                    // The title is the user's name plus a fixed suffix, the image
                                    // is the avatar as stored, and the link ends with the id of
                                    // the returned share record.
                                    ShareUtils.getInstance(MainActivity.this).share(
                                            getUser().getName() + "的教育链学分",
                                            getUser().getAvatar(),
                                            "晒一晒我在区块链上的学习经历，让学习变得有意思！",
                                            "https://app.example/credit_share/"+baseRespond.getShare().getId()
                                    );

                                } else {
                                    ToastUtils.showShortToast(MainActivity.this, baseRespond.getMsg());
                                }
                            }
                        }, new ErrorAction(this));
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.img_navition, R.id.img_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_navition:
                if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.LEFT);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves the content layer along with the drawer, so the page slides over instead of being
     * covered.
     */
    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

            // The offset is the visible width of the drawer in pixels: a 300-pixel drawer that is
            // half open (0.5) shifts the content by 150, fully open by 300, and closed back to 0.
            float offset = slideOffset * drawerView.getWidth();
            layout_main_present.setTranslationX(offset);
        }


        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    @Override
    public void call(int code) {
        // BLACK_CHANGE gives dark icons on a white toolbar with the title shown and dark status bar
        // text. Any other code gives white icons on a transparent toolbar with the title hidden.
        // setSystemUiVisibility replaces all flags on the decor view.
        if (code == BLACK_CHANGE) {
            // The Activity's getDrawable(int) exists only from Lollipop on; older versions go
            // through Resources instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                img_navition.setImageDrawable(getDrawable(R.drawable.daohangt));
            } else {
                img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohangt));
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                img_share.setImageDrawable(getDrawable(R.drawable.fenxiang2));
            } else {
                img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang2));
            }
            layout_tool.setBackgroundColor(Color.WHITE);
            title_header.setVisibility(View.VISIBLE);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                img_navition.setImageDrawable(getDrawable(R.drawable.daohang));
            } else {
                img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohang));
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                img_share.setImageDrawable(getDrawable(R.drawable.fenxiang));
            } else {
                img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang));
            }
            layout_tool.setBackgroundColor(Color.TRANSPARENT);
            title_header.setVisibility(View.INVISIBLE);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        }
    }

    @Override
    public void goToFragment(int code) {
        if (code == 3) {
            goBank();
        }
    }

    @Override
    public void changeImg() {
        headUrl = SharePreferencesHelper.getInstance(this).getString("headUrl", getResources().getStringArray(R.array.imgs_small_home)[0]);
        Glide.with(ContextUtil.getContext()).load(headUrl).into(img_header_naviation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode!=CODE_STUDY){
            getCurrFragment().onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isGoHome) {
            goHome();
            isGoHome = false;
        }

    }

    private void goPersonal() {
//                上面的标题栏显示
        title_header.setVisibility(View.VISIBLE);
        title_header.setText(getString(R.string.data_title_main));
        layout_person_navi.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        layout_home_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_apply_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_list_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_bank_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_study_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        line_person_navi.setVisibility(View.VISIBLE);
        line_apply_navi.setVisibility(View.GONE);
        line_home_navi.setVisibility(View.GONE);
        line_bank_navi.setVisibility(View.GONE);
        line_list_navi.setVisibility(View.GONE);
        line_study_navi.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_navition.setImageDrawable(getDrawable(R.drawable.daohangt));
        } else {
            img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohangt));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_share.setImageDrawable(getDrawable(R.drawable.fenxiang2));
        } else {
            img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang2));
        }
        img_share.setVisibility(View.GONE);
        //设置字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // When the page is already added, this hides the other four and shows it. On the first
        // visit it adds the page with a tag and hides only the current page, since that is the one
        // showing.
        if (personalFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(applyFragment).hide(applyListFragment).hide(bankFragment).show(personalFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, personalFragment, "personal").hide(getCurrFragment()).show(personalFragment).commit();
        }
        status_bar_fragment.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, Color.WHITE);
        setCurrFragment(personalFragment);
        drawerlayout.closeDrawers();
    }

    private void goHome() {
        //                上面的标题栏隐藏
        title_header.setVisibility(View.INVISIBLE);
        title_header.setText(getUser().getName());
        layout_person_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_home_navi.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        layout_apply_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_list_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_bank_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_study_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        line_person_navi.setVisibility(View.GONE);
        line_apply_navi.setVisibility(View.GONE);
        line_home_navi.setVisibility(View.VISIBLE);
        line_bank_navi.setVisibility(View.GONE);
        line_list_navi.setVisibility(View.GONE);
        line_study_navi.setVisibility(View.GONE);
        //设置白色图标
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_navition.setImageDrawable(getDrawable(R.drawable.daohang));
        } else {
            img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohang));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_share.setImageDrawable(getDrawable(R.drawable.fenxiang));
        } else {
            img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang));
        }
        img_share.setVisibility(View.VISIBLE);
        // The add branch is reached when goStudy removed home while it was the current page.
        if (homeFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(applyFragment).hide(applyListFragment).hide(bankFragment).hide(personalFragment).show(homeFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, homeFragment, "home").hide(getCurrFragment()).show(homeFragment).commit();
        }
        status_bar_fragment.setVisibility(View.VISIBLE);
        StatusBarUtil.setTranslucent(this);
        setCurrFragment(homeFragment);
        drawerlayout.closeDrawers();
    }


    /**
     * Switches to the apply page with the non-home styling, adding it under the tag apply on first
     * use.
     */
    private void goApply() {
        //                上面的标题栏显示
        title_header.setVisibility(View.VISIBLE);
        title_header.setText(getString(R.string.apply_title_main));
        layout_person_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_home_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_apply_navi.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        layout_list_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_bank_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_study_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        line_person_navi.setVisibility(View.GONE);
        line_apply_navi.setVisibility(View.VISIBLE);
        line_home_navi.setVisibility(View.GONE);
        line_bank_navi.setVisibility(View.GONE);
        line_list_navi.setVisibility(View.GONE);
        line_study_navi.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_navition.setImageDrawable(getDrawable(R.drawable.daohangt));
        } else {
            img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohangt));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_share.setImageDrawable(getDrawable(R.drawable.fenxiang2));
        } else {
            img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang2));
        }
        //设置字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        img_share.setVisibility(View.GONE);
        if (applyFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(applyListFragment).hide(bankFragment).hide(personalFragment).show(applyFragment).commit();

        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, applyFragment, "apply").hide(getCurrFragment()).show(applyFragment).commit();

        }
        StatusBarUtil.setColor(this, Color.WHITE);
        status_bar_fragment.setVisibility(View.GONE);
        setCurrFragment(applyFragment);
        drawerlayout.closeDrawers();
    }

    /**
     * Switches to the application list page, adding it under the tag apply_list on first use.
     */
    private void goApplyList() {
        //                上面的标题栏显示
        title_header.setVisibility(View.VISIBLE);
        title_header.setText(getString(R.string.list_title_main));


        layout_person_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_home_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_apply_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_list_navi.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        layout_bank_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_study_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        line_person_navi.setVisibility(View.GONE);
        line_apply_navi.setVisibility(View.GONE);
        line_home_navi.setVisibility(View.GONE);
        line_bank_navi.setVisibility(View.GONE);
        line_list_navi.setVisibility(View.VISIBLE);
        line_study_navi.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_navition.setImageDrawable(getDrawable(R.drawable.daohangt));
        } else {
            img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohangt));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_share.setImageDrawable(getDrawable(R.drawable.fenxiang2));
        } else {
            img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang2));
        }
        img_share.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        status_bar_fragment.setVisibility(View.GONE);
        if (applyListFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(applyFragment).hide(bankFragment).hide(personalFragment).show(applyListFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, applyListFragment, "apply_list").hide(getCurrFragment()).show(applyListFragment).commit();

        }
        StatusBarUtil.setColor(this, Color.WHITE);
        status_bar_fragment.setVisibility(View.GONE);
        setCurrFragment(applyListFragment);
        drawerlayout.closeDrawers();
    }

    /**
     * Public; goToFragment uses it for code 3.
     */
    public void goBank() {
        //                上面的标题栏显示
        title_header.setVisibility(View.VISIBLE);
        title_header.setText(getString(R.string.bank_title_main));


        layout_person_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_home_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_apply_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_list_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        layout_bank_navi.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        layout_study_navi.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        line_person_navi.setVisibility(View.GONE);
        line_apply_navi.setVisibility(View.GONE);
        line_home_navi.setVisibility(View.GONE);
        line_bank_navi.setVisibility(View.VISIBLE);
        line_list_navi.setVisibility(View.GONE);
        line_study_navi.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_navition.setImageDrawable(getDrawable(R.drawable.daohangt));
        } else {
            img_navition.setImageDrawable(getResources().getDrawable(R.drawable.daohangt));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_share.setImageDrawable(getDrawable(R.drawable.fenxiang2));
        } else {
            img_share.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang2));
        }
        img_share.setVisibility(View.GONE);
        //设置字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (bankFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(applyFragment).hide(applyListFragment).hide(personalFragment).show(bankFragment).commit();

        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, bankFragment, "bank").hide(getCurrFragment()).show(bankFragment).commit();

        }
        status_bar_fragment.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, Color.WHITE);
        drawerlayout.closeDrawers();
        setCurrFragment(bankFragment);
    }
//教育链学习
    public void goStudy() {
        // Opens the web page with type 3 and request code CODE_STUDY. The current page is removed
        // first and isGoHome is set, so on return onStart rebuilds the screen at home.
        Intent intent_study=new Intent(this, WebViewActivity.class);
        intent_study.putExtra("type",3);
        getSupportFragmentManager().beginTransaction().remove(getCurrFragment()).commit();
        startActivityForResult(intent_study,CODE_STUDY);
        isGoHome=true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode ==KeyEvent.KEYCODE_BACK){
            if (getCurrFragment()!=homeFragment){
                goHome();
                return true;
            }else {
                ensureExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 确定退出
     */
    public void ensureExit() {
        // Confirming finishes the activity; cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出本应用?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
