/*
 * Holds one withdrawal record. Money, fees, taxes and times are kept as strings, and transfertime
 * is typed Any, so it has no fixed type.
 */
package com.e5837972.kgt.net.data.withdraw

data class WithdrawInfo(
    val account: String,
    val createtime: String,
    val handingfee: String,
    val id: Int,
    val memo: String,
    val money: String,
    val name: String,
    val orderid: String,
    val status: String,
    val taxes: String,
    val transactionid: String,
    val transfertime: Any,
    val type: String,
    val updatetime: String,
    val user_id: Int
)
