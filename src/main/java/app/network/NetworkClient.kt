/*
 * Reads the base URL once, when a client is constructed, so setting the property later doesn't
 * affect an existing client.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit/OkHttp client every API service is created from. Requests pass the header
 * interceptor first, then the crypto interceptor, which sees the final plain body.
 *
 * The base URL is the `box.api.url` system property; the API paths have no leading slash, so it
 * ends in `/`. Unset means no backend: every call then fails as a network error.
 */
class NetworkClient(
    headerInterceptor: Interceptor,
    cryptoInterceptor: Interceptor
) {

    private val baseUrl: String? = System.getProperty(BASE_URL_PROPERTY)

    /**
     * Interceptors run in the order they are added. The failing one comes first, so the header and
     * crypto interceptors never see a request.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .apply { if (baseUrl == null) addInterceptor { throw IOException("$BASE_URL_PROPERTY is not set") } }
        .addInterceptor(headerInterceptor)
        .addInterceptor(cryptoInterceptor)
        .build()

    /**
     * Retrofit refuses to build without a base URL, hence the placeholder. A set value that isn't
     * a valid URL, or whose path ends without /, makes construction throw.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl ?: "http://localhost/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    companion object {
        const val BASE_URL_PROPERTY = "box.api.url"
    }
}
