package unnamed

/** The screens presenters report to, under the name MagicListView takes (BaseView). */
typealias BaseCallback = BaseView
