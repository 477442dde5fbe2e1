package unnamed

/** Something the VIP / unlock rules are applied to: its id and its VIP status (1 = VIP only). */
interface ExecInfo {
    val execId: String
    val execVipFeatures: Int
}
