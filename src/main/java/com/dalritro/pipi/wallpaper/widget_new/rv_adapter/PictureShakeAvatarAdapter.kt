package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import unnamed.EditPreviewAdapter
import unnamed.WidgetConfigEntity

/** Drawn on the home screen as its edit provider previews it. */
class PictureShakeAvatarAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
