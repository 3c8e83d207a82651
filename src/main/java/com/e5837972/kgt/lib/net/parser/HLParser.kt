package com.e5837972.kgt.lib.net.parser

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Parses the whole body with Gson into type; the response classes hold the full envelope.
 */
class HLParser<T>(private val type: Type) : ResultParser<T> {
    override fun parse(json: String): T = Gson().fromJson(json, type)
}
