/*
 * Pairs an access_token string with an openid in one immutable value.
 */
package com.e5837972.kgt.wxapi

data class access_token(val access_token: String, val openid: String)
