/*
 * Holds one group entry as eleven read-only fields, and the generated equals, hashCode and copy
 * use every one of them.
 */
package com.e5837972.kgt.net.data.grouplist

data class MemGroupInfo(
    val groupbak: String,
    val groupdownnum: Int,
    val groupdownzk: String,
    val groupid: Float,
    val groupimg: String,
    val grouplevel: Int,
    val grouplianxu: String,
    val grouplimit: String,
    val grouplimitday: Float,
    val groupname: String,
    val groupneedjb: String
)
