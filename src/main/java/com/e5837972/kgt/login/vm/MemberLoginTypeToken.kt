/*
 * Carries LoginResult as a Gson TypeToken subclass so responses can be deserialized into it.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken

class MemberLoginTypeToken : TypeToken<LoginResult>()
