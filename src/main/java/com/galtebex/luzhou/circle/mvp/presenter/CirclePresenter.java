/*
 * Drives the moments feed screen. User actions arrive through the presenter methods; each one
 * builds a whereMap or PageRequest, calls CircleModel, and on success forwards the result to the
 * view. Paging state is kept here between calls: a refresh resets it and records the filter, and
 * load-more reuses that filter for the next page. Every success callback checks that recycle
 * hasn't cleared the view before using it.
 */
package com.galtebex.luzhou.circle.mvp.presenter;

import android.text.TextUtils;

import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.circle.bean.CircleCommentResult;
import com.galtebex.luzhou.circle.bean.CircleItem;
import com.galtebex.luzhou.circle.bean.CircleList;
import com.galtebex.luzhou.circle.bean.CircleResult;
import com.galtebex.luzhou.circle.bean.CommentConfig;
import com.galtebex.luzhou.circle.bean.LikeResult;
import com.galtebex.luzhou.circle.mvp.contract.CircleContract;
import com.galtebex.luzhou.circle.mvp.modle.CircleModel;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 处理用户事件，
 * 包括评论的添加删除，对moment动态的点赞或取消赞
 * 以及刷新页面数据，显示 comment EditText可见，再把结果(数据)返回给view
 */
public class CirclePresenter implements CircleContract.Presenter {

    private CircleContract.View view;
    private CircleModel circleModel;
    /**
     * Sent as a string in each PageRequest, so every page asks for 10 moments.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Page the next request asks for; reset to 1 on refresh and advanced only when the server
     * reports another page.
     */
    private int pageNum = 1; // 第一页
    private boolean isHasNextPage = true; // 是否有下一页,默认第一次加载
    /**
     * Filter captured by the last refresh; load-more sends it again so later pages match the
     * first. It is null until a refresh has run.
     */
    private HashMap<String, String> lastWhereMap;

    public CirclePresenter(CircleContract.View view) {
        circleModel = new CircleModel();
        this.view = view;
    }


    // loadType: 1 刷新, 2 加载更多
    @Override
    public void loadData(int loadType) {
        // With no view attached nothing loads; loadType values other than 1 and 2 are ignored.
        if (view != null) {
            if (loadType == 1) {
                getCircleList(loadType, view.getWhereMap());
            } else if (loadType == 2) {
                getCircleList(loadType, lastWhereMap);
            }
        }
    }

    @Override
    public void deleteCircle(final long circleId) {
        circleModel.deleteMoment(circleId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        });
    }

    @Override
    public void addFavort(final int circlePosition, long momentId) {
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("momentId", String.valueOf(momentId));
        // Status 1 likes the moment; deleteFavort sends 0 through the same call.
        whereMap.put("status", "1");
        circleModel.circleLike(whereMap, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult entity) {
                if (view != null) {
                    // The added like is taken from the server response, not built locally.
                    view.update2AddFavorite(circlePosition, entity.getLike());
                }
            }
        });
    }

    @Override
    public void deleteFavort(final int circlePosition, long favortId, long momentId) {
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("momentId", String.valueOf(momentId));
        whereMap.put("status", "0");
        circleModel.circleLike(whereMap, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult entity) {
                if (view != null) {
                    // The id handed to the view is read from the response's like entry.
                    view.update2DeleteFavort(circlePosition, entity.getLike().getId());
                }
            }
        });
    }


    public void addComment(String content, final CommentConfig config) {
        // Null or empty text sends nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        // config supplies both the momentId sent and the list position the view updates.
        whereMap.put("momentId", String.valueOf(config.momentId));
        try {
            // Content is URL-encoded first; for example, "a b&c" becomes "a+b%26c". If encoding
            // throws, the content key stays absent and the request is still sent.
            whereMap.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        circleModel.circleComment(whereMap, new CommonResultDisposer<CircleCommentResult>() {
            @Override
            public void onSuccess(CircleCommentResult entity) {
                if (view != null) {
                    view.update2AddComment(config.circlePosition, entity.getComment());
                }
            }
        });
    }

    @Override
    public void deleteComment(final int circlePosition, final long commentId) {
        circleModel.deleteCircleComment(commentId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    public void showEditTextBody(CommentConfig config) {
        if (view != null) {
            // 0 即 View.VISIBLE
            view.updateEditTextBodyVisible(0, config);
        }
    }

    @Override
    public void filterAttention(String filterTag) {
        if (view != null) {
            view.updateFilterTag(filterTag);
        }
        // Runs after the tag is handed over, so the refresh reads getWhereMap once the view has
        // the tag; with no view, both steps do nothing.
        loadData(1);
    }

    @Override
    public void follow(final long deptId) {
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("deptId", String.valueOf(deptId));
        // Status 1 follows deptId; unFollow sends 0 through the same call.
        whereMap.put("status", "1");
        circleModel.follow(whereMap, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (view != null) {
                    view.follow(deptId);
                }
            }
        });
    }

    @Override
    public void unFollow(final long deptId) {
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("deptId", String.valueOf(deptId));
        whereMap.put("status", "0");
        circleModel.follow(whereMap, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (view != null) {
                    view.unFollow(deptId);
                }
            }
        });
    }

    @Override
    public void startDetail(CircleItem item) {
        if (view != null) {
            view.startDetail(item);
        }
    }

    /**
     * Load-more sends its request whatever this flag says, so the flag is exposed for deciding
     * whether to ask for another page.
     */
    public boolean isHasNextPage() {
        return isHasNextPage;
    }

    /**
     * Pending callbacks then skip their view updates, but a late list response still updates the
     * paging fields.
     */
    public void recycle() {
        view = null;
    }

    private void getCircleList(final int loadType, HashMap<String, String> whereMap) {
        // A refresh restarts paging at page 1 before the request is built.
        if (loadType == 1) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(whereMap);
        // Only a refresh replaces the saved filter; load-more keeps sending the one captured here.
        if (loadType == 1) {
            this.lastWhereMap = whereMap;
        }
        circleModel.getBranchMomentList(pageRequest, new CommonResultDisposer<CircleResult>() {
            @Override
            public void onSuccess(CircleResult entity) {
                CircleList momentList = entity.getMomentList();
                List<CircleItem> circleItems = momentList.getList();
                // Updated before the view check. Example: a refresh requests page 1, and a reply
                // with hasNextPage true moves pageNum to 2, so the next load-more asks for page 2.
                // If that reply says false, pageNum stays 2 and the flag turns false.
                isHasNextPage = momentList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                if (view != null) {
                    view.update2loadData(loadType, circleItems);
                }
            }
        });
    }
}
