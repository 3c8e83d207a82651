/*
 * Gson type token naming WxBindData as the type to deserialize into.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.WxBindData
import com.google.gson.reflect.TypeToken

class WxBindTypeToken : TypeToken<WxBindData>()
