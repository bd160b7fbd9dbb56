package country

import com.fenrolia.chat.ios.dto.country.BaseIndexPinyinBean

/** Orders indexed items by their letters, with the "#" group (names not starting A–Z) last. */
class PinyinComparator : Comparator<BaseIndexPinyinBean> {

    override fun compare(o1: BaseIndexPinyinBean, o2: BaseIndexPinyinBean): Int {
        val other1 = o1.baseIndexTag == "#"
        val other2 = o2.baseIndexTag == "#"
        if (other1 != other2) return if (other1) 1 else -1
        return (o1.baseIndexPinyin ?: "").compareTo(o2.baseIndexPinyin ?: "")
    }
}
