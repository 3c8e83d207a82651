/*
 * Gson TypeToken subclass capturing the nullable album_list type for deserialization.
 */
package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.album.album_list
import com.google.gson.reflect.TypeToken

class AlbumViewModelLoadMyAlbumListTypeToken : TypeToken<album_list?>()
