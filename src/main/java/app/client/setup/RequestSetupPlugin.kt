/*
 * Client plugin that installs an interceptor in the request pipeline's setup phase and runs the
 * supplied suspend block on each request builder.
 */
package app.client.setup

import a8.HttpClient
import j8.HttpRequestBuilder
import j8.HttpRequestPipeline

object RequestSetupPlugin : ClientPlugin<suspend HttpRequestBuilder.() -> Unit> {

    override fun install(client: HttpClient, handler: (suspend HttpRequestBuilder.() -> Unit)) {
        client.requestPipeline.intercept(HttpRequestPipeline.setup()) {
            handler(context)
        }
    }

}
