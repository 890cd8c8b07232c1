/*
 * Reads check-in records and performs a check-in, each forwarded to apiService and handed with its
 * disposer to BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.sign.SignResultList;

public class SignModel extends BaseModel {

    public SignModel(){
    }

    //打卡记录
    public void getSignRecords(int userId, int pageSize, ResultDisposer<SignResultList> resultDisposer){
        // userId is an int here, unlike the long ids used elsewhere; narrowing a long id above
        // Integer.MAX_VALUE would change it.
        enqueue(
                apiService.getSignRecords(userId,pageSize),
                resultDisposer
        );
    }

    public void sign(ResultDisposer<EmptyEntity> resultDisposer){
        // No arguments; apiService.sign() is called with nothing to identify the user.
        enqueue(
                apiService.sign(),
                resultDisposer
        );
    }

}
