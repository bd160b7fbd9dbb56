package adapters

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.LanguageBean

/**
 * The language list: each row shows the language's name, its region code and a check on the
 * selected row. Selection is changed by the screen, which then refreshes the list.
 */
class LanguageAdapter(data: ArrayList<LanguageBean>) :
    BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, data) {

    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        holder.setText(R.id.tvLanguageName, item.name)
        holder.setText(R.id.tvLanguageCountry, item.country)
        holder.getView<RadioButton>(R.id.rbLanguageSelect).isChecked = item.select
        holder.itemView.isSelected = item.select
    }
}
