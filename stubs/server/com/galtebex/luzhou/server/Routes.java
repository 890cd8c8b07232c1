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

        // user ("Mine" tab)
        s.post("app/party/getPartyMember/{id}", UserHandlers::partyMember);
        s.post("app/party/changeAvatar", UserHandlers::changeAvatar);
        s.post("app/party/member/changeFlow", UserHandlers::changeFlow);
        s.post("app/party/member/getPartyLiveness", UserHandlers::liveness);
        s.post("app/party/member/addPartyLiveness/share", UserHandlers::addShareLiveness);
        s.post("app/party/member/getPartyIntegrate", UserHandlers::integrate);
        s.post("app/party/member/getPartyRank", UserHandlers::rank);
        s.post("app/party/member/getRankList", UserHandlers::rankList);
        s.post("app/party/saveFeedBack", UserHandlers::saveFeedback);
        s.post("app/party/jpush/getMessageList", UserHandlers::messages);
        s.post("app/party/jpush/unreadMessageCount/{lastReadId}", UserHandlers::unreadCount);
        s.post("app/party/member/sign", UserHandlers::sign);
        s.post("app/party/member/getSignRecords/{year}/{month}", UserHandlers::signRecords);

        // articles
        s.post("app/cms/article/list", NewsHandlers::list);
        s.post("app/cms/article/detail/{id}", NewsHandlers::detail);
        s.post("app/cms/addArticleHits/{articleId}", NewsHandlers::hit);
        s.post("app/cms/getChildCategoryByCode/{code}", NewsHandlers::childCategories);
        s.post("app/party/cms/getArticleListCollect", NewsHandlers::collected);
        s.post("app/party/cms/addArticleCollect/{articleId}/{partyId}", NewsHandlers::collect);
        s.post("app/party/cms/cancelArticleCollect/{articleId}/{partyId}", NewsHandlers::cancelCollect);
        s.post("app/party/cms/addArticleFavor/{articleId}/{partyId}", NewsHandlers::praise);
        s.post("app/party/cms/getArticleComment/list", NewsHandlers::comments);
        s.post("app/party/cms/addArticleComment", NewsHandlers::addComment);
        s.post("app/party/cms/cancelArticleComment/{commentId}", NewsHandlers::deleteComment);

        // study statistics
        s.post("app/cms/addStatistic", StaticsHandlers::add);
        s.post("app/cms/getDurationTimeForAll", StaticsHandlers::total);
        s.post("app/cms/getDurationTimeForYear", StaticsHandlers::recentMonths);

        // dictionary, FAQ, version
        s.get("app/dictionary/getListByCode/{code}", CommonHandlers::dictionary);
        s.post("app/cms/getFaq", CommonHandlers::faq);
        s.post("app/version/getLatestVersion/{platFrom}/{versionCode}", CommonHandlers::latestVersion);
    }
}
