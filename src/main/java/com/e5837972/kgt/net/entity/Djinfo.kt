/*
 * Immutable value record of one Int and three non-null strings.
 */
package com.e5837972.kgt.net.entity

data class Djinfo(
    val petname: String,
    val upic: String,
    val userid: Int,
    val username: String
)
