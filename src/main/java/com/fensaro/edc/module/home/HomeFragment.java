/*
 * Home tab inside MainActivity: it shows the stored user's avatar, name and number, fetches home
 * info into a list under pull-to-refresh, and opens a dialog with an item's detail list when a row
 * is tapped. A horizontal strip of background images, shown by a long press on the header and
 * hidden by a tap, saves the chosen image under headUrl and tells MainActivity to update other
 * pages. While scrolling and when shown again, the person info block's position against the status
 * bar plus toolbar height decides whether MainActivity's top bar fades to white or black.
 */
package com.fensaro.edc.module.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.common.GlideCircleTransform;
import com.fensaro.edc.module.home.adapter.BGAdapter;
import com.fensaro.edc.module.home.adapter.HomeInfoAdapter;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.module.home.bean.ItemInfoBean;
import com.fensaro.edc.module.home.dialog.ItemInfoDialog;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameFragment;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.SharePreferencesHelper;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.CustomSwipeRefreshLayout;
import com.fensaro.edc.view.widget.NoScrollRecyclerView;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFrameFragment<HomePresenter> implements HomeContract.View,
        BGAdapter.OnItemClick,
        SwipeRefreshLayout.OnRefreshListener,
        HomeInfoAdapter.OnItemClick{


    @BindView(R.id.tv_nowedc)
    TextView tvNowedc;
    @BindView(R.id.img_icon)
    RoundImageView imgIcon;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.tv_number_edc)
    TextView tvNumberEdc;
    @BindView(R.id.recycler_view_bg)
    RecyclerView recyclerViewBg;
    @BindView(R.id.img_bg_header_home)
    ImageView imgBgHeaderHome;
    @BindView(R.id.layout_bank_go)// 查看更多
            LinearLayout layoutBankGo;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recyclerView;

    private ArrayList<String> imgs_list;
    private BGAdapter bgAdapter;

    @BindView(R.id.layout_root)
    FrameLayout layoutRoot;


    @BindView(R.id.layout_person_info)
    LinearLayout layoutPersonInfo;

    private int statusHeight;
    /**
     * Name of the last tapped row, used as the title of the detail dialog built in
     * seecreditSuccess.
     */
    private String curTitle;
    private int count;
    @BindView(R.id.layout_scroll)
    CustomScrollView layoutScroll;
    @BindView(R.id.rl_modulename_refresh)
    CustomSwipeRefreshLayout rlModulenameRefresh;
    @BindView(R.id.toolbar_occupy)
    View toolbarOccupy;
    @BindView(R.id.status_bar_occupy)
    View statusBarOccupy;
    // 是否第一次加载
    private boolean iscreate;
    /**
     * Page requested by the home info call; 0 means the reply replaces the list, any other value
     * appends to it.
     */
    private int page;
    private HomeInfoAdapter homeInfoAdapter;
    private User.DataBean user;
    Unbinder unbinder;
    private String headUrl;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        // Set on every fresh view so the next reveal in onHiddenChanged skips measuring.
        iscreate = true;
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 测量状态栏高度,设置占位
        statusHeight = MeasureUtil.getStatusHeight(getContext());
        // The placeholder also sets the threshold used below: the person info block counts as
        // under the top bar once its top reaches statusHeight plus the toolbar height.
        statusBarOccupy.getLayoutParams().height = statusHeight;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            // The first reveal after view creation sends WHITE_CHANGE without measuring, then
            // clears the flag.
            if (iscreate){
                ((MainActivity)getActivity()).call(OnHomeCallback.WHITE_CHANGE);
                iscreate = false;
            }else {
                // getLocationInWindow fills x then y; with a 60 px status bar and a 120 px
                // toolbar, a top y of 150 gives BLACK_CHANGE and 200 gives WHITE_CHANGE. The two
                // conditions cover every y, so exactly one call is made.
                int[] layouts = new int[2];
                layoutPersonInfo.getLocationInWindow(layouts);
                if (layouts[1] <= statusHeight + toolbarOccupy.getHeight()){
                    ((MainActivity)getActivity()).call(OnHomeCallback.BLACK_CHANGE);
                }else if (layouts[1] > statusHeight + toolbarOccupy.getHeight()){
                    ((MainActivity)getActivity()).call(OnHomeCallback.WHITE_CHANGE);
                }
            }
            // Re-reads the stored user on each reveal, so an avatar saved while hidden shows up.
            updateIcon();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the user stored under the key user; the lines below assume it exists.
        user = (User.DataBean) SharePreferencesHelper.getInstance(getContext()).getSerializableObject(getContext(), "user");
        updateIcon();
        tvNameUser.setText(user.getName());
        tvNumberEdc.setText(getString(R.string.number_edc)+ user.getNumbers());
        tvNowedc.setText(user.getNowedc());
    }

    public void updateIcon(){
        user = (User.DataBean) SharePreferencesHelper.getInstance(getContext()).getSerializableObject(getContext(), "user");
        // A null or empty avatar leaves the current image in place. Values starting with http load
        // as they are; others are treated as paths on the fixed host prefix, and a failed load
        // shows the default drawable, cropped to a circle.
        if (!TextUtils.isEmpty(user.getAvatar())){
            // 加载头像
            if (user.getAvatar().startsWith("http")){
                Glide.with(getContext()).load(user.getAvatar()).error(R.drawable.gerentoux).centerCrop()
                        .transform(new GlideCircleTransform(getContext())).into(imgIcon);
            }else {
                Glide.with(getContext()).load("https://app.example"+user.getAvatar()).error(R.drawable.gerentoux).centerCrop()
                        .transform(new GlideCircleTransform(getContext())).into(imgIcon);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // 设置背景
        headUrl = SharePreferencesHelper.getInstance(getContext()).getString("headUrl",
                getResources().getStringArray(R.array.imgs_small_home
                        )[0]);
        Glide.with(getContext()).load(headUrl).into(imgBgHeaderHome);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        // Starts with no list; onSuccess fills it.
        homeInfoAdapter = new HomeInfoAdapter(getContext(), null);
        homeInfoAdapter.setOnItemClick(this);
        recyclerView.setAdapter(homeInfoAdapter);


        // 背景图列表横向滚动
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBg.setLayoutManager(lm);


        // The strip offers every entry of imgs_small_home, and taps come back through onClick.
        imgs_list = new ArrayList<>();
        String[] logos = getResources().getStringArray(R.array.imgs_small_home);
        Collections.addAll(imgs_list, logos);
        bgAdapter = new BGAdapter(getContext(),imgs_list,this);
        recyclerViewBg.setAdapter(bgAdapter);

        rlModulenameRefresh.setItemView(statusBarOccupy);
        rlModulenameRefresh.setLimit(0);
        rlModulenameRefresh.setOnRefreshListener(this);
        // Shows the spinner for the first load; onSuccess and onFail both turn it off.
        rlModulenameRefresh.setRefreshing(true);
        // First load asks for page 0 with a limit of 3.
        mPresenter.getHomeInfo(getUser().getApi_token(),0,3);

        // View scroll listeners exist only from API 23, so on older devices the top bar color
        // follows only onHiddenChanged, not scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            layoutScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int[] layouts = new int[2];
                    layoutPersonInfo.getLocationInWindow(layouts);
                    // Same threshold test as in onHiddenChanged, run on every scroll step.
                    if (layouts[1] <= statusHeight + toolbarOccupy.getHeight()){
                        ((MainActivity)getActivity()).call(OnHomeCallback.BLACK_CHANGE);
                    }else if (layouts[1] > statusHeight + toolbarOccupy.getHeight()){
                        ((MainActivity)getActivity()).call(OnHomeCallback.WHITE_CHANGE);
                    }
                }
            });
        }
    }

    @OnClick({R.id.layout_bank_go,R.id.img_bg_header_home})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.layout_bank_go:
                ((MainActivity) getActivity()).goToFragment(3);
                break;
            case R.id.img_bg_header_home:
                // A tap on the header hides the background strip; a long press shows it again.
                if (recyclerViewBg.getVisibility() == View.VISIBLE) {
                    recyclerViewBg.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnLongClick({R.id.img_bg_header_home})
    public boolean onLongClick(View view){
        switch (view.getId()){
            case R.id.img_bg_header_home:
                if (recyclerViewBg.getVisibility() == View.GONE) {
                    recyclerViewBg.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press, so the header's click handler does not
                // also hide the strip.
                return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; they must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(HomeInfoBean bean) {
        rlModulenameRefresh.setRefreshing(false);
        count = bean.getCount();
        // Page 0 replaces the rows, so a refresh never duplicates them; other pages append.
        if (page == 0){
            homeInfoAdapter.setMlist(bean.getData());
        }else {
            homeInfoAdapter.addData(bean.getData());
        }
        // The header totals come from the same reply: count, sum and balance.
        tvNumMechanism.setText(String.valueOf(bean.getCount()));
        tvNowedc.setText(bean.getSum());
        tvBalance.setText(String.valueOf(bean.getBalance()));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onFail(String msg) {
        // Stops the spinner on failure too, so the user can pull again.
        rlModulenameRefresh.setRefreshing(false);
        ToastUtils.showShortToast(getContext(),msg);
    }

    @Override
    public void seecreditSuccess(List<ItemInfoBean.DataBean> list) {
        // A new dialog is built for each reply, titled with the row name saved in onItemClick.
        ItemInfoDialog dialog = new ItemInfoDialog(getContext());
        dialog.setCurTitle(curTitle);
        dialog.setMlist(list);
        dialog.show();
    }

    @Override
    public void onClick(String url) {
        // Saving the URL under headUrl lets initView restore this background next time; the strip
        // closes after the choice.
        SharePreferencesHelper.getInstance(getContext()).putString("headUrl",url);
        Glide.with(getContext()).load(url).into(imgBgHeaderHome);
        recyclerViewBg.setVisibility(View.GONE);
        // 更改其他页面的背景图
        ((MainActivity)getActivity()).changeImg();

    }

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_num_mechanism)
    TextView tvNumMechanism;



    // 下拉刷新
    @Override
    public void onRefresh() {
        // Resets to the first page so the reply replaces the list in onSuccess.
        page = 0;
        mPresenter.getHomeInfo(user.getApi_token(),page,3);
    }

    /**
     * 显示学院成绩
     * @param dataBean
     */
    @Override
    public void onItemClick(HomeInfoBean.DataBean dataBean) {
        // curTitle is read only by seecreditSuccess when it builds the detail dialog.
        mPresenter.seecredit(getUser().getApi_token(),dataBean.getCollege_id());
        curTitle = dataBean.getName();
    }


    /**
     * 主页Activity与此Fragment交互的回调
     */
    public interface OnHomeCallback {
        // 渐变成白色（底部背景为透明色）
        int WHITE_CHANGE = 0;
        // 渐变成黑色（底部为白色背景）
        int BLACK_CHANGE = 1;

        // 切换顶部栏颜色
        void call(int changeOrientation);
        // 背景图更换
        void changeImg();
        // 跳转到某个页面
        void goToFragment(int index);
    }

}
