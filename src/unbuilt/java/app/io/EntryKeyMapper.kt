package app.io

// Maps an entry to the value computed from its key
internal object EntryKeyMapper : Function1<Entry, String> {
    /**
     * Computes the value only from the entry's key, ignoring everything else.
     */
    override fun invoke(entry: Entry): String = EntryKeys.mapper(entry.key)
}
