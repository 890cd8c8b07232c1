/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * The QQ share platform; sharing does nothing (see Platform).
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * QQ share platform of the share stand-in.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";
}
