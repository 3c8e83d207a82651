package com.e5837972.kgt.net.data.album

/**
 * One album record. It is used alone in album_detail and for each item of album_listData.result.
 * member_userid and member.userid are separate fields.
 */
data class album_detailData(
    /**
     * albumimage
     */
    val albumimage: String,

    /**
     * bad
     */
    val bad: Int,

    /**
     * content
     */
    val content: String,

    /**
     * create time
     */
    val createtime: String,

    /**
     * good
     */
    val good: Int,

    /**
     * album id
     */
    val id: Int,

    /**
     * member
     */
    val member: album_detailMember,

    /**
     * member userid
     */
    val member_userid: Int,

    /**
     * status
     */
    val status: String,

    /**
     * status text
     */
    val status_text: String,

    /**
     * album title
     */
    val title: String,

    /**
     * updatetime
     */
    val updatetime: String
)
