package sort

/** Orders (name, use count) entries by count, highest first. */
class EntryValueComparator : Comparator<Map.Entry<String, Long>> {

    override fun compare(o1: Map.Entry<String, Long>, o2: Map.Entry<String, Long>): Int =
        o2.value.compareTo(o1.value)
}
