/*
 * Binds the sixteen views of JoinPartyActivity's form to its fields by id and clears them again on
 * unbind. Views are looked up under a source root; the one-argument constructor uses the activity
 * window's decor view as that root. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and the string passed with each lookup names the field in that error. unbind may run
 * only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class JoinPartyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private JoinPartyActivity target;

    @UiThread
    public JoinPartyActivity_ViewBinding(JoinPartyActivity target) {
        // The whole window decor view is the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinPartyActivity_ViewBinding(JoinPartyActivity target, View source) {
        this.target = target;

        // Each id must map to a view of the class given, for example R.id.join_name must be an
        // EditText, or binding fails.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.join_name, "field 'mName'", EditText.class);
        target.mIdCard = Utils.findRequiredViewAsType(source, R.id.join_id_card, "field 'mIdCard'", EditText.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.join_gender, "field 'mGender'", LinearLayout.class);
        target.mGenderText = Utils.findRequiredViewAsType(source, R.id.join_gender_text, "field 'mGenderText'", TextView.class);
        target.mNation = Utils.findRequiredViewAsType(source, R.id.join_nation, "field 'mNation'", LinearLayout.class);
        target.mNationText = Utils.findRequiredViewAsType(source, R.id.join_nation_text, "field 'mNationText'", TextView.class);
        target.mCollege = Utils.findRequiredViewAsType(source, R.id.join_college, "field 'mCollege'", EditText.class);
        target.mEducation = Utils.findRequiredViewAsType(source, R.id.join_education, "field 'mEducation'", LinearLayout.class);
        target.mEducationText = Utils.findRequiredViewAsType(source, R.id.join_education_text, "field 'mEducationText'", TextView.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.join_birthday, "field 'mBirthday'", LinearLayout.class);
        target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.join_birthday_text, "field 'mBirthdayText'", TextView.class);
        target.mJoinPhone = Utils.findRequiredViewAsType(source, R.id.join_phone, "field 'mJoinPhone'", EditText.class);
        target.mJoinAddress = Utils.findRequiredViewAsType(source, R.id.join_address, "field 'mJoinAddress'", EditText.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.join_return, "field 'mReturn'", LinearLayout.class);
        target.mReturnText = Utils.findRequiredViewAsType(source, R.id.join_return_text, "field 'mReturnText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinPartyActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the activity's references to its views, so any use of
        // them after this fails with a null pointer.
        target.mToolbar = null;
        target.mName = null;
        target.mIdCard = null;
        target.mGender = null;
        target.mGenderText = null;
        target.mNation = null;
        target.mNationText = null;
        target.mCollege = null;
        target.mEducation = null;
        target.mEducationText = null;
        target.mBirthday = null;
        target.mBirthdayText = null;
        target.mJoinPhone = null;
        target.mJoinAddress = null;
        target.mReturn = null;
        target.mReturnText = null;
    }
}
