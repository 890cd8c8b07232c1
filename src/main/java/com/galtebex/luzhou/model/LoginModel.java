/*
 * Sends the account and password strings, as given, to apiService.login through the inherited
 * enqueue. The LoginEntity is delivered through the caller's ResultDisposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.LoginEntity;

public class LoginModel extends BaseModel  {
    public void login(String account, String password, ResultDisposer<LoginEntity> resultDisposer) {
        enqueue(apiService.login(account, password), resultDisposer);
    }


}
