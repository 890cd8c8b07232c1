/*
 * Wraps the mail calls of the inherited apiService, each going through enqueue with the caller's
 * ResultDisposer. New mail and replies are built from string maps passed on as built. The list is
 * paged by a PageRequest, and a single mail is read, or a reply deleted, by long id.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.mail.MailDetail;
import com.galtebex.luzhou.entity.mail.MailResult;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class MailModel extends BaseModel {

    public void addMail(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addMail(map), resultDisposer);
    }

    public void replyMail(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.replyMail(map), resultDisposer);
    }

    public void getSuggestionList(PageRequest pageRequest, ResultDisposer<MailResult> resultDisposer) {
        enqueue(apiService.getSuggestionList(pageRequest), resultDisposer);
    }

    /**
     * Only the id is sent, and the disposer gets an EmptyEntity, so success carries no data.
     */
    public void deleteReply(long id, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.deleteReply(id), resultDisposer);
    }

    public void getMailDetail(long id, ResultDisposer<MailDetail> resultDisposer) {
        enqueue(apiService.getMailDetail(id), resultDisposer);
    }


}
