package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tp.config.model.JsonSetting
import org.junit.Assert.assertEquals
import org.junit.Test

/** The match list the server sends, read with the app's Moshi (generated adapters + reflection). */
class ModelsBaseTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Test
    fun matchListFromServerSkipsUnknownKeys() {
        val json = """{"status":"ok","message":"","extra":[1,2],"data":[{"id":7,"stageLabel":null,
            "group":"A","startTime":1718000000000,"bestMatch":1,"venue":"x",
            "homeTeam":{"name":"Spain","flag":"es.png"},"awayTeam":{"name":"Italy","flag":"it.png"}}]}"""

        val result = moshi.adapter(MatchObjectJson::class.java).fromJson(json)!!

        assertEquals("ok", result.statusCode)
        val match = result.data.single()
        assertEquals(7, match.id)
        assertEquals("Spain", match.homeTeam.name)
        assertEquals("it.png", match.awayTeam.flag)
    }

    @Test
    fun configKeepsDefaultsForAbsentKeys() {
        val setting = moshi.adapter(JsonSetting::class.java)
            .fromJson("""{"commonInfo":{"nativeAdCount":3,"server":"https://s.example/","servermin":null}}""")!!

        val info = setting.commonInfo!!
        assertEquals(3, info.nativeAdCount)
        assertEquals("https://s.example/", info.server)
        assertEquals(null, info.servermin)
        assertEquals(30L, info.waitingShowInter)
        assertEquals("AU,US,TH,CA,MY,JP", info.listCountryGroup1)
    }

    @Test
    fun suggestionKeepsItsRingtoneCountThroughJson() {
        val adapter = moshi.adapter(Suggestion::class.java)
        val suggestion = adapter.fromJson("""{"id":"3","name":"Ana Bell","searchkey":"anabell","type":"singer","ringtoneCount":4}""")!!

        assertEquals(4, suggestion.ringtoneCount)
        assertEquals(4, adapter.fromJson(adapter.toJson(suggestion))!!.ringtoneCount)
    }

    @Test(expected = JsonDataException::class)
    fun matchWithoutTeamsIsRejected() {
        moshi.adapter(MatchApiModel::class.java)
            .fromJson("""{"id":1,"startTime":0,"bestMatch":0,"homeTeam":{"name":"A","flag":""}}""")
    }
}
