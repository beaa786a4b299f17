package repository

import com.tp.inappbilling.network.ApiClientRetrofitIap

/** The IAP server, reached through its Retrofit client. */
class IapRepository(val apiClientRetrofitIap: ApiClientRetrofitIap)
