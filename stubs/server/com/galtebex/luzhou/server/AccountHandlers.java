// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The account endpoints of the stand-in backend: login and password change, on the "users"
 * collection (PartyUser records with the plain made-up password in "password").
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    /**
     * login (POST app/login/{username}/{password}): the password comes as LoginActivity encodes it,
     * base64("ydxf" + base64(password)). Answers LoginEntity {token, party}.
     */
    static Object login(Request req) {
        String password = decodeLoginPassword(req.path("password"));
        JsonObject user = req.store().findBy("users", "username", req.path("username"));
        if (user == null || password == null || user.has("delFlag") && user.get("delFlag").getAsBoolean()
                || !password.equals(Store.text(user, "password"))) {
            throw Request.fail("用户名或密码错误");
        }
        long id = Store.idOf(user);
        JsonObject loginDate = new JsonObject();
        loginDate.addProperty("id", id);
        loginDate.addProperty("appLoginDate", System.currentTimeMillis());
        JsonObject party = req.store().update("users", loginDate);
        party.remove("password");
        JsonObject answer = new JsonObject();
        answer.addProperty("token", req.store().issueToken(id));
        answer.add("party", party);
        return answer;
    }

    /**
     * changePassword (POST app/party/changPassword/{token}/{password}/{newPassword}): the
     * passwords come plain (ModifyPasswordActivity sends the trimmed texts). Checks the old one,
     * stores the new one and sets appModifyLoginDate to now.
     */
    static Object changePassword(Request req) {
        JsonObject user = req.store().find("users", req.userIdOf(req.path("token")));
        if (!req.path("password").equals(Store.text(user, "password"))) {
            throw Request.fail("原密码错误");
        }
        String newPassword = req.path("newPassword");
        if (newPassword.trim().isEmpty()) {
            throw Request.fail("新密码不能为空");
        }
        long now = System.currentTimeMillis();
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(user));
        change.addProperty("password", newPassword);
        change.addProperty("appModifyLoginDate", now);
        change.addProperty("updateDate", now);
        req.store().update("users", change);
        return null;
    }

    /** Undoes base64("ydxf" + base64(password)); null when the text is not in that form. */
    static String decodeLoginPassword(String encoded) {
        try {
            String outer = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            if (!outer.startsWith("ydxf")) return null;
            return new String(Base64.getDecoder().decode(outer.substring(4)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
