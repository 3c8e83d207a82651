/*
 * Wraps one commnet_child_pageinfo record in a mutable data property.
 */
package com.e5837972.kgt.common.model

import com.e5837972.kgt.net.entity.commnet_child_pageinfo

class LoadMoreBean(data: commnet_child_pageinfo) {
    var data: commnet_child_pageinfo = data
}
