/*
 * Both flags default to true, but clickBack is private, so code outside the class cannot read it.
 */
package events

class DetailState(
    val isDetail: Boolean = true,
    private val clickBack: Boolean = true
)
