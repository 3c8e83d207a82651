/*
 * Holds a reassignable UpdateRetClazz; generated equality compares ret only, not BaseJson state.
 */
package com.e5837972.kgt.net.entity

data class UpdateVersionclazz(var ret: UpdateRetClazz) : BaseJson()
