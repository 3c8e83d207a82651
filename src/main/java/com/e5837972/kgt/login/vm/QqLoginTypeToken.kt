/*
 * Gson type token for LoginResult, passed to HttpUtils by the QQ login block.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken

class QqLoginTypeToken : TypeToken<LoginResult>()
