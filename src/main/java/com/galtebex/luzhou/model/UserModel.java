/*
 * Covers the current user's messages, collection, password, avatar, profile, liveness, ranking and
 * mobile membership change. Each method forwards its arguments to an apiService method, whose name
 * sometimes differs from the public one, and hands that call with the disposer to BaseModel's
 * enqueue. Several methods take no user id at all. The class declares no fields, so nothing is
 * shared between calls.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.message.MessageCount;
import com.galtebex.luzhou.entity.message.MessageResult;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.user.IntegrationRank;
import com.galtebex.luzhou.entity.user.Liveness;
import com.galtebex.luzhou.entity.user.UserResult;

import java.util.HashMap;

public class UserModel extends BaseModel {

    public UserModel() {

    }

    /**
     * The public name getMyMessage calls apiService.getMessageList.
     */
    public void getMyMessage(PageRequest request, ResultDisposer<MessageResult> entityResultDisposer){
        enqueue(
                apiService.getMessageList(request),
                entityResultDisposer
        );
    }

    /**
     * getMessageCount calls apiService.getUnreadMsgCount with the long user id.
     */
    public void getMessageCount(long user, ResultDisposer<MessageCount> messageCountResultDisposer){
        enqueue(
                apiService.getUnreadMsgCount(user),
                messageCountResultDisposer
        );
    }

    /**
     * Delivers NewsDataEntity, the same type as NewsModel's news lists, so one list handler can
     * show collected articles.
     */
    public void getCollection(PageRequest request, ResultDisposer<NewsDataEntity> resultDisposer){
        enqueue(
                apiService.getCollection(request),
                resultDisposer
        );
    }

    /**
     * The three passwords are forwarded in order (old, new, repeat); all are String, so a swap
     * still compiles.
     */
    public void changePassword(String oldPwd,String newPwd,String anginPpd, ResultDisposer<EmptyEntity> entityResultDisposer){
        enqueue(
                apiService.changePassword(oldPwd, newPwd, anginPpd),
                entityResultDisposer
        );
    }

    /**
     * Raw HashMap, despite the parameter name: the compiler checks no key or value types, and the
     * map goes to apiService.changeAvatar without change here.
     */
    public void changeAvatar(HashMap attachId, ResultDisposer<EmptyEntity> entityResultDisposer){
        enqueue(
                apiService.changeAvatar(attachId),
                entityResultDisposer
        );
    }

    /**
     * Takes a user id and delivers UserResult.
     */
    public void getPartyMember(long userId, ResultDisposer<UserResult> resultDisposer){
        enqueue(
                apiService.getPartyMember(userId),
                resultDisposer
        );
    }

    /**
     * No arguments; compare NewsModel.addPartyLiveness, which posts to a liveness endpoint.
     */
    public void getPartyLiveness(ResultDisposer<Liveness> livenessResultDisposer){
        enqueue(
                apiService.getPartyLiveness(),
                livenessResultDisposer
        );
    }

    /**
     * getPartyIntegrate and getPartyRank deliver the same IntegrationRank type through different
     * endpoints.
     */
    public void getPartyIntegrate(ResultDisposer<IntegrationRank> integrationRankResultDisposer){
        enqueue(
                apiService.getPartyIntegrate(),
                integrationRankResultDisposer
        );
    }

    public void getPartyRank(ResultDisposer<IntegrationRank> integrationRankResultDisposer){
        // Same disposer type as getPartyIntegrate, but calls apiService.getPartyRank.
        enqueue(
                apiService.getPartyRank(),
                integrationRankResultDisposer
        );
    }

    //流动党员变更
    public void changeFlow(HashMap<String,String> map, ResultDisposer<EmptyEntity> resultDisposer){
        // The string map goes to apiService.changeFlow without change by this method; the reply is
        // only EmptyEntity.
        enqueue(
                apiService.changeFlow(map),
                resultDisposer
        );
    }


}
