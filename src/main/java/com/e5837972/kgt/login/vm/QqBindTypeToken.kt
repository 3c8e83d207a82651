/*
 * Gson type token that captures QqBindData as the target type for parsing.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.QqBindData
import com.google.gson.reflect.TypeToken

class QqBindTypeToken : TypeToken<QqBindData>()
