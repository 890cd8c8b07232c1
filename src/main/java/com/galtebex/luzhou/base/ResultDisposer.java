package com.galtebex.luzhou.base;

/**
 * Callback of BaseModel.enqueue: onSuccess gets the data of a code-200 answer, onFailure the
 * server's message, onComplete follows every answer.
 */
public interface ResultDisposer<T> {
    void onSuccess(T data);

    void onFailure(String errorMsg);

    void onComplete();

    void onException(Exception e);
}
