package com.e5837972.kgt.net.entity

/**
 * App config answer of the union host: code 1 gives the switches in data.
 */
data class versioncontrol(val code: Int, val msg: String?, val time: String?, val data: Data)
