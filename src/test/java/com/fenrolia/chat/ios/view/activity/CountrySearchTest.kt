/*
 * Opens the country picker and checks its index bar against the sorted list. It then searches
 * through the toolbar input and reads the results from searchAdapter. A search shows the search
 * list in place of the full list, and empty text switches back.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.view.View
import com.fenrolia.chat.ios.dto.country.CountryDto
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Country picker: the A–Z index over the sorted list, and search by name or by "+code". */
@RunWith(RobolectricTestRunner::class)
class CountrySearchTest {

    private fun open() = Robolectric.buildActivity(CountryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CountryActivity::class.java)).setup().get()

    /**
     * Results are read right after setText, so filtering happens synchronously on the text change.
     */
    private fun CountryActivity.search(text: String): List<CountryDto.Country> {
        binding.toolbar.searchInput.setText(text)
        @Suppress("UNCHECKED_CAST")
        return searchAdapter.items as List<CountryDto.Country>
    }

    @Test fun listIsIndexedAToZ() {
        val activity = open()
        val tags = activity.binding.indexBar.indexTags
        // The table has no country starting with X.
        assertEquals(('A'..'Z').map { it.toString() } - "X", tags)
        val listed = activity.allCountries.map { (it as CountryDto.Country).baseIndexTag.toString() }
        // The tags of the listed countries are already in sorted order, so each letter's countries
        // sit together under the index.
        assertEquals(listed.sorted(), listed)
        assertEquals(activity.countryList.size, activity.allAdapter.itemCount)
    }

    @Test fun searchFindsByNameAndByCode() {
        val activity = open()
        assertTrue(activity.search("bra").any { it.n == "Brazil" && it.cc == "55" })
        assertTrue(activity.search("+55").any { it.n == "Brazil" })
        val byCode = activity.search("+86")
        // "+86" matches every code containing 86, not only an exact code.
        assertEquals(setOf("China", "Kiribati", "Slovenia", "Taiwan"), byCode.map { it.n }.toSet())
        assertTrue(byCode.all { it.cc.contains("86") })
        assertEquals(View.VISIBLE, activity.binding.searchRecycler.visibility)
        assertEquals(View.GONE, activity.binding.allRecycler.visibility)
        // Text with no match gives an empty list.
        assertEquals(0, activity.search("zzz").size)
        activity.search("")
        assertEquals(View.VISIBLE, activity.binding.allRecycler.visibility)
        assertEquals(View.GONE, activity.binding.searchRecycler.visibility)
    }
}
