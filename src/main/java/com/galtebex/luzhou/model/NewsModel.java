/*
 * Covers article calls, meaning news lists, detail, collecting, praise, comments, hit counting and
 * liveness, by forwarding arguments to the matching apiService method and handing that call with
 * the disposer to BaseModel's enqueue. The class declares no fields, so nothing links one call to
 * the next. Each method returns void, and its outcome reaches the caller only through the typed
 * disposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.comment.CommentDataEntity;
import com.galtebex.luzhou.entity.comment.CommentEntity;
import com.galtebex.luzhou.entity.comment.CommentResult;
import com.galtebex.luzhou.entity.news.ArticleDetailEntity;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;

public class NewsModel extends BaseModel {

    public NewsModel() {
    }

    /**
     * getNews and getBranchNews take the same PageRequest and deliver the same NewsDataEntity type
     * but reach different endpoints.
     */
    public void getNews(PageRequest request, ResultDisposer<NewsDataEntity> entityResultDisposer) {
        enqueue(
                apiService.getNews(request),
                entityResultDisposer
        );
    }

    /**
     * The disposer type matches getNews, so one handler can serve both lists.
     */
    public void getBranchNews(PageRequest request, ResultDisposer<NewsDataEntity> entityResultDisposer) {
        enqueue(
                apiService.getBranchNews(request),
                entityResultDisposer
        );
    }

    /**
     * collect and cancelCollect take (newsId, userId) in the same order; both are long, so
     * reversing them still compiles.
     */
    public void collect(long newsId, long userId, ResultDisposer<EmptyEntity> entityResultDisposer) {
        enqueue(
                apiService.collect(newsId, userId),
                entityResultDisposer
        );
    }

    /**
     * Forwards the same pair as collect, but to apiService.cancelCollect.
     */
    public void cancelCollect(long newsId, long userId, ResultDisposer<EmptyEntity> entityResultDisposer) {
        enqueue(
                apiService.cancelCollect(newsId, userId),
                entityResultDisposer
        );
    }

    /**
     * Same argument order as collect: news id first, user id second.
     */
    public void praise(long newsId, long userId, ResultDisposer<EmptyEntity> entityResultDisposer) {
        enqueue(
                apiService.praise(newsId, userId),
                entityResultDisposer
        );
    }

    /**
     * The disposer is typed for ArticleDetailEntity despite its parameter name.
     */
    public void getNewsDetail(long id, ResultDisposer<ArticleDetailEntity> stringResultDisposer) {
        enqueue(
                apiService.getNewsDetail(id),
                stringResultDisposer
        );
    }

    /**
     * The PageRequest carries whatever selects the article and the page; this method adds nothing
     * to it.
     */
    public void getComments(PageRequest request, ResultDisposer<CommentDataEntity> entityResultDisposer) {
        enqueue(
                apiService.getComments(request),
                entityResultDisposer
        );
    }

    /**
     * Sends the whole CommentEntity and delivers a CommentResult, unlike deleteComment, which
     * replies with EmptyEntity.
     */
    public void addComment(CommentEntity commentEntity, ResultDisposer<CommentResult> resultDisposer) {
        enqueue(
                apiService.addComment(commentEntity),
                resultDisposer
        );
    }

    /**
     * Takes the comment's id, not the news id.
     */
    public void deleteComment(long commentId, ResultDisposer<EmptyEntity> emptyEntityResultDisposer) {
        enqueue(
                apiService.deleteComment(commentId),
                emptyEntityResultDisposer
        );
    }

    /**
     * The public name hit maps to apiService.newsHit, so a search for the endpoint name will not
     * find this method.
     */
    public void hit(long newsId, ResultDisposer<EmptyEntity> entityResultDisposer) {
        enqueue(
                apiService.newsHit(newsId),
                entityResultDisposer
        );
    }

    /**
     * Takes no news or user id; apiService.addPartyLiveness is called with no arguments.
     */
    public void addPartyLiveness(ResultDisposer<EmptyEntity> entityResultDisposer) {
        enqueue(
                apiService.addPartyLiveness(),
                entityResultDisposer
        );
    }

}
