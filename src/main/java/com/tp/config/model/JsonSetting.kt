package com.tp.config.model

/** The app config file as ConfigManager reads it: {"commonInfo": {...}}. */
class JsonSetting(val commonInfo: BaseCommonInfo? = null)
