package adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.country.CountryDto

/**
 * The country picker's list adapter: one row per [CountryDto.Country] with its name and "+code".
 * A tap goes to [onItemClickListener], whose default picks the country for the caller.
 */
class CountryAdapter(@JvmField var items: List<*>) : RecyclerView.Adapter<CountryAdapter.Holder>() {

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    /** What a row tap does; by default the hosting screen returns the country as its result. */
    interface OnItemClickListener {

        /**
         * Sets RESULT_OK with the country's dialling code ([EXTRA_CODE]), ISO code ([EXTRA_ISO])
         * and name ([EXTRA_NAME]), and closes the screen that shows the list.
         */
        fun onItemClick(view: View, country: CountryDto.Country) {
            val activity = view.context.findActivity() ?: return
            activity.setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(EXTRA_CODE, country.cc)
                    .putExtra(EXTRA_ISO, country.c)
                    .putExtra(EXTRA_NAME, country.n)
            )
            activity.finish()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.countryName)
        val code: TextView = view.findViewById(R.id.countryCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = items[position] as CountryDto.Country
        holder.name.text = displayName(country.n)
        holder.code.text = "+" + country.cc
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, country) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val EXTRA_CODE = "cc"
        const val EXTRA_ISO = "c"
        const val EXTRA_NAME = "n"

        /** The table writes names without spaces ("UnitedStates"); rows show "United States". */
        fun displayName(name: String): String = name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ")

        private fun Context.findActivity(): Activity? {
            var context: Context? = this
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
    }
}
