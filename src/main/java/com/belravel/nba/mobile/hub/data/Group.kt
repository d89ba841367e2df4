package com.belravel.nba.mobile.hub.data

import java.io.Serializable

/**
 * A member group of the season ticket hub, as the hub header card binds it beside the member.
 */
class Group : Serializable
