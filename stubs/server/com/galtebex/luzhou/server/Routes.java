// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

/**
 * The stand-in backend's route table: one line per ApiService endpoint (method and path as in
 * ApiService, relative to /jcxf/, {name} = path variable) → its handler. Each area adds its lines.
 */
final class Routes {

    private Routes() {
    }

    static void add(StubServer s) {
        // account
        s.post("app/login/{username}/{password}", AccountHandlers::login);
        s.post("app/party/changPassword/{token}/{password}/{newPassword}", AccountHandlers::changePassword);

        // files
        s.post("app/upload", FileHandlers::upload);
        s.get("upload/{name}", FileHandlers::download); // not in ApiService: serves the uploaded bytes back
    }
}
