package github.ril.bt.bean

/**
 * A divider row; text stays null until assigned.
 */
class DavidingItem {
    /**
     * Public and writable; callers set it after construction.
     */
    var text : String? = null
}
