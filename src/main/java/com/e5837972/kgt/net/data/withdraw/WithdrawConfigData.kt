/*
 * Every field is a String, so minmoney and monthlimit need parsing before any numeric use.
 */
package com.e5837972.kgt.net.data.withdraw

data class WithdrawConfigData(
    val __tips__: String,
    val minmoney: String,
    val monthlimit: String,
    val withdrawtips: String
)
