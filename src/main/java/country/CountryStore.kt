package country

import com.fenrolia.chat.ios.dto.country.CountryDto

/** The country table last parsed by the country picker, shared with the screens that read it. */
object CountryStore {

    @JvmField
    var countries: List<CountryDto.Country>? = null
}
