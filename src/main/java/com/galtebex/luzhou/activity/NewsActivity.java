/*
 * Opens a news screen for one category code passed in the NEWS_TYPE extra. initView maps the code
 * to a title and calls getSubCategory. That method asks CourseModel for the code's child
 * categories and places a tab container into place_holder, holding one NewsFragment per child, or
 * a single tab for the code itself when it has no children. The constants pair category codes with
 * display titles, and some code values appear under more than one constant name.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.NewsFragment;
import com.galtebex.luzhou.fragment.TabFragmentContainer;
import com.galtebex.luzhou.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

    /**
     * Intent extra key whose value is one of the category codes below.
     */
    public static final String NEWS_TYPE = "news_type";

    /**
     * ADVANCE_MODEL and ZUGONG hold the same code, as do REN_CAI and TYPICAL, and TWO_STUDY and
     * COURSE. Switch labels match by value, so each shared value selects a single case.
     */
    public static final String NEWS_TYPE_ADVANCE_MODEL_CODE = "0102";
    public static final String NEWS_TYPE_ZUGONG_CODE = "0102";
    public static final String NEWS_TYPE_REN_CAI_CODE = "0110";
    public static final String NEWS_TYPE_TWO_STUDY_CODE = "0105";
    public static final String NEWS_TYPE_HOME_STYLE_CODE = "0115";
    public static final String NEWS_TYPE_DEV_PARTY_MEMBER_CODE = "31";
    public static final String NEWS_TYPE_TYPICAL_CODE = "0110";


    public static final String NEWS_TYPE_ADVANCE_MODEL = "先进典型";
    public static final String NEWS_TYPE_ZUGONG = "组织工作";
    public static final String NEWS_TYPE_REN_CAI = "泸州人才";
    public static final String NEWS_TYPE_TWO_STUDY = "两学一做";
    public static final String NEWS_TYPE_HOME_STYLE = "家乡风采";
    public static final String NEWS_TYPE_DEV_PARTY_MEMBER = "发展党员";
    public static final String NEWS_TYPE_TYPICAL_NAME = "党建先锋";

    public static final String NEWS_TYPE_FARMER_PARTY_CODE = "32";


    public static final String NEWS_TYPE_OPEN_PARTY_CODE = "06";
    public static final String NEWS_TYPE_PARTY_MEMBER_HELP_CODE = "0107";
    public static final String NEWS_TYPE_PARTY_WIKI_CODE = "0103";
    public static final String NEWS_TYPE_PARTY_ASSISTANT_CODE = "0104";
    public static final String NEWS_TYPE_COURSE_CODE = "0105";
    public static final String NEWS_TYPE_GUIDANCE_CODE = "25";


    public static final String NEWS_TYPE_OPEN_PARTY = "党务公开";
    public static final String NEWS_TYPE_PARTY_MEMBER_HELP = "帮扶纪实";
    public static final String NEWS_TYPE_PARTY_WIKI = "不忘初心";
    public static final String NEWS_TYPE_PARTY_ASSISTANT = "党务助手";
    public static final String NEWS_TYPE_COURSE = "党课资料";
    public static final String NEWS_TYPE_GUIDANCE = "办事指南";

    public static final String NEWS_TYPE_PARTY_NEWS_CODE = "15";
    public static final String NEWS_TYPE_PARTY_MEMBER_CONDOLE_CODE = "07";
    public static final String NEWS_TYPE_FARMER_PARTY = "农民工党建";
    public static final String NEWS_TYPE_PARTY_NEWS = "党建工作";
    public static final String NEWS_TYPE_PARTY_MEMBER_CONDOLE = "党务百科";
    private CourseModel model;

    @Override
    public void initView() {
        model = new CourseModel();
        Intent intent = getIntent();
        if (intent != null){
            String type = intent.getStringExtra(NEWS_TYPE);
            if (!TextUtils.isEmpty(type)){
                // A code not listed below adds no fragment and leaves place_holder empty; an empty
                // or missing extra does the same.
                switch (type){
                    case NEWS_TYPE_PARTY_NEWS_CODE:{
                        getSubCategory(NEWS_TYPE_PARTY_NEWS_CODE, NEWS_TYPE_PARTY_NEWS);
                        break;
                    }
                    case NEWS_TYPE_PARTY_MEMBER_CONDOLE_CODE:{
                        getSubCategory(NEWS_TYPE_PARTY_MEMBER_CONDOLE_CODE, NEWS_TYPE_PARTY_MEMBER_CONDOLE);
                        break;
                    }
                    case NEWS_TYPE_PARTY_MEMBER_HELP_CODE:{
                        getSubCategory(NEWS_TYPE_PARTY_MEMBER_HELP_CODE, NEWS_TYPE_PARTY_MEMBER_HELP);
                        break;
                    }
                    // NEWS_TYPE_TYPICAL_CODE has this same value, so an extra holding that
                    // constant also opens with the NEWS_TYPE_REN_CAI title.
                    case NEWS_TYPE_REN_CAI_CODE:{
                        getSubCategory(NEWS_TYPE_REN_CAI_CODE, NEWS_TYPE_REN_CAI);
                        break;
                    }
                    // Codes 0301 to 0303 are written inline, and 0302 reuses the
                    // NEWS_TYPE_TWO_STUDY title.
                    case "0301":{
                        getSubCategory("0301", "党性教育基地");
                        break;
                    }
                    case "0302":{
                        getSubCategory("0302", NEWS_TYPE_TWO_STUDY);
                        break;
                    }
                    case "0303":{
                        getSubCategory("0303", "党内法规");
                        break;
                    }
                    case NEWS_TYPE_FARMER_PARTY_CODE:{
                        getSubCategory(NEWS_TYPE_FARMER_PARTY_CODE, NEWS_TYPE_FARMER_PARTY);
                        break;
                    }
                    case NEWS_TYPE_DEV_PARTY_MEMBER_CODE:{
                        getSubCategory(NEWS_TYPE_DEV_PARTY_MEMBER_CODE, NEWS_TYPE_DEV_PARTY_MEMBER);
                        break;
                    }
                    case NEWS_TYPE_HOME_STYLE_CODE:{
                        getSubCategory(NEWS_TYPE_HOME_STYLE_CODE, NEWS_TYPE_HOME_STYLE);
                        break;
                    }
                    // NEWS_TYPE_COURSE_CODE has the same value and is also handled here, with the
                    // NEWS_TYPE_TWO_STUDY title.
                    case NEWS_TYPE_TWO_STUDY_CODE:{
                        getSubCategory(NEWS_TYPE_TWO_STUDY_CODE, NEWS_TYPE_TWO_STUDY);
                        break;
                    }
                    case NEWS_TYPE_GUIDANCE_CODE:{
                        getSubCategory(NEWS_TYPE_GUIDANCE_CODE, NEWS_TYPE_GUIDANCE);
                        break;
                    }
                    case NEWS_TYPE_OPEN_PARTY_CODE:{
                        getSubCategory(NEWS_TYPE_OPEN_PARTY_CODE, NEWS_TYPE_OPEN_PARTY);
                        break;
                    }
                    case NEWS_TYPE_PARTY_ASSISTANT_CODE:{
                        getSubCategory(NEWS_TYPE_PARTY_ASSISTANT_CODE, NEWS_TYPE_PARTY_ASSISTANT);
                        break;
                    }
                }
            }
        }
    }

    /**
     * defaultName is used as the container title and, when no children come back, as the label of
     * the only tab.
     */
    private void getSubCategory(String code, String defaultName) {
        model.getChildCategoryByCode(code, new ActivityResultDisposer<CategoryResultList>() {
            @Override
            public void onSuccess(CategoryResultList result) {
                List<CmsCategory> category = result.getCategory();
                ArrayList<FragmentWrapper> fragments = new ArrayList<>();
                // Example: code 15 returning children A and B gives tabs 0 and 1, labelled A and
                // B, each loading its child's code. A null or empty list gives one tab 0 labelled
                // defaultName that loads code 15 itself.
                if (category != null && category.size() > 0) {
                    for (int i = 0; i < category.size(); i++) {
                        CmsCategory subCategory = category.get(i);
                        fragments.add(new FragmentWrapper(i, subCategory.getName(),
                                NewsFragment.newInstance(subCategory.getCode(), "")));
                    }
                }else {
                    fragments.add(new FragmentWrapper(0, defaultName,
                            NewsFragment.newInstance(code, "")));
                }
                // The container receives the whole tab list together with defaultName.
                Fragment fragment = TabFragmentContainer.getInstance(fragments, defaultName);
                // replace drops any fragment already in place_holder. commitAllowingStateLoss lets
                // the transaction run even if the response arrives after the activity has saved
                // its state, where commit would throw; in that case the change can be lost on
                // restore.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.place_holder, fragment)
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_news;
    }
}
