/*
 * A favourite album row with title, detail text and image, all nullable.
 */
package com.e5837972.kgt.net.entity

data class FavAlbum(val albumtitle: String?, val detail: String?, val albumimg: String?)
