package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.album.album_list
import com.google.gson.reflect.TypeToken

/**
 * Captures album_list for loadMyFavAlbumList's HttpUtils.get call; it has the same target type as
 * MyAlbumListType.
 */
class MyFavAlbumListType : TypeToken<album_list>()
