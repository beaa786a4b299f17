// Stand-in for the Datashield SDK (package datashield), which no registry serves. MainApp starts
// it with the application; the stand-in only records that it was started.
package datashield

import android.app.Application

object DatashieldApi {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
