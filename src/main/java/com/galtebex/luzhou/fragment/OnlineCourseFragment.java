/*
 * Hosts the online learning screen: a tab bar over a pager of nine pages, and a right-hand drawer
 * of tag filters for the video, teacher and farmer pages. Nothing is built until a login token
 * exists, then initAllFunctions wires the tabs, the drawer, the three tag groups and the user
 * header. Each tag group keeps two selection sets, the picks being made in the drawer and the last
 * confirmed ones, and closing the drawer restores the confirmed ones. Confirm turns the picked
 * positions into a comma-joined code string passed to the matching page's changeType, Reset clears
 * both sets and calls that page's reset.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.EmptyContainerActivity;
import com.galtebex.luzhou.activity.ScoreActivity;
import com.galtebex.luzhou.activity.StudyStaticsActivity;
import com.galtebex.luzhou.activity.UserInfoActivity;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.entity.course.FarmerSchoolTypeResult;
import com.galtebex.luzhou.entity.course.TeacherTypeResultList;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.receiver.NotifyDrawerChangeReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.BadgeDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * 线上学习的模块
 * 学习资源：视频、子页文章、 数字图书馆
 * */
public class OnlineCourseFragment extends BaseFragment implements DrawerOperation, NotifyDrawerChangeReceiver.DrawerShouldChangeListener {

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept hidden behind mTextCover until initAllFunctions makes it visible after login.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The three filter panels sit in the one drawer view mLayoutType, and disposeDrawerCourse
     * keeps at most one of them visible.
     */
    @BindView(R.id.drawer_layout_course)
    LinearLayout mLayoutCourse;

    @BindView(R.id.drawer_layout_teacher)
    LinearLayout mLayoutTeacher;

    @BindView(R.id.drawer_layout_farmer)
    LinearLayout mLayoutFarmer;

    @BindView(R.id.course_tab)
    TabLayout tabLayout;
    @BindView(R.id.course_view_pager)
    ViewPager viewPager;

    @BindView(R.id.main_name)
    TextView mUsername;
    @BindView(R.id.main_self_study)
    TextView mSelfStudy;
    @BindView(R.id.main_study_time)
    TextView mStudyTime;
    @BindView(R.id.main_branch_management)
    TextView mBranchManagement;

    /**
     * Top-level video categories; checking one loads its children into mVideoSubTypes below.
     */
    @BindView(R.id.course_video_type_tag_group)
    TagFlowLayout mVideoTypes;
    @BindView(R.id.course_video_type_sub_tag_group)
    TagFlowLayout mVideoSubTypes;

    @BindView(R.id.course_teacher_type_tag_group)
    TagFlowLayout mTeacherTypes;

    @BindView(R.id.course_farmer_type_tag_group)
    TagFlowLayout mFarmerTypes;

    @BindView(R.id.course_video_btn_reset)
    Button mBtnVideoReset;
    @BindView(R.id.course_video_btn_confirm)
    Button mBtnVideoConfirm;

    @BindView(R.id.course_teacher_btn_reset)
    Button mBtnTeacherReset;
    @BindView(R.id.course_teacher_btn_confirm)
    Button mBtnTeacherConfirm;

    @BindView(R.id.course_farmer_btn_reset)
    Button mBtnFarmerReset;
    @BindView(R.id.course_farmer_btn_confirm)
    Button mBtnFarmerConfirm;

    /**
     * The drawer child passed to openDrawer, closeDrawer and isDrawerOpen, so every open check
     * refers to the filter drawer.
     */
    @BindView(R.id.type_right_layout)
    FrameLayout mLayoutType;

    /**
     * Cover shown while no one is logged in; initAllFunctions hides it.
     */
    @BindView(R.id.online_course_cover)
    TextView mTextCover;

    /**
     * Each adapter stays null until its category request succeeds with a non-empty list, which is
     * why resetAdapter and onDrawerClose check for null first.
     */
    private CategoryAdapter categoryAdapter;
    private CategoryAdapter subCategoryAdapter;
    private CategoryAdapter teacherCategoryAdapter;
    private CategoryFarmerAdapter farmerCategoryAdapter;
    /**
     * Picks currently made in the drawer, held as tag positions into the matching category list;
     * replaced wholesale by each select listener.
     */
    private Set<Integer> selectedCategory;
    private Set<Integer> selectedSubCategory;
    private Set<Integer> selectedTeacher;
    private Set<Integer> selectedFarmer;

