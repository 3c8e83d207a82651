/*
 * A favourite track row: its title and cover image, both nullable.
 */
package com.e5837972.kgt.net.entity

data class FavTrack(val tracktitle: String?, val coverimg: String?)
