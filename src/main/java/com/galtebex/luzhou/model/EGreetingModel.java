/*
 * Saves a greeting card, given as an EGreeting object, and fetches the greeting list with no
 * input, both through the inherited enqueue. The save answers with EmptyEntity and the list with
 * EGreetingList, each through the caller's ResultDisposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.greeting.EGreeting;
import com.galtebex.luzhou.entity.greeting.EGreetingList;

public class EGreetingModel extends BaseModel {

    public void addCard(EGreeting eGreeting, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addCard(eGreeting), resultDisposer);
    }

    public void getGreetingList(ResultDisposer<EGreetingList> resultDisposer) {
        enqueue(apiService.getGreetingList(), resultDisposer);
    }

}
