package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.songlist.backjson
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for backjson, which loadSongList passes to HttpUtils.post.
 */
class SongListType : TypeToken<backjson>()
