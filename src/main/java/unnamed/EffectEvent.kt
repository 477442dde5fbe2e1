package unnamed

/** Posted when a special effect is picked in the widget editor: the detail screen previews it. */
class EffectEvent(val effectName: String)

typealias EffectPreviewEvent = EffectEvent
