/*
 * Gson TypeToken subclass that keeps the LoginResult type at runtime.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken

class LoginViewModelThirdLoginQqType:TypeToken<LoginResult>(){
}
