/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * The WeChat Moments share platform; sharing does nothing (see Platform).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * WeChat Moments share platform of the share stand-in.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";
}
