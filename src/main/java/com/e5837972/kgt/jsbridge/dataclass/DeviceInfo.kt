/*
 * Immutable record of an integer code, app version and device details; only version_code is
 * nullable.
 */
package com.e5837972.kgt.jsbridge.dataclass

data class DeviceInfo(
    val code : Int,
    val app_version : String,
    val version_code : Long?,

    val device_brand : String,
    val device_name : String,
    val deviceid : String,
    val device : Int,
    val regid : String
)
