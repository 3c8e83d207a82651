/*
 * Holds a member's petname, upic, userid and username as immutable, non-nullable values.
 */
package com.e5837972.kgt.net.data.album

data class album_detailMember(
    /**
     * petname
     */
    val petname: String,

    /**
     * upic
     */
    val upic: String,

    /**
     * user id
     */
    val userid: Int,

    /**
     * username
     */
    val username: String
)
