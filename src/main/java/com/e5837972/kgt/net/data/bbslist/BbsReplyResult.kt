/*
 * Wraps a page of posts like BbsResult, plus mutable floor id, current page, adapter item position
 * and load-more state.
 */
package com.e5837972.kgt.net.data.bbslist

import com.e5837972.kgt.net.entity.commnet_child_pageinfo

data class BbsReplyResult(
    val code: Int,
    val `data`: songbbslist,
    val msg: String,
    var hid:Int,// 楼id
    var curpage:Int,
    var adapteritempos:Int,
    var loadmore: commnet_child_pageinfo,//加载更多状态
    val time: String
)
