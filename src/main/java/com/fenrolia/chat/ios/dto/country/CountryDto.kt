package com.fenrolia.chat.ios.dto.country

/** The country table as Gson reads it: `{"data": [{cc, c, n, l, p, t}, ...]}`. */
class CountryDto {

    var data: List<Country>? = null

    /**
     * One country: dialling code [cc] (digits, no "+"), ISO code [c], name [n] (no spaces, e.g.
     * "UnitedStates"), and the table's [l], [p] (international prefix) and [t] columns.
     */
    class Country() : BaseIndexPinyinBean() {
        var cc: String = ""
        var c: String = ""
        var n: String = ""
        var l: Int = 0
        var p: String = ""
        var t: String = ""

        /** Marks a country chosen often enough to be listed among the hot ones. */
        var isPopular: Boolean = false

        constructor(other: Country) : this() {
            cc = other.cc
            c = other.c
            n = other.n
            l = other.l
            p = other.p
            t = other.t
            isPopular = other.isPopular
            baseIndexTag = other.baseIndexTag
            baseIndexPinyin = other.baseIndexPinyin
        }

        override fun isNeedToPinyin(): Boolean = true

        override fun getTarget(): String = n
    }
}
