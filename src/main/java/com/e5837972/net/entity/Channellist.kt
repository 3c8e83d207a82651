/*
 * A list of channel rows together with a separately reported total count.
 */
package com.e5837972.net.entity

data class Channellist(
    val rows: List<Channeldata>,
    val total: Int
)
