/*
 * Hosts a tabbed pager of course pages and a right-side drawer holding a two-level category filter
 * for video courses, plus a camera permission flow that opens a QR code screen. getInstance stores
 * the page list and hooks the CourseVideoFragment in it back to this fragment, which then opens
 * and closes the drawer through operateDrawer. Category tags are loaded from CourseModel:
 * first-level ones at startup, second-level ones whenever a first-level tag is checked. Two pairs
 * of position sets are kept, the live picks made while tapping and the picks last confirmed;
 * Confirm copies live to confirmed and sends a type string to the video page, while closing the
 * drawer copies confirmed back to live.
 */
package com.galtebex.luzhou.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.QRCodeActivity;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.receiver.NotifyDrawerChangeReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.BadgeDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/***
 *         学教
 */
@RuntimePermissions
public class StudyEducationFragment extends BaseFragment implements DrawerOperation, NotifyDrawerChangeReceiver.DrawerShouldChangeListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;
    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.type_right_layout)
    FrameLayout mLayoutType;


    /**
     * Code of the top-level video course category; it seeds the first-level category request and
     * leads every filter string built on Confirm.
     */
    public static final String CODE_VIDEO_COURSE = "003";

    public static final String MODULE_NAME = "酒城先锋";

    /**
     * Pages shown as tabs, one per wrapper in list order; getInstance must set this before
     * initView runs, because initTabs iterates it.
     */
    List<FragmentWrapper> listWrapper;
    String name;

    TabPagerAdapter pagerAdapter;

    private String mParam1;
    private String mParam2;

    @BindView(R.id.course_video_type_tag_group)
    TagFlowLayout mVideoTypes;
    @BindView(R.id.course_video_type_sub_tag_group)
    TagFlowLayout mVideoSubTypes;

    private LayoutInflater mInflater;
    private CategoryAdapter categoryAdapter;//一级分类
    private CategoryAdapter subCategoryAdapter;//二级分类
    /**
     * The CourseVideoFragment found in listWrapper; the Reset and Confirm buttons call reset and
     * changeType on it.
     */
    private CourseVideoFragment videoFragment;
    private List<CmsCategory> videoCategories = new ArrayList<>();//一级分类
    /**
     * Replaced on each successful sub-category request, so positions in selectedSubCategory refer
     * to the latest list.
     */
    private List<CmsCategory> videoSubCategories = new ArrayList<>();//二级分类

    private CourseModel model;

    @BindView(R.id.drawer_layout_course)
    LinearLayout mLayoutCourse;

    @BindView(R.id.course_video_btn_reset)
    Button mBtnVideoReset;
    @BindView(R.id.course_video_btn_confirm)
    Button mBtnVideoConfirm;

    //monitor position
    private Set<Integer> selectedCategory;
    /**
     * Live positions reported by the tag groups' select listeners; null until a tag is first
     * picked or Reset is pressed.
     */
    private Set<Integer> selectedSubCategory;
    //confirm position
    private Set<Integer> trueSelectedCategory;
    /**
     * Positions saved by Confirm or Reset; onDrawerClose restores the live sets and the checked
     * tags from these.
     */
    private Set<Integer> trueSelectedSubCategory;


    /**
     * The wrapper list and name are set directly on the new instance instead of through
     * setArguments, so they are not in the fragment's Bundle.
     */
    public static Fragment getInstance(List<FragmentWrapper> listWrapper, String name) {
        StudyEducationFragment studyEducationFragment = new StudyEducationFragment();
        studyEducationFragment.setNameAndId(listWrapper, name);
        return studyEducationFragment;
    }

    private void setNameAndId(List<FragmentWrapper> listWrapper, String name) {
        this.listWrapper = listWrapper;
        this.name = name;
        // Each CourseVideoFragment in the list gets this fragment as its drawer operation; if
        // there are several, videoFragment keeps the last one.
        for (FragmentWrapper wrapper : listWrapper) {
            if (wrapper.getFragment() instanceof CourseVideoFragment) {
                videoFragment = (CourseVideoFragment) wrapper.getFragment();
                videoFragment.setOperation(this);
            }
        }
    }

    private void initToolBar() {

    }

    @Override
    public void onStart() {
        super.onStart();
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; with none, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        setHasOptionsMenu(true);
        // model and mInflater are used later by the category requests and by
        // CategoryAdapter.getView.
        model = new CourseModel();
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public void initView() {
        // initCourseVideoTypes wires buttons that call videoFragment, which setNameAndId has
        // already located.
        initToolBar();
        initTabs();
        initDrawerLayout();
        initCourseVideoTypes();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_study_education;
    }

    @Override
    public void onDrawerShouldChange() {

    }

    /**
     * Called by the video page: toggles the drawer for the given type, and on a first load also
     * clears the type-1 filter tags after the toggle.
     */
    @Override
    public void operateDrawer(int type, boolean isFirstLoad) {
        disposeDrawerCourse(type);
        if (isFirstLoad) {
            clearDrawer(type);
        }
    }

    /***
     * 处理tabs
     */
    private void initTabs() {
        // One tab per wrapper, titled with its name, in list order.
        for (int i = 0; i < listWrapper.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listWrapper.get(i).getName()));
        }
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), listWrapper);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //switch pager close drawer
                closeDrawer();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager links the tab strip to the pager so tab taps and swipes stay in step.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /***
     * 处理课程各个界面侧滑布局
     *
     * @param handleType 1 显示课程筛选布局; 其他隐藏
     */
    private void disposeDrawerCourse(int handleType) {
        //drawerLayout open or close
        if (drawerLayout.isDrawerOpen(mLayoutType)) {
            // An open drawer is always closed whatever handleType is, and the course panel is
            // hidden with it.
            drawerLayout.closeDrawer(mLayoutType);
            mLayoutCourse.setVisibility(View.GONE);
        } else {
            // Only type 1 shows the course filter panel; any other type opens the drawer with that
            // panel hidden.
            if (handleType == 1) {
                mLayoutCourse.setVisibility(View.VISIBLE);
            } else if (handleType == 2) {
                mLayoutCourse.setVisibility(View.GONE);
            } else {
                mLayoutCourse.setVisibility(View.GONE);
            }
            drawerLayout.openDrawer(mLayoutType);
        }
    }

    /**
     * Acts only for type 1: unchecks every first-level tag and empties the second-level group. The
     * position sets are left untouched; callers update them.
     */
    private void clearDrawer(int handleType) {
        //清除TypeDrawer
        if (handleType == 1) {
            resetAdapter(categoryAdapter);
            // An empty NullTagAdapter stands for "no sub-categories" until a first-level tag is
            // checked.
            mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));
        }
    }

    /***
     * 关闭抽屉
     */
    private void closeDrawer() {
        // Hiding the panel here means the next open shows it only if disposeDrawerCourse is asked
        // for type 1.
        if (drawerLayout.isDrawerOpen(mLayoutType)) {
            drawerLayout.closeDrawer(mLayoutType);
            mLayoutCourse.setVisibility(View.GONE);
        }
    }

    private void initDrawerLayout() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            // Closing the drawer by any means calls onDrawerClose, which restores the last
            // confirmed selection. Picks made without Confirm are dropped.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                //监听抽屉收起状态
                onDrawerClose();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The toggle is added as one more drawer listener; syncState aligns its indicator with the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mCtx, drawerLayout, R.string.course_open_course_type, R.string.course_close_course_type);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /***
     * 初始化视频课程筛选
     */
    private void initCourseVideoTypes() {
        // 重置
        mBtnVideoReset.setOnClickListener(v -> {
            // Fresh empty sets for the live picks; the confirmed sets below then point at these
            // same objects, so live and confirmed agree until a tag tap replaces the live ones.
            selectedCategory = new HashSet<>();
            selectedSubCategory = new HashSet<>();

            resetAdapter(categoryAdapter);
            mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));

            trueSelectedCategory = selectedCategory;
            trueSelectedSubCategory = selectedSubCategory;
            // Clears the video page's filter directly; no type string is built on Reset.
            videoFragment.reset();
        });

        // 筛选
        mBtnVideoConfirm.setOnClickListener(v -> {
            // Confirm promotes the live picks, which are null if nothing was tapped and Reset was
            // never pressed.
            trueSelectedCategory = selectedCategory;
            trueSelectedSubCategory = selectedSubCategory;
            StringBuilder sb = new StringBuilder();
            if (trueSelectedCategory != null) {
                // Only one first-level code is used: the loop stops after the first position the
                // set yields.
                for (Integer i : trueSelectedCategory) {
                    CmsCategory category = videoCategories.get(i);
                    sb.append(CODE_VIDEO_COURSE).append(",").append(category.getCode());
                    break;
                }
            }
            if (trueSelectedSubCategory != null) {
                // Every selected sub-category code is appended in set order. E.g. first-level code
                // A with sub codes B and C gives "003,A,B,C"; with no picks at all the string is
                // empty.
                for (Integer i : trueSelectedSubCategory) {
                    CmsCategory category = videoSubCategories.get(i);
                    sb.append(",").append(category.getCode());
                }
            }
            // Closing fires onDrawerClose, which re-applies the sets just confirmed to the tags.
            closeDrawer();
            String type = sb.toString();
            videoFragment.changeType(type);
        });

        // Unchecking the last first-level tag empties the sub group and drops sub picks from both
        // the live and the confirmed sets, so a later Confirm sends no sub codes.
        mVideoTypes.setOnSelectListener(selectPosSet -> {
            selectedCategory = selectPosSet;
            if (selectedCategory == null || selectedCategory.size() == 0) {
                mVideoSubTypes.setAdapter(new NullTagAdapter(new ArrayList<>()));

                selectedSubCategory = new HashSet<>();
                trueSelectedSubCategory = selectedSubCategory;
            }
        });
        // Sub picks stay live only; they become confirmed on Confirm.
        mVideoSubTypes.setOnSelectListener(selectPosSet -> selectedSubCategory = selectPosSet);

        mVideoTypes.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Children load only when the clicked tag has just become checked, and only for a
                // position inside the loaded list; unchecking does not trigger a request.
                if (view instanceof TagView) {
                    TagView tagView = (TagView) view;
                    if (tagView.isChecked()) {
                        if (position < videoCategories.size()) {
                            CmsCategory category = videoCategories.get(position);
                            String code = category.getCode();
                            model.getChildCategoryByCode(code, new FragmentResultDisposer<CategoryResultList>() {
                                @Override
                                public void onSuccess(CategoryResultList result) {
                                    // Each success replaces the sub list and clears the live sub
                                    // picks before the new tags are shown.
                                    videoSubCategories = result.getCategory();
                                    selectedSubCategory = new HashSet<>();
                                    if (videoSubCategories != null && videoSubCategories.size() > 0) {
                                        subCategoryAdapter = new CategoryAdapter(videoSubCategories);
                                        mVideoSubTypes.setAdapter(subCategoryAdapter);
                                    }
                                }
                            });
                        }
                    }
                }
                return false;
            }
        });

        // 初始化一级分类
        model.getChildCategoryByCode(CODE_VIDEO_COURSE, new FragmentResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList result) {
                // Tags appear only once this result arrives. Until then categoryAdapter stays
                // null, which resetAdapter and onDrawerClose both tolerate.
                videoCategories = result.getCategory();
                // A null or empty result leaves the first-level group without an adapter.
                if (videoCategories != null && videoCategories.size() > 0) {
                    categoryAdapter = new CategoryAdapter(videoCategories);
                    mVideoTypes.setAdapter(categoryAdapter);
                }
            }
        });
    }


    /***
     * 抽屉收起执行回调
     */
    private void onDrawerClose() {
        // With nothing confirmed, the drawer is cleared and the live sets fall back to the
        // confirmed ones, which may be null.
        if (categoryAdapter != null && (trueSelectedCategory == null || trueSelectedCategory.isEmpty())) {
            clearDrawer(1);
            selectedCategory = trueSelectedCategory;
            selectedSubCategory = trueSelectedSubCategory;
        }
        // A confirmed but empty set also passes this test; its loop then does nothing.
        if (categoryAdapter != null && trueSelectedCategory != null) {
            //一级分类回填
            categoryAdapter.setSelectedList(trueSelectedCategory);
            selectedCategory = trueSelectedCategory;

            // Only the first confirmed position is used to refetch sub-categories, matching
            // Confirm, which also takes a single first-level code.
            for (Integer i : trueSelectedCategory) {
                CmsCategory category = categoryAdapter.getItem(i);
                model.getChildCategoryByCode(category.getCode(), new FragmentResultDisposer<CategoryResultList>() {
                    @Override
                    public void onSuccess(CategoryResultList result) {
                        videoSubCategories = result.getCategory();
                        if (videoSubCategories != null && videoSubCategories.size() > 0) {
                            subCategoryAdapter = new CategoryAdapter(videoSubCategories);
                            mVideoSubTypes.setAdapter(subCategoryAdapter);

                            //二级分类回填
                            if (trueSelectedSubCategory != null && trueSelectedSubCategory.size() > 0) {
                                subCategoryAdapter.setSelectedList(trueSelectedSubCategory);
                                selectedSubCategory = trueSelectedSubCategory;
                            }
                        }
                    }
                });
                break;
            }
        }
    }



    /**
     * Unchecks all tags by giving the adapter an empty selection, then redraws; a null adapter,
     * meaning data not loaded yet, is skipped.
     */
    private void resetAdapter(TagAdapter adapter) {
        if (adapter != null) {
            adapter.setSelectedList(new HashSet<>());
            adapter.notifyDataChanged();
        }
    }


    /***
     * 调取摄像头权限
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        // Reached through StudyEducationFragmentPermissionsDispatcher once CAMERA is granted,
        // either at once or after the request result.
        ActivityUtil.launchActivity(this, QRCodeActivity.class);
    }


    /**
     * Shown when a rationale is due; the user's choice either re-requests CAMERA or reports a
     * denial.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForStorage(PermissionRequest request) {
        // Touching outside does not dismiss the dialog, so one of its two buttons must settle the
        // PermissionRequest.
        new AlertDialog.Builder(mCtx)
                .setMessage("我们需要一些基本权限来酒城先锋正常运行")
                .setPositiveButton("允许", (dialog, button) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, button) -> request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Called on a denial while the system may still ask again, or when the rationale dialog is
     * declined.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForStorage() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    /**
     * Called when CAMERA is denied and no rationale is due, which the dispatcher reads as "never
     * ask again".
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForStorage() {
        AlertDialog.Builder permissionBuilder = new AlertDialog.Builder(mCtx);
        permissionBuilder.setMessage("我们需要相机权限来保证您可以扫码签到");
        permissionBuilder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到设置界面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI for this app makes the settings screen open on this app's details
                // page, where the permission can be turned on.
                Uri uri = Uri.fromParts("package", mCtx.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        permissionBuilder.show().setCanceledOnTouchOutside(false);

    }


    /**
     * Renders each CmsCategory as a tag showing its name; used for both category levels.
     */
    public class CategoryAdapter extends TagAdapter<CmsCategory> {

        public CategoryAdapter(List<CmsCategory> categories) {
            super(categories);
        }

        @Override
        public View getView(FlowLayout parent, int position, CmsCategory category) {
            // Inflated with no parent and not attached, so the returned view can be added by the
            // flow layout.
            TextView tv = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
            tv.setText(category.getName());
            StateListDrawable backgroundDrawable = new StateListDrawable();
            // Order matters: a state list picks its first matching entry and the empty state set
            // matches everything, so the checked state must be added first.
            backgroundDrawable.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable(mRes));
            backgroundDrawable.addState(new int[]{}, mRes.getDrawable(R.drawable.shape_tag_unchecked));
            tv.setBackground(backgroundDrawable);
            return tv;
        }

        @Override
        public boolean setSelected(int position, CmsCategory category) {
            return super.setSelected(position, category);
        }
    }

    /**
     * Adapter over an empty list, set on the sub group to show no tags; its getView returns no
     * view.
     */
    public class NullTagAdapter extends TagAdapter<String> {

        public NullTagAdapter(List<String> strings) {
            super(strings);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            return null;
        }
    }
}
