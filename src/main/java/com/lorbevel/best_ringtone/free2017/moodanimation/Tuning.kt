/*
 * Holds one mood's animation parameters (clouds, speed, wind gusts, bob, star flares, shooting
 * stars and swipe response), each wrapped in a labelled Setting with a display range and unit. The
 * constructor's raw floats become Setting objects, which are then gathered into one ordered list.
 * copyValues rebuilds a separate Tuning from the current values. The companion holds four fixed
 * presets.
 */
package com.lorbevel.best_ringtone.free2017.moodanimation

// ─── tune ──────────────────────────────────────────────────────────────────────

class Tuning(
    private val mood: String,
    visibility: Float,
    speed: Float,
    gust: Float,
    gustPace: Float,
    bob: Float,
    bobPeriod: Float,
    twinkleEvery: Float,
    twinkleJitter: Float,
    flareLength: Float,
    flareGlow: Float,
    meteorEvery: Float,
    kick: Float,
    depth: Float = 1.8f,
) {
    private var cursor = 0

    val index: Int get() = cursor

    /**
     * Keeps a label, a min–max range, a unit and a current value; the value is only exposed
     * through a read-only getter.
     */
    inner class Setting(private val label: String, private val min: Float, private val max: Float, value: Float, private val unit: String) {
        private var current = value
        val value: Float get() = current
    }

    val visibility = Setting("Cloud visibility", 0.5f, 4f, visibility, "×")
    val speed = Setting("Speed", 0.2f, 5f, speed, "×")
    val windGusts = Setting("Wind gusts", 0f, 1f, gust, "")
    val gustPace = Setting("Gust pace", 0.3f, 3f, gustPace, "×")
    val bob = Setting("Bob", 0f, 4f, bob, "×")
    val bobPeriod = Setting("Bob period", 0.5f, 2.5f, bobPeriod, "×")
    /**
     * Fed from depth, so every preset below gets 1.8, because none of them passes depth.
     */
    val swipeDepth = Setting("Swipe depth", 0f, 2.5f, depth, "×")
    val starFlareEvery = Setting("Star flare, avg every", 0.5f, 5f, twinkleEvery, "s")
    val starFlareJitter = Setting("Star flare randomness", 0f, 1f, twinkleJitter, "")
    val starFlareLength = Setting("Star flare length", 0.6f, 2.5f, flareLength, "s")
    val starFlareGlow = Setting("Star flare glow", 0.5f, 1.5f, flareGlow, "×")
    val shootingStarEvery = Setting("Shooting star, avg every", 6f, 60f, meteorEvery, "s")
    /**
     * Private, so code outside this class can read it only through copyValues.
     */
    private val swipeWindKick = Setting("Swipe wind kick", 0f, 2f, kick, "×")

    /**
     * this. is needed on the names that match constructor parameters, because those parameters
     * would otherwise shadow the properties; the list holds all 13 settings in display order.
     */
    private val settings: List<Setting> = listOf(
        this.visibility, this.speed, windGusts, this.gustPace, this.bob, this.bobPeriod, swipeDepth,
        starFlareEvery, starFlareJitter, starFlareLength, starFlareGlow,
        shootingStarEvery, swipeWindKick,
    )

    /**
     * Creates new Setting objects, so changes to the copy never reach the source;
     * calm().copyValues() yields a new Tuning with speed 1.25.
     */
    fun copyValues(): Tuning = Tuning(
        mood = mood,
        visibility = visibility.value,
        speed = speed.value,
        gust = windGusts.value,
        gustPace = gustPace.value,
        bob = bob.value,
        bobPeriod = bobPeriod.value,
        twinkleEvery = starFlareEvery.value,
        twinkleJitter = starFlareJitter.value,
        flareLength = starFlareLength.value,
        flareGlow = starFlareGlow.value,
        meteorEvery = shootingStarEvery.value,
        kick = swipeWindKick.value,
        depth = swipeDepth.value,
    )

    companion object {
        // Each preset is built once and shared; calm() returns the same instance on every call, so
        // callers needing their own state should use copyValues.
        private val focusedPreset = Tuning("Focused", visibility = 0.9f, speed = 2f, gust = 0f, gustPace = 1f, bob = 0.4f, bobPeriod = 1f, twinkleEvery = 2.5f, twinkleJitter = 0.1f, flareLength = 1.35f, flareGlow = 1f, meteorEvery = 40f, kick = 0.5f)
        private val energeticPreset = Tuning("Energetic", visibility = 1.3f, speed = 4f, gust = 1f, gustPace = 1.6f, bob = 2.5f, bobPeriod = 0.7f, twinkleEvery = 0.8f, twinkleJitter = 0.9f, flareLength = 1f, flareGlow = 1.1f, meteorEvery = 10f, kick = 1.6f)
        private val calmPreset = Tuning("Calm", visibility = 1.6f, speed = 1.25f, gust = 0.35f, gustPace = 0.6f, bob = 3.5f, bobPeriod = 1.6f, twinkleEvery = 3f, twinkleJitter = 0.8f, flareLength = 2f, flareGlow = 0.9f, meteorEvery = 40f, kick = 0.5f)
        private val refreshedPreset = Tuning("Refreshed", visibility = 1f, speed = 2.75f, gust = 0.7f, gustPace = 2.2f, bob = 2f, bobPeriod = 1f, twinkleEvery = 1.8f, twinkleJitter = 0.7f, flareLength = 1.3f, flareGlow = 1.25f, meteorEvery = 18f, kick = 1f)

        fun calm(): Tuning = calmPreset
        fun energetic(): Tuning = energeticPreset
        fun focused(): Tuning = focusedPreset
        fun refreshed(): Tuning = refreshedPreset
    }
}
