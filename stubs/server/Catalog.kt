// The stand-in backend's catalogue (scenarios, relations, tags, emotions, greetings, items, pay switches, banners).
package com.syrefen.aikeyboard.stub

import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * The stand-in server's fixed data, read from catalog.json beside it (a test resource of the build).
 * JSON names are the app's model field names where the app reads the object as it is.
 */
class Catalog(
    /** replies a new non-VIP account may ask for */
    val freeCount: Int = 0,
    val scenarios: List<Scenario> = emptyList(),
    val relations: List<Relation> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val emotions: List<Emotion> = emptyList(),
    val utterances: List<UtteranceTag> = emptyList(),
    val items: List<Item> = emptyList(),
    val paySwitches: List<PaySwitch> = emptyList(),
    val banners: List<Banner> = emptyList()
) {
    class Scenario(val id: Int = 0, val name: String = "")
    class Relation(val id: Int = 0, val scenarioId: Int = 0, val name: String = "")
    /** gender 0 = shown to everyone, else only to that gender (1 male, 2 female) */
    class Tag(val id: Int = 0, val scenarioId: Int = 0, val gender: Int = 0, val name: String = "")

    /**
     * A keyboard emotion (refine = false: reply emotions, in a tag; init: offered by the guide) or a
     * refine word (refine = true). template builds the reply from {relation} and {content}.
     */
    class Emotion(
        val id: Int = 0, val scenarioId: Int = 0, val tagId: Int = 0, val gender: Int = 0,
        val init: Boolean = false, val refine: Boolean = false,
        val name: String = "", val emoji: String = "", val icon: String = "", val description: String = "",
        val template: String = ""
    )

    class UtteranceTag(val id: Int = 0, val name: String = "", val contentList: List<Utterance> = emptyList())
    class Utterance(val id: Int = 0, val content: String = "")
    class Item(
        val itemId: Int = 0, val itemName: String = "", val initialPrice: Float = 0f, val actualPrice: Float = 0f,
        val discountFlag: Boolean = false, val discountValue: Float = 0f
    )

    /** payType 1 WeChat H5, 2 Alipay H5; status 1 = on */
    class PaySwitch(val payType: Int = 0, val name: String = "", val status: Int = 0)
    class Banner(val id: Int = 0, val title: String = "", val url: String = "")

    fun scenario(id: Int?) = scenarios.find { it.id == id }
    fun relation(id: Int?) = relations.find { it.id == id }
    fun emotion(id: Int?) = emotions.find { it.id == id }
    fun utterance(id: Int?) = utterances.flatMap { it.contentList }.find { it.id == id }
    fun item(id: Int?) = items.find { it.itemId == id }

    companion object {
        /** Tag and emotion rule: a gender-0 entry is for everyone, others only for that gender */
        fun fits(entryGender: Int, gender: Int?) = entryGender == 0 || entryGender == gender

        fun load(): Catalog = Catalog::class.java.getResourceAsStream("/catalog.json")
            ?.let { InputStreamReader(it, Charsets.UTF_8).use { r -> Gson().fromJson(r, Catalog::class.java) } }
            ?: error("catalog.json is not on the class path")
    }
}
