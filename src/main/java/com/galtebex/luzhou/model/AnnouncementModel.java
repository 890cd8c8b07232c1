/*
 * Issues the announcement calls of the inherited apiService through enqueue, one call per method,
 * each answered through the caller's ResultDisposer. The list is fetched a page at a time with a
 * PageRequest, while the unread count and the read mark both take a user id.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.annoucement.AnnouncementResult;
import com.galtebex.luzhou.entity.annoucement.UnreadCount;
import com.galtebex.luzhou.entity.request.PageRequest;

public class AnnouncementModel extends BaseModel {

    public void getAnnouncementList(PageRequest pageRequest, ResultDisposer<AnnouncementResult> resultDisposer) {
        enqueue(apiService.getAnnouncementList(pageRequest), resultDisposer);
    }

    public void getUnreadCount(long userId, ResultDisposer<UnreadCount> resultDisposer) {
        enqueue(apiService.getUnreadCount(userId), resultDisposer);
    }

    /**
     * Sends the item id and the user id together, and the reply is an EmptyEntity with no data.
     */
    public void markAsRead(long id, long userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.markAsRead(id, userId), resultDisposer);
    }
}
