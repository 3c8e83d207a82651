/*
 * Hashes the string's UTF-8 bytes with MD5 and writes each byte as two zero-padded hex digits.
 */
package com.e5837972.kgt.util

import java.security.MessageDigest

object MessageDigestUtils {
    /** 32 位小写 md5 */
    fun md5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }
}
