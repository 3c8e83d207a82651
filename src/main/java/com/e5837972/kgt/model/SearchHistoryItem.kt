/*
 * Mutable record of one search keyword, with an integer id and a Long update time.
 */
package com.e5837972.kgt.model

class SearchHistoryItem {
    var item_id = 0
    var itemKeyword: String = ""
    var updateTime: Long = 0
    override fun toString(): String {
        return "SearchHistoryItem(itemId='$item_id', itemKeyword='$itemKeyword', updateTime='$updateTime')"
    }
}
