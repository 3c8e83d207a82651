/*
 * Immutable value pairing a Boolean flag with two String fields.
 */
package com.e5837972.kgt.net.entity

data class PageStyle (
    val displayaction: Boolean,
    val actiontitle: String,
    val actionCallback: String
)
