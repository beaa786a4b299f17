package com.tp.tracking.model

import com.tp.tracking.event.SearchFrom
import com.tp.tracking.event.SearchType

class TrackingSearch {
    var keyword: String = ""
    var size: Int = 0
    var searchType: SearchType = SearchType.KEYWORD
    var searchFrom: SearchFrom = SearchFrom.KEYWORD
    var searchTime: Int = 0
    var itemPosition: Int? = null
    var totalItem: Int? = null
}
