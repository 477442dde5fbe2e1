package com.dalritro.pipi.wallpaper.main.give.dialog

enum class RewardType { weekVip, firstReward, freeSetup, freeDoubleSetup;

    /** What the reward reports carry as the reward. */
    val detail: String get() = name
}
