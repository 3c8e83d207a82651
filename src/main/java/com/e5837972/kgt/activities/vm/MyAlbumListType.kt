package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.album.album_list
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for album_list, which loadMyAlbumList passes to HttpUtils.get.
 */
class MyAlbumListType : TypeToken<album_list>()
