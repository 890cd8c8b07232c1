/*
 * Sends one join request, built from a string HashMap passed on unchanged, through the inherited
 * enqueue. The caller's ResultDisposer gets an EmptyEntity, so success carries no data.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;

import java.util.HashMap;

public class JoinPartyModel extends BaseModel {

    public void joinParty(HashMap<String , String> map , ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.joinParty(map), resultDisposer);
    }
}
