/*
 * Contract for passing a search text to whatever implements it.
 */
package com.e5837972.kgt.fragment

interface SearchWords {
    fun onSearch(text: String)
}
