/*
 * Immutable value holding a display-action flag, action title and callback string.
 */
package com.e5837972.kgt.jsbridge.dataclass

data class PageStyle(
    val displayaction : Boolean,
    val actiontitle : String,
    val actionCallback : String
) {
}
