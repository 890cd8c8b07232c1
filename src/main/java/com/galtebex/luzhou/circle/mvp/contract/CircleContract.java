/*
 * Declares both sides of the moments feed screen. The View receives results from the presenter,
 * such as loaded pages, added or removed likes, comments and moments, and follow state, and it
 * also supplies the request filter map. The Presenter takes the user's actions. CirclePresenter
 * implements the Presenter side and calls back into the View on success.
 */
package com.galtebex.luzhou.circle.mvp.contract;

import com.galtebex.luzhou.circle.bean.CircleItem;
import com.galtebex.luzhou.circle.bean.CommentConfig;
import com.galtebex.luzhou.circle.bean.CommentItem;
import com.galtebex.luzhou.circle.bean.FavortItem;

import java.util.HashMap;
import java.util.List;

/**
 * 定义page，presenter，model相互调用接口
 */
public interface CircleContract {

    interface View extends BaseView {

        /**
         * loadType is 1 for a refresh and 2 for loading the next page; CirclePresenter passes the
         * value through unchanged.
         */
        void update2loadData(int loadType, List<CircleItem> datas);

        void update2AddFavorite(int circlePosition, FavortItem addItem);

        void update2DeleteFavort(int circlePosition, long favortId);

        void update2AddComment(int circlePosition, CommentItem addItem);

        void update2DeleteComment(int circlePosition, long commentId);

        void update2DeleteCircle(final long circleId);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        void updateFilterTag(String afterFilterTag);

        void startDetail(CircleItem item);

        void follow(long deptId);

        void unFollow(long deptId);

        /**
         * Read by the presenter on each refresh to build the request filter; load-more reuses the
         * map captured by the last refresh instead of calling this again.
         */
        HashMap<String, String> getWhereMap() ;

    }

    interface Presenter extends BasePresenter {

        void loadData(int loadType);

        void deleteCircle(long circleId);

        void filterAttention(String filterTag);

        void follow(long deptId);

        void unFollow(long deptId);

        void startDetail(CircleItem item);

        void addFavort(int circlePosition, long moment);

        void deleteFavort(int circlePosition, long favortId, long moment);

        void deleteComment(int circlePosition, long commentId);

    }
}
