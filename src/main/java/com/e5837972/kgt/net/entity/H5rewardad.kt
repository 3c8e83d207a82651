/*
 * Immutable value record of one Int and two non-null strings.
 */
package com.e5837972.kgt.net.entity

data class H5rewardad(
    val jifennum: Int,
    val jifenname: String,
    val tips: String
)
