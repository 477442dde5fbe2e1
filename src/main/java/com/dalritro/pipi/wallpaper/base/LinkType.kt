package com.dalritro.pipi.wallpaper.base

enum class LinkType { QQ_GROUP, DOU_YIN, KUAI_SHOU, QQ_CUSTOMER_SERVICES }
