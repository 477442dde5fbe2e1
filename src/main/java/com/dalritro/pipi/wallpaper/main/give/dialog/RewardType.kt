package com.dalritro.pipi.wallpaper.main.give.dialog

enum class RewardType { weekVip, firstReward, freeSetup, freeDoubleSetup }
