/*
 * Presenter for the detail screen: it deletes a comment through CircleModel and, on success, tells
 * the view which id was removed.
 */
package com.galtebex.luzhou.circle.mvp.presenter;

import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.circle.mvp.contract.CircleDetailContract;
import com.galtebex.luzhou.circle.mvp.modle.CircleModel;
import com.galtebex.luzhou.entity.EmptyEntity;

public class CircleDetailPresenterImpl implements CircleDetailContract.CircleDetailPresenter {

    private CircleDetailContract.View view;
    private CircleModel circleModel;

    public CircleDetailPresenterImpl(CircleDetailContract.View view) {
        circleModel = new CircleModel();
        this.view = view;
    }

    @Override
    public void recycle() {
        // Callbacks that arrive after this find view null and skip the update.
        view = null;
    }

    @Override
    public void deleteComment(final long commentId) {
        // commentId is final so the callback can report the same id back; only success is handled
        // here.
        circleModel.deleteCircleComment(commentId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (view != null) {
                    view.update2DeleteComment(commentId);
                }
            }
        });
    }
}
