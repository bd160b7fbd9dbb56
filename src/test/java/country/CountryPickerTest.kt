/*
 * Unit checks of the country picker's parts, built on countries that carry only a name, calling
 * code and index fields; the comparators are called through standard sorting, and the click
 * listener on a bare Activity.
 */
package country

import adapter.CountryAdapter
import android.app.Activity
import android.view.View
import com.fenrolia.chat.ios.dto.country.CountryDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sort.EntryValueComparator

/** The country picker's rules: index order with "#" last, hot-country ranking, a tap returns the country. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {

    private fun country(n: String, cc: String, tag: String) = CountryDto.Country().apply {
        this.n = n
        this.cc = cc
        baseIndexPinyin = n.uppercase()
        baseIndexTag = tag
    }

    @Test fun pinyinOrderPutsOtherGroupLast() {
        // "1Island" is tagged "#", so it sorts after A and B despite starting with a digit.
        val list = mutableListOf(country("1Island", "1", "#"), country("Brazil", "55", "B"), country("Angola", "244", "A"))
        list.sortWith(PinyinComparator())
        assertEquals(listOf("Angola", "Brazil", "1Island"), list.map { it.n })
    }

    @Test fun hotCountriesRankByCountHighestFirst() {
        // Values 8, 2 and 0 come out highest first.
        val entries = mapOf("Brazil" to 0L, "India" to 8L, "Malaysia" to 2L).entries.sortedWith(EntryValueComparator())
        assertEquals(listOf("India", "Malaysia", "Brazil"), entries.map { it.key })
    }

    @Test fun rowTapReturnsTheCountryAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No overrides, so the interface's default onItemClick runs; it reaches the activity
        // through the clicked view and returns code 55 and ISO BR.
        val listener = object : CountryAdapter.OnItemClickListener {}
        listener.onItemClick(View(activity), country("Brazil", "55", "B").apply { c = "BR" })
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("55", shadow.resultIntent.getStringExtra(CountryAdapter.EXTRA_CODE))
        assertEquals("BR", shadow.resultIntent.getStringExtra(CountryAdapter.EXTRA_ISO))
        assertTrue(activity.isFinishing)
    }
}
