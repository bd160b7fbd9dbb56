package adapter

import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.BeanSelect
import java.util.Currency

/**
 * The subscription plans: each row shows the plan name and its full price (the last price phase
 * of its last offer), and the selected row is highlighted.
 */
class BuyAdapter(data: ArrayList<BeanSelect<ProductDetails>>) :
    BaseQuickAdapter<BeanSelect<ProductDetails>, BaseViewHolder>(R.layout.item_buy, data) {

    /** The selected row, or null when none is selected. */
    fun getSelectedItem(): BeanSelect<ProductDetails>? = data.firstOrNull { it.isSelected }

    override fun convert(holder: BaseViewHolder, item: BeanSelect<ProductDetails>) {
        val product = item.getData()
        val yearly = product.productId == "yearly_7dayfree"
        holder.setText(
            R.id.tvPlanName,
            context.getString(if (yearly) R.string.firstrun_plan_yearly else R.string.firstrun_plan_weekly)
        )
        holder.setText(
            R.id.tvPlanPrice,
            context.getString(
                if (yearly) R.string.firstrun_plan_price_yearly else R.string.firstrun_plan_price_weekly,
                price(product)
            )
        )
        holder.itemView.setBackgroundResource(
            if (item.isSelected) R.drawable.firstrun_plan_selected else R.drawable.firstrun_plan_normal
        )
        holder.itemView.isSelected = item.isSelected
    }

    /** The full price as currency symbol and amount, e.g. "$29.99"; empty without a price. */
    private fun price(product: ProductDetails): String {
        val phase = product.subscriptionOfferDetails?.lastOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull() ?: return ""
        return String.format(
            "%s%.2f",
            Currency.getInstance(phase.priceCurrencyCode).symbol,
            phase.priceAmountMicros / 1000000.0
        )
    }
}
