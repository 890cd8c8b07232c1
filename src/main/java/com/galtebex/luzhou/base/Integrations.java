/*
 * Keys and point values for scored actions, each key constant paired with a _SCORE constant.
 * Check-in scores 1, the three meeting kinds score 2 each, and voting and questionnaires score 5.
 */
package com.galtebex.luzhou.base;

public class Integrations {


  //签到
  public static final String QIANDAO = "qiandao";
  public static final int QIANDAO_SCORE = 1;

  //组织生活
  public static final String ZUZHISHENGHUO = "zuzhishenghuo";
  public static final int ZUZHISHENGHUO_SCORE = 2;

  //党小组讨论
  public static final String DANGXIAOZUHUIYI = "dangxiaozuhuiyi";
  public static final int DANGXIAOZUHUIYI_SCORE = 2;

  //三会一课
  public static final String  SANHUIYIKE = "sanhuiyike";
  public static final int SANHUIYIKE_SCORE = 2;

  //投票
  public static final String TOUPIAO = "toupiao";
  public static final int TOUPIAO_SCORE = 5;

  //问卷调查
  public static final String WENJUAN = "wenjuan";
  public static final int WENJUAN_SCORE = 5;
}
