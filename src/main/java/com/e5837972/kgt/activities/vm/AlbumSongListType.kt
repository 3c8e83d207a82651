/*
 * Subclasses Gson TypeToken so album_songlist_result survives erasure as a reflectable Type.
 */
package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.album.album_songlist_result
import com.google.gson.reflect.TypeToken

class AlbumSongListType : TypeToken<album_songlist_result>()
