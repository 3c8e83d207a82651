/*
 * Subclassing TypeToken keeps MemResult as the generic type, so Gson can deserialize responses
 * into it.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.member.MemResult
import com.google.gson.reflect.TypeToken

class LoadUserInfoTypeToken : TypeToken<MemResult>()
