/*
 * Hosts one of several screens chosen by a title string in the launching intent. The title becomes
 * the toolbar text and also selects which fragment goes into the placeholder container. initView
 * reads the title before setting up the toolbar and then the fragment, because both steps depend
 * on it. The back arrow finishes the activity.
 */
package com.galtebex.luzhou.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.BranchConstructionFragment;
import com.galtebex.luzhou.fragment.CourseTestFragment;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.NewsFragment;
import com.galtebex.luzhou.fragment.TabFragmentContainerNoTitlebar;
import com.galtebex.luzhou.fragment.UserFragment;

import java.util.ArrayList;

/**
 * 可复用使用的activity
 */
public class EmptyContainerActivity extends BaseActivity {

    /**
     * Intent extra key for the title. The TITLE_ constants below serve both as the text on screen
     * and as the switch keys.
     */
    public static final String KEY_TITLE = "key_title";

    public static final String TITLE_THREE_OPEN_PARTY = "三务公开";
    public static final String TITLE_ONLINE_TEST = "在线测试";
    public static final String TITLE_USER_INFO = "个人中心";
    public static final String TITLE_THREE_BRANCH = "支部管理";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private String title;

    @Override
    public int setContentViewId() {
        return R.layout.activity_empty_container;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra(KEY_TITLE);
        initToolBar();
        initFragment();
    }

    /**
     * 根据标题初始化相应fragment页面
     */
    private void initFragment() {
        Fragment fragment = null;
        // The intent must carry KEY_TITLE, because a switch on a null String throws
        // NullPointerException. An unknown title leaves fragment null.
        switch (title) {
            case TITLE_ONLINE_TEST:
                fragment = CourseTestFragment.newInstance("", "");
                break;
            case TITLE_USER_INFO:
                fragment = UserFragment.newInstance("", "");
                break;
            case TITLE_THREE_OPEN_PARTY:
                //党务公开，村务公开，财务公开
                ArrayList<FragmentWrapper> wrappers = new ArrayList<>();
                // Each tab wraps a NewsFragment built with a different first argument. The indexes
                // 0 to 2 follow the order in which the tabs are added.
                wrappers.add(new FragmentWrapper(0, "党务公开", NewsFragment.newInstance("06", "")));
                wrappers.add(new FragmentWrapper(1, "村务公开", NewsFragment.newInstance("301", "")));
                wrappers.add(new FragmentWrapper(2, "财务公开", NewsFragment.newInstance("300", "")));
                fragment = TabFragmentContainerNoTitlebar.getInstance(wrappers, title);
                break;
            case TITLE_THREE_BRANCH:
                fragment = BranchConstructionFragment.newInstance();
                break;
            default:
                break;
        }
        // When no title matches, the placeholder stays empty while the toolbar still shows the
        // title. commitAllowingStateLoss commits even if the activity state has already been
        // saved.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.place_holder, fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void initToolBar() {
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just run, so this action bar is the toolbar and is not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());

    }
}
