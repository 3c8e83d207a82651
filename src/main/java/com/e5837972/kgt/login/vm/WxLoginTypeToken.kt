/*
 * Gson type token for LoginResult, used by the WeChat login block for parsing.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken

class WxLoginTypeToken : TypeToken<LoginResult>()
