/*
 * Fills the activity's six view fields by finding each one by id under a root view, and nulls them
 * on unbind. The one-argument constructor uses the window's decor view as the root, so the layout
 * must be inflated first. A missing id or a view of another type fails at bind time with a message
 * naming the field. Clearing the fields drops the activity's references to its views; a second
 * unbind throws because target is already null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PayConfirmActivity_ViewBinding implements Unbinder
{
    private PayConfirmActivity target;

    @UiThread
    public PayConfirmActivity_ViewBinding(PayConfirmActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayConfirmActivity_ViewBinding(PayConfirmActivity target, View source)
    {
        this.target = target;

        // Each lookup must succeed and must match the declared view type, otherwise binding stops
        // with the field name in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mFee = Utils.findRequiredViewAsType(source, R.id.party_fee_confirm_fee, "field 'mFee'", TextView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.party_fee_confirm_month, "field 'mMonth'", TextView.class);
        target.mDeptName = Utils.findRequiredViewAsType(source, R.id.party_fee_confirm_dept_name, "field 'mDeptName'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.party_fee_confirm_user_name, "field 'mUsername'", TextView.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PayConfirmActivity target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFee = null;
        target.mMonth = null;
        target.mDeptName = null;
        target.mUsername = null;
        target.mBtnPay = null;
    }
}
