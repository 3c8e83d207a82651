package com.e5837972.kgt.net.entity

/**
 * Base of the old version-check answers.
 */
open class BaseJson
