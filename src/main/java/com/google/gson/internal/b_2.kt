package com.google.gson.internal

import java.text.Normalizer

/** Index-letter ("pinyin") helper for the country list: a Latin letter gives itself, anything else "#". */
class b_2 {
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
