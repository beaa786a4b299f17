/*
 * Groups three parameter lists, of which only primary is reachable from outside.
 */
package app.task

class TaskArgs {
    @JvmField
    val primary: ParamList
    private val secondary: ParamList
    private val tertiary: ParamList

    init {
        primary = ParamList()
        secondary = ParamList()
        tertiary = ParamList()
    }

    fun getPrimary() = primary

}
