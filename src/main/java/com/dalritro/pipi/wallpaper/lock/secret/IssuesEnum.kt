package com.dalritro.pipi.wallpaper.lock.secret

/** Security questions offered for resetting the text lock; key is what is shown and saved. */
enum class IssuesEnum {
    issues_1, issues_2, issues_3, issues_4, issues_5, issues_6;

    val key: String get() = name
}