    /**
     * Last confirmed picks, set only by the Confirm and Reset buttons (and emptied for
     * subcategories when every top category is unchecked); onDrawerClose copies them back into the
     * drawer.
     */
    private Set<Integer> trueSelectedCategory;
    private Set<Integer> trueSelectedSubCategory;
    private Set<Integer> trueSelectedTeacher;
    private Set<Integer> trueSelectedFarmer;

    /**
     * Replaced by each successful request; the integers in the selection sets are indexes into
     * these lists, so Confirm reads codes from here.
     */
    private List<CmsCategory> videoCategories = new ArrayList<>();
    private List<CmsCategory> videoSubCategories = new ArrayList<>();
    private List<CmsCategory> teacherCategories = new ArrayList<>();
    private List<DictionaryType> farmerCategories = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * Kept as fields because the drawer buttons call reset and changeType on these pages.
     */
    private TabPagerAdapter pagerAdapter;
    private CourseVideoFragment videoFragment;
    private CourseSchoolFragment farmerFragment;
    private CourseTeachersFragment teachersFragment;

    /**
     * Created in initReceiver before registerBroadcast registers it; calls onDrawerShouldChange,
     * which closes the drawer.
     */
    private NotifyDrawerChangeReceiver receiver;

    private CourseModel model;

    /**
     * Page at pager index 3, the digital library tab; isLib and goBack forward to it.
     */
    private LinkFragment linkFragment;

    /**
     * Root code whose children are the top video categories, and also the first element of the
     * filter string built on video Confirm.
     */
    public static final String CODE_VIDEO_COURSE = "003";
    public static final String CODE_CURRENT_NEWS = "15";

    /**
     * Set by initTabs so the next onResume switches the pager to page 0 once, then cleared.
     */
    private boolean isInitPager = false;

    private String mParam1;
    private String mParam2;

    public OnlineCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the arguments bundle so onCreate can read them after the fragment
     * is recreated.
     */
    public static OnlineCourseFragment newInstance(String param1, String param2) {
        OnlineCourseFragment fragment = new OnlineCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, so both
        // fields stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView() {
        model = new CourseModel();
        mInflater = LayoutInflater.from(mCtx);
        //如果已经登录，直接初始化所有功能，如果没有登录就显示遮罩层
        if (!TextUtils.isEmpty(preferences.getToken())) {
            initAllFunctions();
        }
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        initAllFunctions();
    }

