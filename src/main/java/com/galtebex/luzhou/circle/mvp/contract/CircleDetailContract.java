/*
 * Detail screen contract: the presenter deletes comments by id and reports back, and recycle
 * detaches the view.
 */
package com.galtebex.luzhou.circle.mvp.contract;

public interface CircleDetailContract {

    interface View extends BaseView {

        void update2DeleteComment(final long id);
    }

    interface CircleDetailPresenter extends BasePresenter {

        void deleteComment(long id);

        void recycle();
    }
}
