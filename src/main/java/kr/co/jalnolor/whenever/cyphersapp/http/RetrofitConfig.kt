/*
 * Builds Retrofit service clients for three backends, each with a base URL read from a JVM system
 * property or a built-in default. Every factory call builds a new OkHttpClient and Retrofit
 * instance with a Gson converter and a logging interceptor, so no client, connection pool or cache
 * is shared between calls. Callers should keep the returned service rather than call the factory
 * per request.
 */
package kr.co.jalnolor.whenever.cyphersapp.http

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.Cpsp
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.Cyphers
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitConfig {
    /**
     * Retrofit.Builder.build throws if the base URL cannot be parsed, so a malformed system
     * property fails here at the first factory call.
     */
    private fun getBuilder(url: String): Retrofit {
        // for log
        val logger = HttpLoggingInterceptor()
        // Debug builds log full request and response bodies, headers included; release builds log
        // nothing.
        logger.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder().addInterceptor(logger).build()
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * The properties are read once, when the object is first initialized; changing them afterwards
     * has no effect.
     */
    private val CYPHERS_URL = System.getProperty("cyphersapp.cyphers.url", "http://cyphers.nexon.com")
    /**
     * When no property is set, DEBUG_MODE picks between the development and production hosts.
     */
    private val CPSP_API = System.getProperty("cyphersapp.cpsp.url", if (BuildConfig.DEBUG_MODE) "https://dev.cpsp.kr" else "https://api.cpsp.kr")
    private val CYPHERS_OPEN_API = "https://api.neople.co.kr"
    private val CYPHERS_OPEN_API_PROXY = System.getProperty("cyphersapp.openapi.url", "https://proxy.cpsp.kr")

    fun cpsp(): Cpsp = getBuilder(CPSP_API).create(Cpsp::class.java)

    fun cyphers(): Cyphers = getBuilder(CYPHERS_URL).create(Cyphers::class.java)

    /**
     * Open API requests go to the proxy base URL from the property or its default.
     */
    fun openAPI(): OpenAPI = getBuilder(CYPHERS_OPEN_API_PROXY).create(OpenAPI::class.java)
}
