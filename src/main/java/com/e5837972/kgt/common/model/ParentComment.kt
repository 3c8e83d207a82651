/*
 * Wraps one songbbs record as the item type that ParentCommentAdapter binds.
 */
package com.e5837972.kgt.common.model

import com.e5837972.kgt.net.data.bbslist.songbbs

class ParentComment(var comment: songbbs)
