package com.e5837972.kgt.fragment

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.fragment.BaseFragment.Companion.WithoutLeakHandler
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/**
 * Puts one page of songs (with cached feed ads between them) into the fragment's Dj_datalist and
 * reports the outcome to its mainHandlerMessage; the answer to a load that a newer one replaced
 * (gen) is ignored.
 */
class LoadSongListCallback(private val frag: DjCommonCategoryFrag, private val gen: Int) : BaseCallback<Any>() {

    private val handler = WithoutLeakHandler(frag)

    override fun onRequestBefore(request: Request) {
        handler.sendEmptyMessage(DjCommonCategoryFrag.MSG_LOAD_BEFORE)
    }

    override fun onSuccess(response: Response, info: Any) {
        if (gen != frag.loadGen) return
        frag.isLoading = false
        try {
            val data = Gson().fromJson(Gson().toJson(info), backjson::class.java)
            val pagingModel = data.data
            if (data.code != 1 || pagingModel == null) return fail()
            // Paging stops at the server's last page, and after page 100 in any case.
            frag.haveMore = pagingModel.maxpage >= frag.currentPage + 1 && frag.currentPage < 100
            val feedadnum = GlobalUtil.appcontrol_ad_feednum
            pagingModel.result.forEachIndexed { i, song ->
                if (feedadnum == 1 && i == 4 || feedadnum == 2 && (i == 4 || i == 14)
                    || feedadnum > 2 && (i - 4) % 10 == 0
                ) {
                    LoadAd.getfeedad()?.let { frag.Dj_datalist.add(it) }
                }
                frag.Dj_datalist.add(song)
            }
            handler.sendEmptyMessage(DjCommonCategoryFrag.MSG_LOAD_SUCCESS)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
            fail()
        }
    }

    override fun onFailure(request: Request, e: IOException) {
        if (gen != frag.loadGen) return
        frag.isLoading = false
        fail()
    }

    override fun onError(response: Response, code: Int, e: Exception) {
        if (gen != frag.loadGen) return
        frag.isLoading = false
        fail()
    }

    private fun fail() {
        handler.sendEmptyMessage(DjCommonCategoryFrag.MSG_LOAD_FAIL)
    }
}