    /**
     * initTabs runs first so videoFragment, teachersFragment and farmerFragment exist before the
     * drawer buttons that call them can be pressed.
     */
    private void initAllFunctions() {
        drawerLayout.setVisibility(View.VISIBLE);
        mTextCover.setVisibility(View.GONE);
        initTabs();
        initDrawerLayout();
        initCourseVideoTypes();
        initTeacherTypes();
        initFarmerTypes();
        initMainInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitPager) {
            viewPager.setCurrentItem(0);
            isInitPager = false;
        }
    }



    /*
    * data: 1 代表视频课程
    *       2 代表名师教育
    *       其他 代表农民讲堂
    * clear：代表是否需要清理当前选择的数据
    * */
    @Override
    public void operateDrawer(int data, boolean clear) {
        // The open or close toggle runs first; clearing then depends only on the flag, not on
        // which way the drawer moved.
        disposeDrawerCourse(data);
        if (clear) {
            clearDrawer(data);
        }
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter("intent.local.action.DRAWER_CHANGED");
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Unregisters the same receiver instance that registerBroadcast added.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        receiver = new NotifyDrawerChangeReceiver(this);
    }

    @Override
    public void onDrawerShouldChange() {
        // Any drawer-changed broadcast only closes the drawer; it never opens it.
        closeDrawer();
    }

    private void initMainInfo() {
        // The name label is filled only when a user object is present, but its click handler is
        // attached either way.
        if (user != null) {
            mUsername.setText(user.getRealName());
        }
        mUsername.setOnClickListener(view -> {
            //判断是否已经登录
            if (loginChecker.check()) {
                ActivityUtil.launchActivity(mCtx, UserInfoActivity.class);
            }
        });
        mSelfStudy.setOnClickListener(view -> {
            if (loginChecker.check()) {
                ActivityUtil.launchActivity(mCtx, StudyStaticsActivity.class);
            }
        });
        mStudyTime.setOnClickListener(view -> {
            if (loginChecker.check()) {
                ActivityUtil.launchActivity(mCtx, ScoreActivity.class);
            }
        });
        mBranchManagement.setOnClickListener(view -> {
            // Opens the generic container activity, passing its title under the key_title extra.
            Intent intent = new Intent(mCtx, EmptyContainerActivity.class);
            intent.putExtra("key_title", "支部管理");
            mCtx.startActivity(intent);
        });
    }

    public boolean isLib() {
        // True only when the library page (index 3) is showing and its web history can go back, so
        // a caller can route Back to goBack instead of leaving.
        return (viewPager.getCurrentItem() == 3) && linkFragment.canGoBack();
    }

    public void goBack() {
        // Delegates to the library page; meant to be called after isLib returns true.
        linkFragment.goBack();
    }

    private void disposeDrawerCourse(int type) {
        // Acts as a toggle: an open drawer is closed whatever the type, otherwise the panel for
        // type 1, 2 or anything else is shown and the drawer opened.
        if (drawerLayout.isDrawerOpen(mLayoutType)) {
            //如果现在打开了就关闭，且三个都不显示
            drawerLayout.closeDrawer(mLayoutType);
            mLayoutCourse.setVisibility(View.GONE);
            mLayoutTeacher.setVisibility(View.GONE);
            mLayoutFarmer.setVisibility(View.GONE);
        } else {
            //如果没有打开就打开，显示相应的布局
            if (type == 1) {
                mLayoutCourse.setVisibility(View.VISIBLE);
                mLayoutTeacher.setVisibility(View.GONE);
                mLayoutFarmer.setVisibility(View.GONE);
            } else if (type == 2) {
                mLayoutCourse.setVisibility(View.GONE);
                mLayoutFarmer.setVisibility(View.GONE);
                mLayoutTeacher.setVisibility(View.VISIBLE);
            } else {
                mLayoutCourse.setVisibility(View.GONE);
                mLayoutFarmer.setVisibility(View.VISIBLE);
                mLayoutTeacher.setVisibility(View.GONE);
            }
            drawerLayout.openDrawer(mLayoutType);
        }
    }

    private void clearDrawer(int type) {
        // Empties only the in-drawer picks for that type; the confirmed sets are left alone.
        if (type == 1) {
            selectedCategory = new HashSet<>();
            selectedSubCategory = new HashSet<>();
            resetAdapter(categoryAdapter);
            // Swapping in an empty adapter removes the subcategory tags shown under the previous
            // top category.
            mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));
        } else if (type == 2) {
            selectedTeacher = new HashSet<>();
            resetAdapter(teacherCategoryAdapter);
        } else {
            selectedFarmer = new HashSet<>();
            resetAdapter(farmerCategoryAdapter);
        }
    }

    private void closeDrawer() {
        // Unlike disposeDrawerCourse this never opens the drawer, so page changes and broadcasts
        // can call it safely when it is already shut.
        if (drawerLayout.isDrawerOpen(mLayoutType)) {
            //如果现在打开了就关闭，且三个都不显示
            drawerLayout.closeDrawer(mLayoutType);
            mLayoutCourse.setVisibility(View.GONE);
            mLayoutTeacher.setVisibility(View.GONE);
            mLayoutFarmer.setVisibility(View.GONE);
        }
    }

    private void initDrawerLayout() {
        // Only onDrawerClosed does work; the other three callbacks are empty.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            // Closing the drawer drops any picks that were not confirmed and puts back the last
            // confirmed ones from the trueSelected* sets.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                onDrawerClose();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The toggle is added as a second listener and synced so its state matches whether the
        // drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mCtx, drawerLayout, R.string.course_open_course_type, R.string.course_close_course_type);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Called after every drawer close; throws away unconfirmed picks in each group whose adapter
     * is loaded and restores the confirmed set.
     */
    private void onDrawerClose() {
        // With no confirmed video category, the video panel is cleared and the in-drawer sets are
        // pointed back at the confirmed ones, which may be null or empty.
        if (categoryAdapter != null && (trueSelectedCategory == null || trueSelectedCategory.isEmpty())) {
            clearDrawer(1);
            selectedCategory = trueSelectedCategory;
            selectedSubCategory = trueSelectedSubCategory;
        }
        // An empty confirmed set still passes here: setSelectedList unchecks every tag and the
        // iterator below yields nothing, so no request is made.
        if (categoryAdapter != null && trueSelectedCategory != null) {
            categoryAdapter.setSelectedList(trueSelectedCategory);
            selectedCategory = trueSelectedCategory;
            //查找第一个被选中的
            Iterator<Integer> iterator = selectedCategory.iterator();
            if (iterator.hasNext()) {
                int index = iterator.next();
                CmsCategory item = categoryAdapter.getItem(index);
                //获得该项的子项展示在下面
                model.getChildCategoryByCode(item.getCode(), new FragmentResultDisposer<CategoryResultList>() {
                    @Override
                    public void onSuccess(CategoryResultList resultList) {
                        videoSubCategories = resultList.getCategory();
                        if (videoSubCategories != null && videoSubCategories.size() > 0) {
                            subCategoryAdapter = new CategoryAdapter(videoSubCategories);
                            mVideoSubTypes.setAdapter(subCategoryAdapter);
                            // Confirmed subcategory positions are reapplied only to a non-empty
                            // freshly loaded list.
                            if (trueSelectedSubCategory != null && trueSelectedSubCategory.size() > 0) {
                                subCategoryAdapter.setSelectedList(trueSelectedSubCategory);
                                selectedSubCategory = trueSelectedSubCategory;
                            }
                        }
                    }
                });
            }
        }
        // Teacher and farmer groups have one level each, so restoring is just copying the
        // confirmed set back.
        if (teacherCategoryAdapter != null && trueSelectedTeacher != null) {
            teacherCategoryAdapter.setSelectedList(trueSelectedTeacher);
            selectedTeacher = trueSelectedTeacher;
        }
        if (farmerCategoryAdapter != null && trueSelectedFarmer != null) {
            farmerCategoryAdapter.setSelectedList(trueSelectedFarmer);
            selectedFarmer = trueSelectedFarmer;
        }
    }

    /**
     * Builds nine pages in tab order; positions matter, since isLib assumes the library page is at
     * index 3.
     */
    private void initTabs() {
        List<FragmentWrapper> fragments = new ArrayList<>();
        videoFragment = CourseVideoFragment.newInstance("", "");
        // The video, teacher and farmer pages get this fragment as their DrawerOperation so they
        // can call operateDrawer.
        videoFragment.setOperation(this);
        fragments.add(new FragmentWrapper(0, "时政要闻",
                NewsFragment.newInstance(CODE_CURRENT_NEWS, "时政要闻")));
        fragments.add(new FragmentWrapper(0, "新思想",
                NewsFragment.newInstance("1220", "新思想")));
        fragments.add(new FragmentWrapper(0, "党史党知",
                NewsFragment.newInstance("0405", "党史党知")));
        linkFragment = LinkFragment.newInstance("http://wk.bookan.com.cn/index.php?op=Authentication.redirect&id=18047", "");
        fragments.add(new FragmentWrapper(0, "数字图书馆", linkFragment));
        fragments.add(new FragmentWrapper(0, mRes.getString(R.string.course_fragment_name_video), videoFragment));
        fragments.add(new FragmentWrapper(2, mRes.getString(R.string.course_fragment_name_test),
                CourseTestFragment.newInstance("", "")));
        fragments.add(new FragmentWrapper(2, "基地VR", BaseVRFragment.newInstance()));
        teachersFragment = CourseTeachersFragment.newInstance("", "");
        teachersFragment.setOperation(this);
        fragments.add(new FragmentWrapper(2, "名师教育", teachersFragment));
        farmerFragment = CourseSchoolFragment.newInstance("", "");
        farmerFragment.setOperation(this);
        fragments.add(new FragmentWrapper(2, "农民讲堂", farmerFragment));
        // Tabs are added by name here before setupWithViewPager links the tab bar to the pager.
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(fragments.get(i).getName()));
        }
        // There are nine tabs, so a limit of 8 keeps every page alive next to the current one.
        // Switching tabs then does not recreate them.
        viewPager.setOffscreenPageLimit(8);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                closeDrawer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page is set before the adapter is attached; onResume later moves to page 0 through
        // isInitPager.
        viewPager.setCurrentItem(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        isInitPager = true;
    }

    private void initCourseVideoTypes() {
        // Reset clears both levels and commits the empty sets as confirmed at once, so closing the
        // drawer does not bring old picks back.
        mBtnVideoReset.setOnClickListener(view -> {
            selectedCategory = new HashSet<>();
            selectedSubCategory = new HashSet<>();
            resetAdapter(categoryAdapter);
            //清除所有
            mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));
            trueSelectedCategory = selectedCategory;
            trueSelectedSubCategory = selectedSubCategory;
            videoFragment.reset();
        });
        // Commits the picks, then builds the filter: for top code A and subcodes B and C the
        // string is 003,A,B,C; with nothing picked it is empty.
        mBtnVideoConfirm.setOnClickListener(view -> {
            trueSelectedCategory = selectedCategory;
            trueSelectedSubCategory = selectedSubCategory;
            //根据视频category与subCategory 请求数据
            StringBuilder builder = new StringBuilder();
            //添加主列表的数据
            if (trueSelectedCategory != null) {
                for (Integer index : trueSelectedCategory) {
                    CmsCategory category = videoCategories.get(index);
                    builder.append(CODE_VIDEO_COURSE)
                            .append(",").append(category.getCode());
                    // The break keeps only the first top category from the set, while every
                    // subcategory is appended below.
                    break;
                }
            }
            //添加子列表的数据
            if (trueSelectedSubCategory != null) {
                for (Integer index : trueSelectedSubCategory) {
                    CmsCategory category = videoSubCategories.get(index);
                    builder.append(",")
                            .append(category.getCode());
                }
            }
            closeDrawer();
            videoFragment.changeType(builder.toString());
        });
        mVideoTypes.setOnSelectListener(selectedList -> {
            // Unchecking every top category also empties both subcategory sets, including the
            // confirmed one, before any Confirm.
            selectedCategory = selectedList;
            //如果已经没有项目了，就会清空adapter
            if (selectedCategory == null || selectedCategory.size() == 0) {
                mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));
                trueSelectedSubCategory = selectedSubCategory = new HashSet<>();
            }
        });
        mVideoSubTypes.setOnSelectListener(selectList -> {
            selectedSubCategory = selectList;
        });
        mVideoTypes.setOnTagClickListener((view, position, parent) -> {
            // Acts only on a tag that is checked after the click and whose position is inside the
            // loaded list.
            if (view instanceof TagView) {
                TagView tagView = (TagView) view;
                if (tagView.isChecked()
                        && position < videoCategories.size()) {
                    String code = videoCategories.get(position).getCode();
                    model.getChildCategoryByCode(code, new FragmentResultDisposer<CategoryResultList>() {
                        @Override
                        public void onSuccess(CategoryResultList resultList) {
                            // Fresh subcategories mean old sub positions no longer apply, so the
                            // in-drawer sub set starts empty; an empty result keeps the previous
                            // sub adapter on screen.
                            selectedSubCategory = new HashSet<>();
                            videoSubCategories = resultList.getCategory();
                            if (videoSubCategories != null && videoSubCategories.size() > 0) {
                                subCategoryAdapter = new CategoryAdapter(videoSubCategories);
                                mVideoSubTypes.setAdapter(subCategoryAdapter);
                            }
                        }
                    });
                }
            }
            return false;
        });

        //获得视频子类型
        model.getChildCategoryByCode(CODE_VIDEO_COURSE, new FragmentResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList resultList) {
                videoCategories = resultList.getCategory();
                if (videoCategories != null && videoCategories.size() > 0) {
                    categoryAdapter = new CategoryAdapter(videoCategories);
                    mVideoTypes.setAdapter(categoryAdapter);
                }
            }
        });
    }

    private void initTeacherTypes() {
        // Same pattern as the video reset: clear, commit empty as confirmed, then tell the
        // teachers page to reset.
        mBtnTeacherReset.setOnClickListener(view -> {
            selectedTeacher = new HashSet<>();
            resetAdapter(teacherCategoryAdapter);
            trueSelectedTeacher = selectedTeacher;
            teachersFragment.reset();
        });
        // Each code is prefixed with a comma, so teacher codes x and y give ",x,y" and no picks
        // give an empty string.
        mBtnTeacherConfirm.setOnClickListener(view -> {
            trueSelectedTeacher = selectedTeacher;
            StringBuilder builder = new StringBuilder();
            if (trueSelectedTeacher != null) {
                for (Integer index : trueSelectedTeacher) {
                    CmsCategory category = teacherCategories.get(index);
                    builder.append(",").append(category.getCode());
                }
            }
            closeDrawer();
            String codes = builder.toString();
            teachersFragment.changeType(codes);
        });
        // The lambda parameter shares the field's name, hence the explicit this on the assignment.
        mTeacherTypes.setOnSelectListener(selectedTeacher -> {
            this.selectedTeacher = selectedTeacher;
        });

        //获得教师的类型
        model.getCategoryList(new FragmentResultDisposer<TeacherTypeResultList>() {
            @Override
            public void onSuccess(TeacherTypeResultList resultList) {
                teacherCategories = resultList.getData();
                if (teacherCategories != null && teacherCategories.size() > 0) {
                    teacherCategoryAdapter = new CategoryAdapter(teacherCategories);
                    mTeacherTypes.setAdapter(teacherCategoryAdapter);
                }
            }
        });
    }

    private void initFarmerTypes() {
        mBtnFarmerReset.setOnClickListener(view -> {
            selectedFarmer = new HashSet<>();
            resetAdapter(farmerCategoryAdapter);
            trueSelectedFarmer = selectedFarmer;
            farmerFragment.reset();
        });
        // Builds the string from each entry's getDetail value, while the tags display
        // getDetailName; picks d1 and d2 give ",d1,d2".
        mBtnFarmerConfirm.setOnClickListener(view -> {
            trueSelectedFarmer = selectedFarmer;
            StringBuilder builder = new StringBuilder();
            if (trueSelectedFarmer != null) {
                for (Integer index : trueSelectedFarmer) {
                    DictionaryType value = farmerCategories.get(index);
                    builder.append(",")
                            .append(value.getDetail());
                }
            }
            closeDrawer();
            String farmerStr = builder.toString();
            farmerFragment.changeType(farmerStr);
        });
        mFarmerTypes.setOnSelectListener(selectedFarmer -> {
            this.selectedFarmer = selectedFarmer;
        });
        // The farmer adapter is built only from a non-empty dictionary list.
        model.getFarmerSchoolCodeList(new FragmentResultDisposer<FarmerSchoolTypeResult>() {
            @Override
            public void onSuccess(FarmerSchoolTypeResult result) {
                farmerCategories = result.getDictionary();
                if (farmerCategories != null && farmerCategories.size() > 0) {
                    farmerCategoryAdapter = new CategoryFarmerAdapter(farmerCategories);
                    mFarmerTypes.setAdapter(farmerCategoryAdapter);
                }
            }
        });
    }

    /**
     * Unchecks every tag in the given adapter and redraws it; a null adapter, not loaded yet, is
     * skipped.
     */
    private void resetAdapter(TagAdapter adapter) {
        if (adapter != null) {
            adapter.setSelectedList(new HashSet<>());
            adapter.notifyDataChanged();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_online_course;
    }

    /**
     * Renders video and teacher categories as checkable tags labelled with each category's name.
     */
    public class CategoryAdapter extends TagAdapter<CmsCategory> {

        public CategoryAdapter(List<CmsCategory> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, CmsCategory o) {
            // Inflated without a parent; the flow layout adds each returned view itself.
            TextView textView = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
            textView.setText(o.getName());
            // StateListDrawable picks the first matching state, so the checked badge must be added
            // before the empty state set, which matches every state.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable(mRes));
            drawable.addState(new int[]{
            }, mRes.getDrawable(R.drawable.shape_tag_unchecked));
            textView.setBackground(drawable);
            return textView;
        }

        @Override
        public boolean setSelected(int position, CmsCategory o) {
            return super.setSelected(position, o);
        }

    }

    /**
     * Same tag rendering as CategoryAdapter but for farmer dictionary entries, labelled by
     * getDetailName.
     */
    private class CategoryFarmerAdapter extends TagAdapter<DictionaryType> {

        public CategoryFarmerAdapter(List<DictionaryType> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, DictionaryType o) {
            TextView textView = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
            textView.setText(o.getDetailName());
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable(mRes));
            drawable.addState(new int[]{
            }, mRes.getDrawable(R.drawable.shape_tag_unchecked));
            textView.setBackground(drawable);
            return textView;
        }

        @Override
        public boolean setSelected(int position, DictionaryType o) {
            return super.setSelected(position, o);
        }

    }

    /**
     * Used only with an empty list to clear the subcategory group, so getView is never asked for a
     * view.
     */
    public class NullTagAdapter extends TagAdapter<String> {

        public NullTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String o) {
            return null;
        }

    }

}
