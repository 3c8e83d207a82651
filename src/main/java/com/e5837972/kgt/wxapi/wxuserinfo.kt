/*
 * Immutable record of openid, nickname, headimgurl and unionid, all non-null strings.
 */
package com.e5837972.kgt.wxapi

data class wxuserinfo(val openid: String, val nickname: String, val headimgurl: String, val unionid: String)
