/*
 * Sends verification and sign-in requests. verify forwards three strings, while meetingSignIn and
 * trainingSignIn each forward one id to their own apiService endpoint. Each method hands its call
 * and an EmptyEntity disposer to BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;

public class QRVerifyModel extends BaseModel {
    public QRVerifyModel() {
    }

    /**
     * The three strings are forwarded in the order given; all are String, so a swapped pair still
     * compiles.
     */
    public void verify(String operationType, String sn, String nonce, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(
                apiService.verify(operationType, sn, nonce),
                resultDisposer
        );
    }

    public void meetingSignIn(long meetingId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(
                apiService.meetingSignIn(meetingId),
                resultDisposer
        );
    }

    /**
     * Mirrors meetingSignIn but calls apiService.trainingSignIn.
     */
    public void trainingSignIn(long trainingId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(
                apiService.trainingSignIn(trainingId),
                resultDisposer
        );
    }
}
