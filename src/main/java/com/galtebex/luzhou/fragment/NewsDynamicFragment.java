/*
 * Shows the news of one parent category as tabs, one tab per child category. initView creates a
 * CourseModel and, when a category code arrives as param1, asks for that code's child categories.
 * Each child becomes a NewsFragment tab for its own code. If there are no children, a single tab
 * shows the parent code, titled with param2. The resulting tab container replaces the place_holder
 * view through the child fragment manager.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯
 */
public class NewsDynamicFragment extends BaseFragment {

    /**
     * 党建工作
     */
    public static final String PARTY_WORK = "党建工作";
    public static final String PARTY_WORK_CODE = "15";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private CourseModel model;


    /**
     * The system needs a public no-argument constructor to re-create the fragment; its state comes
     * back through the arguments bundle.
     */
    public NewsDynamicFragment() {
    }

    public static NewsDynamicFragment newInstance(String param1, String param2) {
        NewsDynamicFragment fragment = new NewsDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView() {
        model = new CourseModel();
        // Without a code, nothing is requested and place_holder stays empty.
        if (!TextUtils.isEmpty(mParam1)) {
            getSubCategory(mParam1, mParam2);
        }
    }

    private void getSubCategory(String code, String title) {
        model.getChildCategoryByCode(code, new FragmentResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList data) {
                List<CmsCategory> category = data.getCategory();
                ArrayList<FragmentWrapper> wrapper = new ArrayList<>();
                if (category != null && category.size() > 0) {
                    // Tab index i follows the order of the returned categories. The empty second
                    // argument means NewsFragment never calls setTitle on its adapter.
                    for (int i = 0; i < category.size(); i++) {
                        CmsCategory item = category.get(i);
                        wrapper.add(new FragmentWrapper(i, item.getName(),
                                NewsFragment.newInstance(item.getCode(), "")));
                    }
                } else {
                    // Fallback for a code with no children: the parent code itself becomes the
                    // only tab, at index 0, using the passed title.
                    wrapper.add(new FragmentWrapper(0, title, NewsFragment.newInstance(code, "")));
                }
                Fragment fragment = TabFragmentContainerNoTitlebar.getInstance(wrapper, title);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.place_holder, fragment)
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_dynamic;
    }
}
