/*
 * Captures album_detail as a Gson runtime Type, which loadalbumdetail passes to HttpUtils.get.
 */
package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.net.data.album.album_detail
import com.google.gson.reflect.TypeToken

class AlbumDetailType : TypeToken<album_detail>()
