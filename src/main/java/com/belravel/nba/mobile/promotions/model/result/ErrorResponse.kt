package com.belravel.nba.mobile.promotions.model.result

/**
 * The promotions service reports errors in the same Title/Content form as the account service.
 */
typealias ErrorResponse = com.belravel.nba.mobile.accounts.api.json.result.ErrorResponse
