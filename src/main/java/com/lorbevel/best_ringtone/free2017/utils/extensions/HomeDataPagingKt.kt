/*
 * Splits a HomeDataModel's six pageable groups into RingtoneBlocks, and merges or tags ringtone
 * lists. paginate copies the model and calls takePage repeatedly with one shared BlockCursor,
 * which holds each group's read offset and is advanced after every slice. Paging stops when every
 * offset reaches its list size or a block comes back empty. The global and campaign groups are
 * copied but never paged.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import com.lorbevel.best_ringtone.free2017.data.model.HomeDataModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import kotlin.math.min

/**
 * HomeDataModel → Pager (pull-style loading).
 * Mỗi lần takePage(cursor, cfg) trả về 1 block mới với tối đa số lượng yêu cầu cho mỗi nhóm.
 */

fun HomeDataModel.paginate(cfg: BlockConfig): List<RingtoneBlock> {
    // Paging runs over new list instances, so the caller's lists stay untouched, while the
    // Ringtone objects are shared.
    val m = copyOf()
    val cur = BlockCursor()
    val out = mutableListOf<RingtoneBlock>()
    // The empty-block check ends the loop when items remain but their page sizes are zero or
    // negative, which would otherwise never finish; with 5 cateMood items, fromCateMood 2 and
    // other groups empty, blocks of 2, 2 and 1 result.
    while (cur.hasMore(m)) {
        val block = m.takePage(cur, cfg)
        if (block.isAllEmpty()) break
        out += block
    }
    return out
}

fun HomeDataModel.collectRingtones(cfg: BlockConfig): List<Ringtone> =
    paginate(cfg).flatMap { it.allRingtones() }

/**
 * Mutates the cursor with the new offsets, so each call continues where the previous one stopped.
 */
fun HomeDataModel.takePage(cursor: BlockCursor, cfg: BlockConfig): RingtoneBlock {
    // A non-positive size or an exhausted list gives an empty slice and an unchanged offset; with
    // 5 items, offset 4 and size 3, remain is 1, one item is copied and the offset becomes 5.
    fun List<Ringtone>.takeSlice(fromCursor: Int, size: Int): Pair<List<Ringtone>, Int> {
        if (size <= 0) return emptyList<Ringtone>() to fromCursor
        val remain = this.size - fromCursor
        if (remain <= 0) return emptyList<Ringtone>() to fromCursor
        val real = min(size, remain)
        val items = MutableList(real) { i -> this[fromCursor + i] }
        return items to (fromCursor + real)
    }

    val (cat, ic) = cateMood.takeSlice(cursor.iCateMood, cfg.fromCateMood)
    val (hash, ih) = hashtag.takeSlice(cursor.iHashtag, cfg.fromHashtag)
    val (ra, ir) = region_age.takeSlice(cursor.iRegionAge, cfg.fromRegionAge)
    val (td, itd) = topdown.takeSlice(cursor.iTopdown, cfg.fromTopdown)
    val (tr, itr) = trending.takeSlice(cursor.iTrending, cfg.fromTrending)
    val (nw, inw) = newItems.takeSlice(cursor.iNewItems, cfg.fromNewItems)

    cursor.iCateMood = ic
    cursor.iHashtag = ih
    cursor.iRegionAge = ir
    cursor.iTopdown = itd
    cursor.iTrending = itr
    cursor.iNewItems = inw

    // Arguments are positional with topdown before region_age, so their order has to follow
    // RingtoneBlock's parameters.
    return RingtoneBlock(cat, hash, td, ra, tr, nw)
}

// Nối thêm các ringtone trong blocks chưa có id trong listGlobalShow
fun List<Ringtone>.withoutBlocked(
    blocks: List<Ringtone>
): List<Ringtone> {
    // Keeps this list in order and appends block items whose id is absent from it, without
    // removing duplicates inside blocks: ids [1,2] with blocks [2,3,3] give [1,2,3,3].
    val listGlobalShow = this
    val shownIds = listGlobalShow
        .map { it.id }
        .toSet()

    return (listGlobalShow + blocks
        .filterNot { ringtone -> shownIds.contains(ringtone.id) }
        ).toList()
}

// Tạo bản copy nông để pager “rút” dần, không phá dữ liệu gốc TRỌNG TÂM
private fun HomeDataModel.copyOf(): HomeDataModel = HomeDataModel(
    cateMood        = cateMood.toList(),
    global   = global.toList(),
    campaign   = campaign.toList(),
    hashtag   = hashtag.toList(),
    region_age        = region_age.toList(),
    topdown       = topdown.toList(),
    trending      = trending.toList(),
    newItems    = newItems.toList(),
)

// kiểm tra còn nhóm nào chưa “rút” hết

private fun BlockCursor.hasMore(m: HomeDataModel): Boolean =
    iCateMood < m.cateMood.size ||
            iHashtag < m.hashtag.size ||
            iRegionAge < m.region_age.size ||
            iTopdown < m.topdown.size ||
            iTrending < m.trending.size ||
            iNewItems < m.newItems.size
/**
 * Every global ringtone is forced to "global"; the other groups keep a non-empty hometype and take
 * their group default only when it is null or empty.
 */
fun HomeDataModel.assignHometypes(): HomeDataModel =
    HomeDataModel(
        cateMood = cateMood.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("none"))
        },
        global = global.map { ringtone ->
            ringtone.copy(hometype = "global")
        },
        campaign = campaign.map { ringtone ->
            ringtone.copy(
                hometype = ringtone.hometype.orDefaultText("none")
            )
        },
        hashtag = hashtag.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("none"))
        },
        region_age = region_age.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("none"))
        },
        topdown = topdown.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("topdown"))
        },
        trending = trending.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("trends"))
        },
        newItems = newItems.map { ringtone ->
            ringtone.copy(hometype = ringtone.hometype.orDefaultText("new"))
        },
    )
