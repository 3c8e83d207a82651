package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.songlist.backjson
import com.google.gson.reflect.TypeToken

/**
 * Captures backjson as a Gson Type for the HttpUtils.get request in loadMyFavSongList.
 */
class MyFavSongListType : TypeToken<backjson>()
