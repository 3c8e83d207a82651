/*
 * Sorts RadioItem objects by ascending id through compareValues.
 */
package com.e5837972.kgt.activities

import com.e5837972.commons.models.RadioItem

class RadioItemIdComparator : Comparator<RadioItem> {
    override fun compare(first: RadioItem, second: RadioItem): Int = compareValues(first.id, second.id)
}
