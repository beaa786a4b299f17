package androidx.databinding

/**
 * Test-only mapper under the name DataBindingUtil loads, for as long as the app's
 * src/main/java/androidx/databinding/DataBinderMapperImpl.java stays out of the build (part
 * bindings). It registers the paywall and ads modules' mappers, and the app's mapper too when that
 * class is in the build, so it maps what the real one maps; delete it once the real one is in.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(com.tp.inappbilling.DataBinderMapperImpl())
        addMapper(com.tp.ads.DataBinderMapperImpl())
        try {
            val app = Class.forName("com.lorbevel.best_ringtone.free2017.DataBinderMapperImpl")
            addMapper(app.getDeclaredConstructor().newInstance() as DataBinderMapper)
        } catch (_: ClassNotFoundException) {
        }
    }
}
