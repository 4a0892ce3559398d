/*
 * lazy is synchronized by default, so concurrent first reads still create only one client.
 */
package unnamed

import okhttp3.OkHttpClient

/**
 * One OkHttp client shared by the UI's file fetches, so they reuse its connection pool and
 * threads; it is created on first use.
 */
object HttpClientProvider {
    @JvmStatic
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
}
