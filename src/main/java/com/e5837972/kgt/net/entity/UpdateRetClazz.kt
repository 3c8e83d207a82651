/*
 * Mutable holder of four non-null String fields, all reassignable.
 */
package com.e5837972.kgt.net.entity

data class UpdateRetClazz(
    var version: String,
    var version_no: String,
    var url: String,
    var forced: String
)
