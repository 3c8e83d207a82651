/*
 * Group record nested in each DjResultInfo, giving an Int id plus image and name strings.
 */
package com.e5837972.kgt.net.data.ycdj

data class Membergroup(
    val groupid: Int,
    val groupimg: String,
    val groupname: String
)
