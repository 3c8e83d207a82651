/*
 * One radio choice: id picks the button that starts checked, and value, which defaults to id, is
 * what the dialog returns.
 */
package com.e5837972.commons.models

data class RadioItem(val id: Int, val title: String, val value: Any = id)
