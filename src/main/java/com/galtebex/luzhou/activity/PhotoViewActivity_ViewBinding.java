/*
 * Finds the pager by id under the decor view or a given root and nulls it on unbind. The layout
 * must be set before the one-argument constructor runs. A missing or wrongly typed view fails at
 * bind time. unbind works once; a second call throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PhotoViewActivity_ViewBinding implements Unbinder
{
    private PhotoViewActivity target;

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source)
    {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhotoViewActivity target = this.target;
        // The null check makes a repeated unbind throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
    }
}
