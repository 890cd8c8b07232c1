/*
 * Builds a three-tab review detail screen: self appraisal, appraising others, and results. Each
 * fragment is wrapped with its tab index and title, and a TabFragmentContainer holding them is
 * placed into R.id.place_holder. The second and third tabs both use AppraiseOthersListFragment,
 * told apart by its first newInstance argument, 1 or 2.
 */
package com.galtebex.luzhou.activity;

import android.support.v4.app.Fragment;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.AppraiseFragment;
import com.galtebex.luzhou.fragment.AppraiseOthersListFragment;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.TabFragmentContainer;

import java.util.ArrayList;
import java.util.List;

public class DemocraticAppraisalDetailActivity extends BaseActivity {
    @Override
    public int setContentViewId() {
        return R.layout.activity_democratic_appraisal_detail;
    }

    @Override
    public void initView() {
        List<FragmentWrapper> list = new ArrayList<>();
        list.add(new FragmentWrapper(0, "评价自己", AppraiseFragment.newInstance("", "")));
        list.add(new FragmentWrapper(1, "评价他人", AppraiseOthersListFragment.newInstance(1, "")));
        list.add(new FragmentWrapper(2, "考核结果", AppraiseOthersListFragment.newInstance(2, "")));
        Fragment container = TabFragmentContainer.getInstance(list,
                getResources().getString(R.string.title_activity_democratic_appraisal));
        // commitAllowingStateLoss commits even after the activity's state has been saved, so the
        // transaction can be lost if that state is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.place_holder, container).commitAllowingStateLoss();
    }
}
