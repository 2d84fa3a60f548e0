/*
 * Sends a title and description, tagged with the app's version name, to the remote log endpoint on
 * a new background thread, and writes to logcat whether the response succeeded.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader

import android.util.Log

import java.io.IOException

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig

object Logger {
    fun submit(title: String, description: String) {
        // Each call starts its own thread because execute() blocks. An IOException is only printed
        // and never reaches the caller.
        Thread{
            try {
                val call = RetrofitConfig.cpsp().createLog(title, description, BuildConfig.VERSION_NAME)
                val res = call.execute()
                if (res.isSuccessful) {
                    Log.i("createLog", "success")
                } else {
                    Log.i("createLog", "fail")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }
}
