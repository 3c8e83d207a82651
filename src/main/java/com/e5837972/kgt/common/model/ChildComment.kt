/*
 * Wraps one songbbs record in a mutable data property.
 */
package com.e5837972.kgt.common.model

import com.e5837972.kgt.net.data.bbslist.songbbs

class ChildComment(data: songbbs) {
    var data: songbbs = data
}
