/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * The WeChat friends share platform; sharing does nothing (see Platform).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * WeChat friends share platform of the share stand-in.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
