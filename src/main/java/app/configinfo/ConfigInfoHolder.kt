package app.configinfo

/** The config file's shape, {"commonInfo": {...}}, for a given common-info class. */
class ConfigInfoHolder<T> {
    var commonInfo: T? = null
}
