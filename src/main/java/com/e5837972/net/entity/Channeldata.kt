/*
 * One channel's id, name, description and third-party id, all nullable.
 */
package com.e5837972.net.entity

data class Channeldata(
    var channelid: String?,
    var channelname: String?,
    var channeldesc: String?,
    var thirdchannelid: String?
)
