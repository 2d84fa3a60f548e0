/*
 * Loads a player report by nickname. It prefers a cached copy on disk and otherwise polls the API
 * until the server marks a report as cached, then saves that report and hands it to the UI
 * callback. Any failure, including a non-success HTTP code, goes to the callback's fail with the
 * exception's message.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader

import androidx.fragment.app.FragmentActivity

import kr.co.jalnolor.whenever.cyphersapp.http.Loader
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport

class PlayerReportLoader(activity: FragmentActivity, val nickname: String, uiCallback: Loader.UICallback<Open_PlayerReport>?) : OpenAPILoader() {

    init {
        this.uiCallback = uiCallback
        this.activity = activity
    }

    /**
     * This method blocks the calling thread on file and network I/O and on sleeps between polls.
     */
    override fun startLoading() {
        try {
            // 1. 캐시가 가능한지 체크한다
            val fileReport = Open_PlayerReport.loadFromFile(activity, nickname)

            // A missing file and a file whose cacheHit flag is false both fall through to the
            // network.
            if(fileReport == null || !fileReport.cacheHit) {
                // 2. 안되면 다시 받아오기를 시도한다
                while (true) {
                    val res = Open_PlayerReport.load(nickname)
                    if (!res.isSuccessful) {
                        // 캐시가 안되고, API를 호출했는데 실패했다면, 예외를 던진다
                        throw OpenAPIFailResponseException(res.code(), null)
                    }
                    val onlineReport = res.body()
                    // A report without cacheHit is neither saved nor shown. The loop retries every
                    // 800 ms with no attempt limit, and it stops only on a cache hit or an
                    // exception.
                    if (onlineReport.cacheHit) {
                        onlineReport.saveToFile(activity, nickname)
                        uiInteraction {
                            uiCallback.success(onlineReport)
                        }
                        return
                    } else {
                        Thread.sleep(800L)
                    }
                }
            } else {
                // 캐시가 됨!
                uiInteraction {
                    uiCallback.success(fileReport)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uiInteraction {
                uiCallback.fail(e.message)
            }
        }
    }
}
