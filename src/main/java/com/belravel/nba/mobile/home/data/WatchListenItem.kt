package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node

/**
 * One way to watch or listen to a game (a TV channel, radio station or stream) from the watch /
 * listen feed: its title, logo and the link that opens it.
 */
class WatchListenItem(node: Node) {
    val title: String = node.getTextForChild("Title")
    val imageUrl: String = node.getTextForChild("ImageURL")
    val url: String = node.getTextForChild("URL")
}
