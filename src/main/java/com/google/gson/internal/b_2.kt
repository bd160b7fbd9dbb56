package com.google.gson.internal

import app.analytics.AppLogger
import app.permission.PermissionCallback
import java.text.Normalizer
import java.util.ArrayList

/**
 * Index-letter ("pinyin") helper for the country list: a Latin letter gives itself, anything else
 * "#". An instance is also the answer to the exact-alarm permission request.
 */
class b_2 : PermissionCallback {
    override fun onResult(granted: ArrayList<String?>?, allGranted: Boolean) {
        AppLogger.debug("exact alarm granted $granted all=$allGranted")
    }

    override fun onCancelled() {
        AppLogger.debug("exact alarm refused")
    }

    companion object {
        /**
         * The letter a character is indexed under: an ASCII letter as it is, an accented Latin
         * letter as its base letter ('É' gives "E"), any other character "#".
         */
        @JvmStatic
        fun f(c: Char): String {
            if (c in 'A'..'Z' || c in 'a'..'z') return c.toString()
            if (Character.isLetter(c)) {
                val base = Normalizer.normalize(c.toString(), Normalizer.Form.NFD)[0]
                if (base in 'A'..'Z' || base in 'a'..'z') return base.toString()
            }
            return "#"
        }
    }
}
