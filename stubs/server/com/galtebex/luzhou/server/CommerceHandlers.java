// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chambers of commerce' party organisations away from home (CommerceModel): "remoteDepts"
 * {name, profile, address, contact, phone, delFlag}, the PartyRemoteDept fields.
 */
final class CommerceHandlers {

    private CommerceHandlers() {
    }

    /**
     * getCommercesList (POST app/remote/dept/list, PageRequest): CommerceResult {pageInfo {list,
     * hasNextPage, …}} of the organisations in stored order. No token needed.
     */
    static Object list(Request req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : req.store().list("remoteDepts")) {
            if (!NewsHandlers.deleted(d)) found.add(d);
        }
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }
}
