/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * Hands out a Platform object for each known name; sharing through it sends nothing.
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Entry point of the share stand-in.
 */
public final class ShareSDK {

    private ShareSDK() {
    }

    /**
     * Returns a platform for the name (QQ.NAME, Wechat.NAME, WechatMoments.NAME); null for any
     * other name.
     */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
