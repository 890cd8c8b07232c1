/*
 * Finds the pager by id under the decor view or a supplied root, and clears it on unbind. The
 * content view must already be set when the one-argument constructor runs. A missing or mistyped
 * view fails at bind time. A second unbind throws because target has been nulled.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PhotoViewTaskActivity_ViewBinding implements Unbinder
{
    private PhotoViewTaskActivity target;

    @UiThread
    public PhotoViewTaskActivity_ViewBinding(PhotoViewTaskActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewTaskActivity_ViewBinding(PhotoViewTaskActivity target, View source)
    {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhotoViewTaskActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
    }
}
