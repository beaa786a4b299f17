package com.lorbevel.best_ringtone.free2017.moodanimation

/** The moods MoodAnimationView can paint its sky for: top colour, bottom colour, cloud speed. */
enum class Mood2(val topColor: Long, val bottomColor: Long, val speed: Float) {
    CALM(0xFF1F3B73, 0xFF6A8BD6, 1f),
    ENERGETIC(0xFFFF7A45, 0xFFFFC857, 2.2f),
    FOCUSED(0xFF18323F, 0xFF2E8C89, 0.8f),
    REFRESHED(0xFF3AA6D9, 0xFFB9F0E0, 1.5f),
}
